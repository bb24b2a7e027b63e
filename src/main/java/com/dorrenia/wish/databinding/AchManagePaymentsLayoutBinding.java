/*
 * Gives ach_manage_payments_layout a binding type of its own on top of AchPaymentFormBinding,
 * whose single view is the AchPaymentFormView. The inflate overloads end in inflateInternal with
 * this layout's id, and the shorter one supplies the default DataBindingComponent.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.paymentform.achbanktransfer.AchPaymentFormView;

/**
 * The binding of ach_manage_payments_layout under the name that the views use; the generated class
 * for the layout extends it.
 */
public abstract class AchManagePaymentsLayoutBinding extends AchPaymentFormBinding {
  protected AchManagePaymentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AchPaymentFormView achPaymentForm) {
    // The form view goes to the parent unchanged; this class declares no fields of its own.
    super(_bindingComponent, _root, _localFieldCount, achPaymentForm);
  }

  @NonNull
  public static AchManagePaymentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AchManagePaymentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which generated binding is built; the type argument casts it to this
    // class.
    return ViewDataBinding.<AchManagePaymentsLayoutBinding>inflateInternal(inflater, R.layout.ach_manage_payments_layout, root, attachToRoot, component);
  }
}
