/*
 * Binds two tagged text views from a multi-root layout to the parent's title and description
 * fields. No data is bound, so it tracks only a dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class TextPairBinding7 extends FreeGiftStoreUaHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public TextPairBinding7(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // The 2 is the slot count. With sViewsWithIds null, both slots come from view tags.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private TextPairBinding7(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // bindings[1] goes first and bindings[0] second, in the parent's parameter order.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            );
        this.title.setTag(null);
        this.description.setTag(null);
        // Passing the roots array registers the binding on each top-level view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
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
