package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.subscription.SubscriptionInfoItemsView;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding for the subscription info view. It has no inflate helpers, so instances come only from a
 * subclass constructor.
 */
public abstract class SubscriptionInfoViewBinding extends ViewDataBinding {

  @NonNull
  public final AutoReleasableImageView heroImage;

  @NonNull
  public final SubscriptionInfoItemsView infoItems;

  @NonNull
  public final AutoReleasableImageView logoImage;

  @NonNull
  public final ThemedTextView messageText;

  @NonNull
  public final ThemedTextView nameText;

  @NonNull
  public final ThemedButton primaryButton;

  @NonNull
  public final ThemedTextView priceText;

  @NonNull
  public final ThemedTextView quantitySizeText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ThemedTextView titleText;

  /**
   * background and logoText are accepted but not stored. Every other view argument is stored in
   * the field of the same name.
   */
  protected SubscriptionInfoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, AutoReleasableImageView heroImage,
      ThemedButton primaryButton, ThemedTextView titleText, AutoReleasableImageView logoImage,
      Space logoText, ThemedTextView nameText, ThemedTextView priceText, ThemedTextView messageText,
      SubscriptionInfoItemsView infoItems, NestedScrollView scrollContainer,
      ThemedTextView quantitySizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroImage = heroImage;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.messageText = messageText;
    this.infoItems = infoItems;
    this.scrollContainer = scrollContainer;
    this.quantitySizeText = quantitySizeText;
  }
}
