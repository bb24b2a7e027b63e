/*
 * Binds a payment method item layout to the fields of AchManagePaymentsCellBinding, with no
 * bindable variables or observed fields. The constructor maps the inflated tree into seven slots,
 * passes six views to the superclass in its parameter order and keeps the root ConstraintLayout. A
 * single dirty flag, guarded by this object's monitor, records whether a rebind is pending.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class PaymentMethodItemBinding extends AchManagePaymentsCellBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives the slot number for each id; slot 0 is the root.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bank_icon, 1);
    sViewsWithIds.put(R.id.bank_name, 2);
    sViewsWithIds.put(R.id.last_four_digits, 3);
    sViewsWithIds.put(R.id.selected_check, 4);
    sViewsWithIds.put(R.id.manage_payment_delete, 5);
    sViewsWithIds.put(R.id.bot_divider, 6);
  }
  // views
  @Nullable
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PaymentMethodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PaymentMethodItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass constructor, not the slot number: bot_divider sits in slot
    // 6 yet goes third, and selected_check in slot 4 goes last.
    super(bindingComponent, root, 0
          , (ImageView) bindings[1]
          , (ThemedTextView) bindings[2]
          , (View) bindings[6]
          , (ThemedTextView) bindings[3]
          , (ThemedTextView) bindings[5]
          , (ImageView) bindings[4]
          );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to 1, so hasPendingBindings returns true until executeBindings runs.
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
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so this never handles a change.
    return false;
  }
}
