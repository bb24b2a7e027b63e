/*
 * Keeps typed references to the views of the payment card header cell and inflates that layout
 * into a binding. Callers use the static inflate methods, which pass the layout id to the data
 * binding library. The library creates the concrete binding, which calls the protected constructor
 * with the views it found. Each view then stays in a final field for the life of the binding, and
 * this class sets no values on them.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCvvEditText;
import com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormExpiryDateEditText;
import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AddEditPaymentsHeaderCellBinding extends ViewDataBinding {

  @NonNull
  public final ThemedTextView cardLabel;

  @NonNull
  public final ThemedEditText cardNumberField;

  @NonNull
  public final LinearLayout cardNumberRow;

  @NonNull
  public final CreditCardFormCreditCardField creditCardField;

  @NonNull
  public final CreditCardFormCvvEditText cvvField;

  @NonNull
  public final CreditCardFormExpiryDateEditText expiryField;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ThemedEditText nameField;

  @NonNull
  public final LinearLayout nameRow;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ThemedEditText securityField;

  @NonNull
  public final LinearLayout securityRow;

  @NonNull
  public final ThemedEditText zipField;

  @NonNull
  public final LinearLayout zipRow;

  /**
   * The parameters follow the layout's view order, not the field order, and some are stored under
   * other names: zipEditText goes to zipField, zipLayout to zipRow, cvvEditText to cvvField and
   * securityEditText to securityField.
   */
  protected AddEditPaymentsHeaderCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame, View noBoundsView,
      ThemedEditText cardNumberField, LinearLayout cardNumberRow,
      CreditCardFormCreditCardField creditCardField, ThemedTextView cardLabel,
      ThemedEditText nameField, LinearLayout nameRow, CreditCardFormExpiryDateEditText expiryField,
      ThemedEditText zipEditText, LinearLayout zipLayout, CreditCardFormCvvEditText cvvEditText,
      ThemedEditText securityEditText, LinearLayout securityLayout) {
    // The base class keeps the root view and sizes its table of observed fields from
    // _localFieldCount before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.cardNumberField = cardNumberField;
    this.cardNumberRow = cardNumberRow;
    this.creditCardField = creditCardField;
    this.cardLabel = cardLabel;
    this.nameField = nameField;
    this.nameRow = nameRow;
    this.expiryField = expiryField;
    this.zipField = zipEditText;
    this.zipRow = zipLayout;
    this.cvvField = cvvEditText;
    this.securityField = securityEditText;
    this.securityRow = securityLayout;
  }

  @NonNull
  public static AddEditPaymentsHeaderCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // getDefaultComponent returns null unless the app has installed a default component, so this
    // is the four-argument call with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEditPaymentsHeaderCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates the layout through the library. If root is non-null and attachToRoot is true, the
    // new view is added to root; if root is null, nothing is attached.
    return ViewDataBinding.<AddEditPaymentsHeaderCellBinding>inflateInternal(inflater, R.layout.add_edit_payments_header_cell, root, attachToRoot, component);
  }
}
