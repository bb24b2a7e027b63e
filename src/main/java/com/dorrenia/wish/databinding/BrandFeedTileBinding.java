/*
 * Holds typed references to the seven views of the brand feed tile layout so callers can reach
 * them without looking them up. Callers go through inflate, which passes the library's default
 * binding component to inflateWithComponent. That method inflates R.layout.brand_feed_tile_view
 * and casts the binding built for it. The constructor only stores the views it is handed.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrandFeedTileBinding extends ViewDataBinding {
  public final View backgroundView;

  public final NetworkImageView logoImage;

  public final View bottomDivider;

  public final ThemedTextView titleText;

  public final ThemedTextView subtitleText;

  public final AuthorizedBrandCircularLogoView brandLogo;

  public final ThemedTextView followerCountText;

  /**
   * Each view argument is stored in the field of the same name, and the first three arguments go
   * to ViewDataBinding unchanged.
   */
  protected BrandFeedTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View backgroundView, NetworkImageView logoImage, View bottomDivider,
                                 ThemedTextView titleText, ThemedTextView subtitleText,
                                 AuthorizedBrandCircularLogoView brandLogo,
                                 ThemedTextView followerCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.logoImage = logoImage;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.brandLogo = brandLogo;
    this.followerCountText = followerCountText;
  }

  @Deprecated
  public static BrandFeedTileBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for this layout is of another type;
    // with attachToRoot false, root only supplies layout parameters.
    return (BrandFeedTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brand_feed_tile_view, root, attachToRoot, component);
  }

  public static BrandFeedTileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return BrandFeedTileBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
