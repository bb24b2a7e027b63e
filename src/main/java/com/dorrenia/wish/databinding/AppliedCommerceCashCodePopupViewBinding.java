/*
 * Declares the view references for a popup with two text views and two buttons, and inflates that
 * popup layout through the data binding runtime. The three-argument inflate fills in the default
 * binding component and delegates to the four-argument form, which returns a concrete subclass
 * that sets these fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AppliedCommerceCashCodePopupViewBinding extends ViewDataBinding {
  public final ThemedTextView appliedCommerceCashCodePopupMessage;

  public final ThemedButton positiveButton;

  public final ThemedTextView appliedCommerceCashCodePopupSubtitle;

  public final ThemedButton negativeButton;

  protected AppliedCommerceCashCodePopupViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedButton positiveButton,
      ThemedTextView messageText, ThemedButton negativeButton) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appliedCommerceCashCodePopupMessage = titleText;
    this.positiveButton = positiveButton;
    this.appliedCommerceCashCodePopupSubtitle = messageText;
    this.negativeButton = negativeButton;
  }

  public static AppliedCommerceCashCodePopupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent returns null when no default component has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppliedCommerceCashCodePopupViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // inflateInternal inflates the layout and returns its binding; parent supplies layout params,
    // and the view is added to it only when attachToParent is true.
    return inflateInternal(inflater, R.layout.applied_commerce_cash_code_popup_view, parent, attachToParent, component);
  }
}
