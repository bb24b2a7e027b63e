/*
 * Holds final references to the views of a credit card payment form layout: a ThemedButton, a
 * LinearLayout container, left and right icons, several ThemedTextViews and a
 * CreditCardPaymentFormViewRedesign. Instances are built only through the protected constructor,
 * which hands the component, root and field count to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.cart.billing.paymentform.CreditCardPaymentFormViewRedesign;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CreditCardPaymentFormBinding extends ViewDataBinding {
  public final ThemedButton button;

  public final LinearLayout container;

  public final ThemedTextView errorText;

  public final ThemedTextView footerText;

  public final ImageView leftIcon;

  public final ThemedTextView hintText;

  public final ThemedTextView labelText;

  public final ImageView rightIcon;

  public final ThemedTextView titleText;

  public final CreditCardPaymentFormViewRedesign paymentForm;

  public final ThemedTextView valueText;

  /**
   * Two Guidelines and a Barrier are accepted but not stored, so they can be reached only through
   * the root view. leftIcon comes before footerText and rightIcon before hintText in the parameter
   * list, unlike the field order, so arguments must follow this signature.
   */
  protected CreditCardPaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedButton button, LinearLayout container, ThemedTextView errorText,
      ImageView leftIcon, ThemedTextView footerText, ImageView rightIcon,
      ThemedTextView hintText, Guideline horizontalStartGuideline, Barrier horizontalDivider,
      CreditCardPaymentFormViewRedesign paymentForm, Guideline horizontalEndGuideline,
      ThemedTextView labelText, ThemedTextView titleText, ThemedTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.errorText = errorText;
    this.footerText = footerText;
    this.leftIcon = leftIcon;
    this.hintText = hintText;
    this.labelText = labelText;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.paymentForm = paymentForm;
    this.valueText = valueText;
  }
}
