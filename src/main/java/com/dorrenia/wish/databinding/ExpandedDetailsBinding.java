/*
 * Holds final references to twenty-two views of a layout bound through ViewDataBinding: text
 * views, a button, a network image, dividers, a LinearLayout and a ConstraintLayout around the
 * price texts. It has no inflate method, so an instance comes only from a concrete subclass that
 * passes the views to the protected constructor. The constructor fills each field from the
 * parameter of the same name. The argument order, not the field order, therefore decides which
 * view lands in which field.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ExpandedDetailsBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedButton actionButton;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView oldPriceText;

  @NonNull
  public final ThemedTextView priceText;

  @NonNull
  public final ThemedTextView shippingText;

  /**
   * Container for the price group; the constructor assigns it after the price, badge, shipping,
   * rating, review, size and colour texts.
   */
  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * A reference separate from the _root view handed to the superclass; which view it is depends
   * only on what the subclass passes.
   */
  @NonNull
  public final LinearLayout root;
  
  @NonNull
  public final ThemedTextView footerSubtext;

  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final ThemedTextView colorText;

  @NonNull
  public final ThemedTextView sizeText;

  @NonNull
  public final ThemedTextView ratingText;

  @NonNull
  public final ThemedTextView reviewText;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedTextView label;

  @NonNull
  public final ThemedTextView valueText;

  @NonNull
  public final ThemedTextView detailText;

  @NonNull
  public final ThemedTextView badgeText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final View topDivider;

  /**
   * A subclass must put each view in its own slot. Many slots share the ThemedTextView or View
   * type, so swapping, say, priceText and oldPriceText still compiles but binds each field to the
   * other view.
   */
  protected ExpandedDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, View divider, ThemedTextView titleText, ThemedTextView subtitleText,
      View topDivider,
      Barrier topBarrier, NetworkImageView image, View topImageDivider, ThemedTextView label,
      View bottomDivider,
      ThemedTextView valueText, ThemedButton actionButton, ThemedTextView detailText,
      ThemedTextView priceText,
      ThemedTextView oldPriceText, Barrier bottomBarrier,
      ThemedTextView badgeText, ThemedTextView shippingText,
      ThemedTextView ratingText, ThemedTextView reviewText, ThemedTextView sizeText,
      ThemedTextView colorText,
      ConstraintLayout priceLayout, ThemedTextView footerText, ThemedTextView footerSubtext,
      View bottomDivider2, ThemedTextView bottomText) {
    // _localFieldCount sizes the set of observable local fields ViewDataBinding tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.image = image;
    this.label = label;
    this.bottomDivider = bottomDivider;
    this.valueText = valueText;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.badgeText = badgeText;
    this.shippingText = shippingText;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.priceLayout = priceLayout;
    this.footerText = footerText;
    this.footerSubtext = footerSubtext;
  }
}
