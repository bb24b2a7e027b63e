/*
 * Binds an error panel layout to TextAndImageViewBinding: an icon, a header, a message and an
 * action button found by id, plus the root LinearLayout found by its binding tag. The root stays
 * in a private field and the other four go to the base class. Nothing is bound after construction,
 * so executeBindings only resets the dirty flags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ErrorBinding extends TextAndImageViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final LinearLayout root;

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

    public ErrorBinding(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        // Five slots: the root at 0 and the four error views at 1 to 4, as listed in the static
        // block.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5,
                includes, viewsWithIds));
    }
    private ErrorBinding(final DataBindingComponent _bindingComponent, final View _root,
            final Object[] _bindings) {
        // Trace: error_action_button maps to slot 4 and is the first argument, while error_icon
        // maps to slot 1 and is the third.
        super(_bindingComponent, _root, 0
                , (ThemedTextView) _bindings[4]
                , (ThemedTextView) _bindings[2]
                , (AutoReleasableImageView) _bindings[1]
                , (ThemedTextView) _bindings[3]
                );
        this.root = (LinearLayout) _bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.error_icon, 1);
        viewsWithIds.put(R.id.error_header, 2);
        viewsWithIds.put(R.id.error_text, 3);
        viewsWithIds.put(R.id.error_action_button, 4);
    }

  /**
   * Returns true for any variableId without storing the value; the class has no variable fields to
   * hold it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
