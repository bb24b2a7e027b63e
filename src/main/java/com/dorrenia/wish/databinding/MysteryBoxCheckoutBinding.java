/*
 * Gives typed access to seven views of the mystery_box_checkout_view layout: a background image, a
 * LinearLayout container, title, subtitle and detail texts, a product image and a price text. A
 * subclass supplies the views positionally, and inflate builds an instance from that layout and
 * casts the binding. All fields are final, so the wiring is fixed once construction finishes.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class MysteryBoxCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoReleasableImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final ThemedTextView detailText;

  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final ThemedTextView priceText;

  /**
   * The backgroundImage parameter is stored in the field imageView. titleText, subtitleText,
   * detailText and priceText are all ThemedTextView, so their relative order is checked by nothing
   * but position; a swap compiles and shows text in the wrong place.
   */
  protected MysteryBoxCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView backgroundImage, LinearLayout container, ThemedTextView titleText,
      ThemedTextView subtitleText, ThemedTextView detailText, NetworkImageView productImage,
      ThemedTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = backgroundImage;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.productImage = productImage;
    this.priceText = priceText;
  }

  @NonNull
  public static MysteryBoxCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, matching the deprecated overload's
    // behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MysteryBoxCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws if the mystery_box_checkout_view binding is another class.
    return (MysteryBoxCheckoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mystery_box_checkout_view, root, attachToRoot, component);
  }
}
