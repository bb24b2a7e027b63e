/*
 * Exposes the dropdown, the icon and two text views of the cart installments header layout, and
 * inflates that layout through the data binding library. Two fields take renamed parameters:
 * interestText is stored as installmentsSubtext and value as payAsLow. The label view is passed in
 * but not stored.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.dialog.quantitydropdown.InstallmentsDropdownView;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class InstallmentsHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final InstallmentsDropdownView dropdown;
  @NonNull
  public final AutoReleasableImageView icon;
  @NonNull
  public final ThemedTextView installmentsSubtext;
  @NonNull
  public final ThemedTextView payAsLow;
  /**
   * The order is dropdown, icon, interestText, label, value. Swapping the last two would put the
   * label into payAsLow without any type error, since both are ThemedTextView.
   */
  protected InstallmentsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InstallmentsDropdownView dropdown, AutoReleasableImageView icon,
      ThemedTextView interestText, ThemedTextView label,
      ThemedTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdown = dropdown;
    this.icon = icon;
    this.installmentsSubtext = interestText;
    this.payAsLow = value;
  }
  @NonNull
  public static InstallmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static InstallmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the cart_items_header_installments_container layout.
    return androidx.databinding.ViewDataBinding.<InstallmentsHeaderBinding>inflateInternal(inflater, R.layout.cart_items_header_installments_container, root, attachToRoot, component);
  }
}
