/*
 * Gives the gift_card_popup_view layout's binding a second static entry point returning this type.
 * Every inflate overload reaches inflateInternal with that layout id, the short ones after
 * fetching DataBindingUtil's default component. The constructor forwards two buttons and three
 * text views, in order, to GiftCardPopupBinding.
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

/**
 * The binding of gift_card_popup_view under the name that the views use; the generated class for
 * the layout extends it.
 */
public abstract class GiftCardPopupViewBinding extends GiftCardPopupBinding {
  protected GiftCardPopupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedButton primaryButton,
      ThemedTextView titleText,
      ThemedButton secondaryButton,
      ThemedTextView bodyText,
      ThemedTextView footerText) {
    // Buttons and text views alternate in the argument order, and several share a type, so only
    // position decides which parent field each fills.
    super(_bindingComponent, _root, _localFieldCount, primaryButton, titleText, secondaryButton, bodyText, footerText);
  }

  @NonNull
  public static GiftCardPopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCardPopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view under root; false uses root only for layout parameters.
    return ViewDataBinding.<GiftCardPopupViewBinding>inflateInternal(inflater, R.layout.gift_card_popup_view, root, attachToRoot, component);
  }

  @NonNull
  public static GiftCardPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftCardPopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the view detached, with no parent layout parameters.
    return ViewDataBinding.<GiftCardPopupViewBinding>inflateInternal(inflater, R.layout.gift_card_popup_view, null, false, component);
  }
}
