/*
 * Exposes the icon, background image, end image, title and subtitle of the iconed_banner_view
 * layout. A subclass passes the five views by position, and inflate builds an instance from that
 * layout and casts it.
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
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class IconedBannerBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView iconImage;

  @NonNull
  public final AutoReleasableImageView backgroundImage;

  @NonNull
  public final NetworkImageView endImage;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  /**
   * Parameters are renamed on storage: imageView becomes backgroundImage, endIcon becomes
   * endImage, titleText becomes title and subtitleText becomes subtitle. iconImage and endIcon are
   * both NetworkImageView, and the two texts share a type, so swapping either pair compiles and
   * mis-wires the fields.
   */
  protected IconedBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView iconImage, AutoReleasableImageView imageView,
      NetworkImageView endIcon, ThemedTextView titleText,
      ThemedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.backgroundImage = imageView;
    this.endImage = endIcon;
    this.title = titleText;
    this.subtitle = subtitleText;
  }

  @NonNull
  public static IconedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A ClassCastException here means the iconed_banner_view binding is not an
    // IconedBannerBinding.
    return (IconedBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.iconed_banner_view, root, attachToRoot, component);
  }
}
