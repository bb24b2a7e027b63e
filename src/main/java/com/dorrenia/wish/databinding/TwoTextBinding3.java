/*
 * Binds two tagged text views from a multi-root layout to the parent's titleText and
 * descriptionText fields. It tracks only whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class TwoTextBinding3 extends DescriptionModularSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public TwoTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Both slots come from tags because sViewsWithIds is null, so the count 2 must cover slots
        // 0 and 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private TwoTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Here the slot order and the parent's order coincide, with slot 0 first.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[0]
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(roots);
        // Schedules a pass that only resets mDirtyFlags to 0.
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
