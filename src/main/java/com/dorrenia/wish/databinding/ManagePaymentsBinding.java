/*
 * Wraps a layout whose only mapped view is its root, a ManagePaymentsView, and hands that view to
 * the parent. With no variables, it keeps just a dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

public class ManagePaymentsBinding extends ManagePaymentsViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ManagePaymentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, slot 0, for the root, which is reached by its tag because sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ManagePaymentsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.activity.managepayments.ManagePaymentsView) bindings[0]
            );
        // Clears the root's tag once mapping has found it.
        this.managePaymentsView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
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
