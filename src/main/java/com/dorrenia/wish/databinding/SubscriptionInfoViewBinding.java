/*
 * Holds views of the subscription info screen, from header image and texts to a confirm button, a
 * scrolling container and an item list. It has no inflate method, so a binding is only ever made
 * by a subclass calling the protected constructor. That constructor copies the given views into
 * final fields.
 */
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

public abstract class SubscriptionInfoViewBinding extends ViewDataBinding {

  @NonNull
  public final AutoReleasableImageView closeButton;

  @NonNull
  public final SubscriptionInfoItemsView infoItems;

  @NonNull
  public final AutoReleasableImageView headerBackground;

  @NonNull
  public final ThemedTextView headerTitle;

  @NonNull
  public final ThemedTextView headerCaption;

  @NonNull
  public final ThemedButton confirmButton;

  @NonNull
  public final ThemedTextView headerSubtitle;

  @NonNull
  public final ThemedTextView termsAndConditions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ThemedTextView titleText;

  /**
   * Fields take views by position under other names: heroImage becomes closeButton, primaryButton
   * becomes confirmButton, logoImage becomes headerBackground, nameText becomes headerCaption,
   * priceText becomes headerSubtitle, messageText becomes headerTitle, scrollContainer becomes
   * scrollView and quantitySizeText becomes termsAndConditions.
   */
  protected SubscriptionInfoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, AutoReleasableImageView heroImage,
      ThemedButton primaryButton, ThemedTextView titleText, AutoReleasableImageView logoImage,
      Space logoText, ThemedTextView nameText, ThemedTextView priceText, ThemedTextView messageText,
      SubscriptionInfoItemsView infoItems, NestedScrollView scrollContainer,
      ThemedTextView quantitySizeText) {
    // The base class receives the root view and observed-field count here; the view fields are set
    // only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = heroImage;
    this.confirmButton = primaryButton;
    this.titleText = titleText;
    this.headerBackground = logoImage;
    this.headerCaption = nameText;
    this.headerSubtitle = priceText;
    this.headerTitle = messageText;
    this.infoItems = infoItems;
    this.scrollView = scrollContainer;
    this.termsAndConditions = quantitySizeText;
  }
}
