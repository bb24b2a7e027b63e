/*
 * Binds the blitz buy layout to ImageAndTextViewBinding by finding its three child views through
 * their ids and its root ConstraintLayout through its binding tag. No variables are bound:
 * setVariable accepts any id and onFieldChange never reports a change. executeBindings only clears
 * the dirty flags that invalidateAll sets at construction.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class BlitzBuyBinding extends ImageAndTextViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 0, the layout root; the base constructor takes only the three child views, so the root
     * is held here.
     */
    @NonNull
    private final ConstraintLayout root;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public BlitzBuyBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        // Four slots: slot 0 for the tagged root and slots 1 to 3 for the ids listed in the static
        // block.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4,
                includes, viewsWithIds));
    }
    private BlitzBuyBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (AutoReleasableImageView) _bindings[3]
                , (ThemedTextView) _bindings[2]
                , (ThemedTextView) _bindings[1]
                );
        this.root = (ConstraintLayout) _bindings[0];
        // Clears the binding tag that mapBindings read from the root; setRootTag then stores this
        // binding on _root under a keyed tag so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // For example, the view with id title_text lands in slot 1 and reaches the base as its
        // third view argument.
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.spin_now_text, 2);
        viewsWithIds.put(R.id.blitz_buy_image, 3);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
