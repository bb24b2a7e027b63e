/*
 * Binds the subscription_splash_info_item layout and exposes a NetworkImageView, an
 * AutoReleasableImageView badge, and title and subtitle ThemedTextViews. The three-argument
 * inflate adds DataBindingUtil's default component and passes control to the four-argument
 * overload. That overload inflates the layout through ViewDataBinding.inflateInternal and casts
 * the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionSplashInfoItemBinding extends ViewDataBinding {
  public final AutoReleasableImageView badgeImage;

  public final ThemedTextView subtitle;

  public final NetworkImageView image;

  public final ThemedTextView title;

  /**
   * Parameters run image, badgeImage, titleText, subtitle, unlike the field order. titleText is
   * stored as title, and the rest go to the fields of the same name.
   */
  protected SubscriptionSplashInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkImageView image, AutoReleasableImageView badgeImage,
      ThemedTextView titleText, ThemedTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.badgeImage = badgeImage;
    this.title = titleText;
    this.subtitle = subtitle;
  }

  public static SubscriptionSplashInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionSplashInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SubscriptionSplashInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.subscription_splash_info_item, root, attachToRoot, component);
  }
}
