package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding base for shipping_payment_item: images on each side, two texts and a spacer.
 */
public abstract class ShippingPaymentItemBinding extends ViewDataBinding {
  public final AutoReleasableImageView leftImage;

  public final ThemedTextView titleText;

  public final Space spacer;

  public final ThemedTextView subtitleText;

  public final AutoReleasableImageView rightImage;

  /**
   * Two images and two texts share types, so swapped arguments would compile but bind the wrong
   * views.
   */
  protected ShippingPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView leftImage, ThemedTextView titleText, Space spacer,
      ThemedTextView subtitleText, AutoReleasableImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.rightImage = rightImage;
  }

  /**
   * Delegates with the default binding component.
   */
  public static ShippingPaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingPaymentItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // Always inflates shipping_payment_item.
    return inflateInternal(inflater, R.layout.shipping_payment_item, parent, attachToParent, component);
  }
}
