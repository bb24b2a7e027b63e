/*
 * Binds a multi-root layout holding an image and two text views to the parent's result fields,
 * finding all three by layout tag. Construction clears those tags, registers the binding on every
 * root and sets the single dirty bit. The rebind pass has nothing to evaluate and only clears that
 * bit.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IconTextBinding extends SizingSuggestionResultItemViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Three slots, indices 0 to 2, each filled from a tagged view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from argument order: slot 2 feeds the first argument and slot 0 the
        // last.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[2]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        this.resultImage.setTag(null);
        this.resultSubtitle.setTag(null);
        this.resultTitle.setTag(null);
        setRootTag(roots);
        // Sets flag 0x1, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
