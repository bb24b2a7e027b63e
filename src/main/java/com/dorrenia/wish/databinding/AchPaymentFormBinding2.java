/*
 * Concrete binding for a layout whose only mapped view is its root, a payment form view, with no
 * variables and no observed fields. mDirtyFlags starts at -1, the constructor's invalidateAll sets
 * it to 1 and requests a rebind, and executeBindings sets it back to 0, which is the value
 * hasPendingBindings reads.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AchPaymentFormBinding2 extends AchManagePaymentsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    // State
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AchPaymentFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, so bindings[0] is the root view; sIncludes and sViewsWithIds are
        // null because nothing else is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AchPaymentFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer.AchPaymentFormView) bindings[0]
        );
        // Clears the marker tag that mapBindings used to find the view; invalidateAll runs after
        // setRootTag so the root is linked to this binding before the rebind is requested.
        this.achPaymentForm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
