/*
 * Holds the views of a bank-selection payment form and wires them into the abstract parent's
 * fields. The public constructor has mapBindings collect six views from the inflated root into an
 * array, and the private constructor hands them to the parent by array index. No variables or
 * observable fields are bound, so the dirty flag only records whether a rebind is queued:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.adyen.checkout.dotpay.DotpaySpinnerView;
import com.adyen.checkout.molpay.MolpaySpinnerView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class AdyenBankingFormBinding extends CartFragmentPaymentFormAdyenBankingBinding {
  /**
   * Null, so mapBindings gets no included-layout table and creates no child bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, which the constructor
   * reads without an id entry.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 has every bit set, so hasPendingBindings reports true from construction until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1;

  private final ConstraintLayout rootLayout;

  static {
    // View id -> index in the bindings array
    sViewsWithIds.put(R.id.cart_fragment_payment_form_adyen_banking_title, 1);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_adyen_banking_select_text, 2);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_molpay_spinner_view, 3);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_dotpay_spinner_view, 4);
    sViewsWithIds.put(R.id.cart_fragment_payment_form_adyen_banking_continue_button, 5);
  }

  public AdyenBankingFormBinding(DataBindingComponent component, View root) {
    // 6 is the array size: the root in slot 0 plus the five id-mapped views in slots 1 to 5.
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a bind only resets the flag, and
      // hasPendingBindings then returns false.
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
      // The flag is set before requestRebind so that the scheduled executeBindings finds work
      // pending.
      mDirtyFlags = 1;
    }

    requestRebind();
  }

  private AdyenBankingFormBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order: continue button from 5,
    // select text from 2, title from 1, dotpay view from 4, molpay view from 3, matching the ids
    // in sViewsWithIds.
    super(component, root, 0 , (ThemedButton) bindings[5], (ThemedTextView) bindings[2], (ThemedTextView) bindings[1], (DotpaySpinnerView) bindings[4], (MolpaySpinnerView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings read to place the root in slot 0.
    this.rootLayout.setTag(null);

    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it later.
    this.setRootTag(root);

    // Starts the binding dirty, so the first scheduled pass runs executeBindings.
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variableId and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable is registered and there is no change
    // to react to.
    return false;
  }
}
