/*
 * Maps a billing layout of a header, a credit card form and a PayPal form into the slots its
 * parent binding expects, and keeps the LinearLayout root for itself. The public constructor
 * collects four view slots and passes them to the private one. That constructor hands slots 1 to 3
 * up, clears the root's tag and schedules a first bind. With no variables, a bind only resets the
 * dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public class BillingFormsBinding extends com.dorrenia.wish.databinding.MysteryBoxBillingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billing_header, 1);
        sViewsWithIds.put(R.id.credit_card_form, 2);
        sViewsWithIds.put(R.id.pay_pal_form, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts as -1, every bit set, so hasPendingBindings is true even before invalidateAll sets it
     * to 1.
     */
    private long dirtyFlags = -1;
    public BillingFormsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 slots: the tagged root at 0 plus the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BillingFormsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrenia.wish.activity.signup.freegift.SignupBillingHeaderViewRedesign) bindings[1]
            , (com.dorrenia.wish.activity.cart.billing.paymentform.CreditCardPaymentFormViewRedesign) bindings[2]
            , (com.dorrenia.wish.activity.cart.billing.paymentform.PayPalPaymentFormView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and stores nothing, so setting a variable schedules no rebind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
