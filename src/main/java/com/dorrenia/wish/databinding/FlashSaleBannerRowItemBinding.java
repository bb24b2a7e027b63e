/*
 * Exposes the timer, the text lines and the product image of the flash sale banner row item
 * layout. Several views are stored under different names: line1Text becomes discountBannerText,
 * line3Text becomes priceSubText and productImage becomes image, and the two guidelines are not
 * kept. Inflation always happens without a parent.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class FlashSaleBannerRowItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ThemedTextView discountBannerText;
  @NonNull
  public final ThemedTextView line2Text;
  @NonNull
  public final ThemedTextView priceSubText;
  @NonNull
  public final NetworkImageView image;
  @NonNull
  public final TimerTextView timer;
  protected FlashSaleBannerRowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimerTextView timer, ThemedTextView line1Text, Guideline line1,
      Guideline line2, ThemedTextView line2Text, ThemedTextView line3Text,
      NetworkImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timer = timer;
    this.discountBannerText = line1Text;
    this.line2Text = line2Text;
    this.priceSubText = line3Text;
    this.image = productImage;
  }
  @NonNull
  public static FlashSaleBannerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FlashSaleBannerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, so
    // the container the caller later adds the view to decides its layout parameters.
    return androidx.databinding.ViewDataBinding.<FlashSaleBannerRowItemBinding>inflateInternal(inflater, R.layout.flash_sale_banner_row_item_view, null, false, component);
  }
}
