/*
 * Binds the credit card form: a LinearLayout root with a card-scan button, dividers and labelled
 * fields for card number, name on card, expiry, security code, zip code, CPF and email.
 * mapBindings finds each view by the id registered in sViewsWithIds and puts it in the matching
 * slot of a sixteen-entry array, with the root in slot 0. The private constructor passes fifteen
 * of those views to the superclass. No expressions are bound, so the dirty-flag methods only
 * record that a rebind was requested and clear that record when executeBindings runs.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCvvEditText;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormExpiryDateEditText;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CreditCardFormBinding extends AddEditPaymentsHeaderCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here are the indexes the private constructor reads. Renumbering an id
        // means changing the matching bindings[...] cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bouncer_card_scan_button, 1);
        sViewsWithIds.put(R.id.bouncer_card_scan_divider, 2);
        sViewsWithIds.put(R.id.dividerLeftLine, 3);
        sViewsWithIds.put(R.id.payment_credit_card_number_label, 4);
        sViewsWithIds.put(R.id.payment_credit_card_number, 5);
        sViewsWithIds.put(R.id.payment_name_on_card_container, 6);
        sViewsWithIds.put(R.id.payment_name_on_card, 7);
        sViewsWithIds.put(R.id.payment_expiry_date, 8);
        sViewsWithIds.put(R.id.payment_security_code, 9);
        sViewsWithIds.put(R.id.payment_zip_code_container, 10);
        sViewsWithIds.put(R.id.payment_zip_code, 11);
        sViewsWithIds.put(R.id.payment_cpf_container, 12);
        sViewsWithIds.put(R.id.payment_cpf, 13);
        sViewsWithIds.put(R.id.payment_email_container, 14);
        sViewsWithIds.put(R.id.payment_email, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1L sets all 64 bits, so a freshly built binding reports pending bindings until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CreditCardFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root in slot 0 plus slots 1 to 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CreditCardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order. For example, bindings[13]
        // (payment_cpf) is cast to ThemedEditText and passed before bindings[12], its LinearLayout
        // container. A cast that does not match the real view type throws ClassCastException while
        // the binding is being built.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (View) bindings[3]
            , (ThemedEditText) bindings[13]
            , (LinearLayout) bindings[12]
            , (CreditCardFormCreditCardField) bindings[5]
            , (ThemedTextView) bindings[4]
            , (ThemedEditText) bindings[15]
            , (LinearLayout) bindings[14]
            , (CreditCardFormExpiryDateEditText) bindings[8]
            , (ThemedEditText) bindings[7]
            , (LinearLayout) bindings[6]
            , (CreditCardFormCvvEditText) bindings[9]
            , (ThemedEditText) bindings[11]
            , (LinearLayout) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and calls requestRebind, which schedules executeBindings rather
        // than running it here.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The monitor on this guards mDirtyFlags, which invalidateAll and hasPendingBindings also
        // touch under the same lock.
        synchronized(this) {
            this.mDirtyFlags = 0;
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
                mDirtyFlags = 0b1L;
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
