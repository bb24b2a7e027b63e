/*
 * Wraps a single ManagePaymentsView reference for a layout binding; the protected constructor
 * stores that view and passes the component, root and local field count to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.managepayments.ManagePaymentsView;

public abstract class ManagePaymentsViewBinding extends ViewDataBinding {
  public final ManagePaymentsView managePaymentsView;

  protected ManagePaymentsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ManagePaymentsView managePaymentsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managePaymentsView = managePaymentsView;
  }
}
