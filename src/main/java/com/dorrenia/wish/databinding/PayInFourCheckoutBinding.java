/*
 * Connects a checkout screen layout (a progress spinner, an embedded payment view and a checkout
 * button) to the superclass's fields. mapBindings fills four slots, and the private constructor
 * passes slots 3, 2 and 1 in that order. It keeps slot 0 as the root, untags it and marks the
 * binding dirty. No values are bound, so each pass only resets mDirtyFlags.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class PayInFourCheckoutBinding extends KlarnaPayInFourFormActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * -1 sets every bit, so a new binding always reports pending bindings.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The spinner takes slot 1, the payment form slot 2 and the checkout button slot 3.
        sparseIntArray.put(R.id.progress_spinner, 1);
        sViewsWithIds.put(R.id.pay_in_four_form, 2);
        sViewsWithIds.put(R.id.pay_in_four_checkout_button, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public PayInFourCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private PayInFourCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in reverse slot order (3, 2, 1), following the superclass parameters.
        // The checkout button is a ThemedTextView there, not a button type.
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.ui.text.ThemedTextView) bindings[3]
            , (com.selviren.mobile.sdk.api.payments.KlarnaPaymentView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
