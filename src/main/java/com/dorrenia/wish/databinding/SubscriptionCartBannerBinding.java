/*
 * Abstract binding base for the subscription cart banner, exposing its title and subtitle text
 * views as public final fields filled by the protected constructor. Inflation goes through the
 * static inflate overloads: the short one adds the default binding component before
 * inflateInternal loads R.layout.subscription_cart_banner.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SubscriptionCartBannerBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  protected SubscriptionCartBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ThemedTextView titleText,
      ThemedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = titleText;
    this.subtitle = subtitleText;
  }

  @NonNull
  public static SubscriptionCartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged. With attachToRoot false, the banner comes
    // back unattached and the caller adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscriptionCartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.subscription_cart_banner, root, attachToRoot, component);
  }
}
