/*
 * Binds the curbside store card layout to BrowseByStoreTileViewBinding with seven views: the
 * WishCardView in slot 0, found by its tag, and six children found by id. Apart from wiring the
 * views at construction, the class only tracks a dirty flag, since setVariable stores nothing and
 * onFieldChange never reports a change.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public class CurbsideCardBinding extends BrowseByStoreTileViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = 0xffffffffffffffffL;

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

    public CurbsideCardBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7,
                includes, viewsWithIds));
    }
    private CurbsideCardBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] _bindings) {
        // Slot 6, the bottom_padding view, is passed first and the card in slot 0 second; slots 3,
        // 4 and 5 are all ThemedTextView, so reordering them still compiles and must be checked
        // against the base parameters.
        super(_bindingComponent, _root, 0
                , (View) _bindings[6]
                , (WishCardView) _bindings[0]
                , (ThemedTextView) _bindings[3]
                , (ThemedTextView) _bindings[5]
                , (NetworkImageView) _bindings[2]
                , (ThemedTextView) _bindings[4]
                , (ConstraintLayout) _bindings[1]
                );
        // Only the card carries a binding tag; the views found by id have none to clear.
        this.cardView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.wrapper, 1);
        // Ids from the Stripe library's R class and from the app's R class share this table, and
        // matching is by int value only.
        viewsWithIds.put(com.stripe.android.R.id.image, 2);
        viewsWithIds.put(R.id.curbside_badge, 3);
        viewsWithIds.put(R.id.name, 4);
        viewsWithIds.put(R.id.distance, 5);
        viewsWithIds.put(R.id.bottom_padding, 6);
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
