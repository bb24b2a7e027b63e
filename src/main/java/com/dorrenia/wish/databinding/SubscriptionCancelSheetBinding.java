/*
 * Declares references to the views of a cancellation sheet, with an icon, an action button and
 * several text views. The static inflate methods inflate the sheet layout through the data binding
 * runtime and return the concrete subclass. That subclass passes six views to the protected
 * constructor, which assigns them to seven public final fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionCancelSheetBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final ThemedButton actionButton;

  public final ThemedTextView title;

  public final ThemedTextView pickerTitle;

  public final ThemedTextView subtitle;

  public final ThemedTextView footnoteText;

  public final ThemedTextView pickerText;

  protected SubscriptionCancelSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ThemedButton actionButton, ThemedTextView titleText,
      ThemedTextView messageText, ThemedTextView detailText, ThemedTextView footnoteText) {
    // _root becomes the sheet's root view; _localFieldCount sizes the superclass's observer
    // storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.title = footnoteText;
    this.pickerTitle = messageText;
    this.subtitle = detailText;
    this.footnoteText = footnoteText;
  }

  public static SubscriptionCancelSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, null when none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionCancelSheetBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // parent gives the sheet's root its layout params; the sheet is added to parent only when
    // attachToParent is true.
    return inflateInternal(inflater, R.layout.subscription_cancel_sheet, parent, attachToParent, component);
  }
}
