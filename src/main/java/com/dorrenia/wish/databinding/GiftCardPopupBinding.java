/*
 * Exposes two themed buttons and three themed text views from the gift_card_popup_view layout. The
 * protected constructor stores the views that a subclass passes in. The static inflate methods
 * create the binding, and the short overload adds the default binding component.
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
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class GiftCardPopupBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView giftCardPopupViewRecipientEmail;

  @NonNull
  public final ThemedTextView giftCardPopupViewSenderEmail;

  @NonNull
  public final ThemedButton primaryButton;

  @NonNull
  public final ThemedButton secondaryButton;

  @NonNull
  public final ThemedTextView giftCardPopupViewForwardTextBox;

  protected GiftCardPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedButton primaryButton, ThemedTextView titleText, ThemedButton secondaryButton,
      ThemedTextView bodyText, ThemedTextView footerText) {
    // The fields don't follow the parameter names: titleText is stored as
    // giftCardPopupViewForwardTextBox, bodyText as giftCardPopupViewRecipientEmail and footerText
    // as giftCardPopupViewSenderEmail, while both buttons keep their names.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.giftCardPopupViewForwardTextBox = titleText;
    this.secondaryButton = secondaryButton;
    this.giftCardPopupViewRecipientEmail = bodyText;
    this.giftCardPopupViewSenderEmail = footerText;
  }

  @NonNull
  public static GiftCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCardPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates gift_card_popup_view through inflateInternal; attachToRoot controls whether the
    // view joins root.
    return ViewDataBinding.<GiftCardPopupBinding>inflateInternal(inflater, R.layout.gift_card_popup_view, root, attachToRoot, component);
  }
}
