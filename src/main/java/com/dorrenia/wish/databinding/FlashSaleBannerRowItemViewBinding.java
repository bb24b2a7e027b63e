/*
 * Declares the views of flash_sale_banner_row_item_view that other code reads, plus the static
 * ways to get a binding. Four views come in through the constructor from the subclass's mapped
 * slots; countdownView is instead found by searching the root's tree when the constructor runs.
 * inflate builds a new tree via inflateInternal and bind wraps an existing one, with the short
 * overloads supplying DataBindingUtil's default component.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of flash_sale_banner_row_item_view, holding the views that its view code reads.
 */
public abstract class FlashSaleBannerRowItemViewBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView discountBannerText;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final ThemedTextView priceSubText;

  @NonNull
  public final com.dorrenia.wish.ui.timer.TimerTextView countdownView;

  protected FlashSaleBannerRowItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView image,
      ThemedTextView discountBannerText,
      ThemedTextView subtitle,
      ThemedTextView priceSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.discountBannerText = discountBannerText;
    this.subtitle = subtitle;
    this.priceSubText = priceSubText;
    // Found by id instead of through a slot, which is why the subclass's id table lists only four
    // views; findViewById searches the tree under _root, including _root itself.
    this.countdownView = _root.findViewById(com.dorrenia.home.R.id.countdown_view);
  }

  @NonNull
  public static FlashSaleBannerRowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashSaleBannerRowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view under root; false only borrows root's layout parameters.
    return ViewDataBinding.<FlashSaleBannerRowItemViewBinding>inflateInternal(inflater, R.layout.flash_sale_banner_row_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static FlashSaleBannerRowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashSaleBannerRowItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FlashSaleBannerRowItemViewBinding>inflateInternal(inflater, R.layout.flash_sale_banner_row_item_view, null, false, component);
  }

  public static FlashSaleBannerRowItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashSaleBannerRowItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the cast expects the view to come from
    // flash_sale_banner_row_item_view.
    return (FlashSaleBannerRowItemViewBinding) bind(component, view, R.layout.flash_sale_banner_row_item_view);
  }
}
