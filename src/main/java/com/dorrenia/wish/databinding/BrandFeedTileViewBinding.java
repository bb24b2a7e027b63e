/*
 * Declares the five views of the brand feed tile layout as final fields and gives callers static
 * ways to get an instance. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which do the work. The concrete subclass fills the fields once, in its
 * constructor, so they are set before any caller can read them.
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
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of brand_feed_tile_view, holding the views that its view code reads.
 */
public abstract class BrandFeedTileViewBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView logoImage;

  @NonNull
  public final AuthorizedBrandCircularLogoView brandLogo;

  @NonNull
  public final ThemedTextView brandTileTitle;

  @NonNull
  public final ThemedTextView brandTileSubtitle;

  @NonNull
  public final ThemedTextView urgencyBannerText;

  /**
   * Takes views the subclass has already looked up; _localFieldCount is the number of observable
   * fields the subclass tracks, passed straight to ViewDataBinding.
   */
  protected BrandFeedTileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView logoImage,
      AuthorizedBrandCircularLogoView brandLogo,
      ThemedTextView brandTileTitle,
      ThemedTextView brandTileSubtitle,
      ThemedTextView urgencyBannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.brandLogo = brandLogo;
    this.brandTileTitle = brandTileTitle;
    this.brandTileSubtitle = brandTileSubtitle;
    this.urgencyBannerText = urgencyBannerText;
  }

  @NonNull
  public static BrandFeedTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandFeedTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrandFeedTileViewBinding>inflateInternal(inflater, R.layout.brand_feed_tile_view, root, attachToRoot, component);
  }

  @NonNull
  public static BrandFeedTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandFeedTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<BrandFeedTileViewBinding>inflateInternal(inflater, R.layout.brand_feed_tile_view, null, false, component);
  }

  public static BrandFeedTileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandFeedTileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the brand_feed_tile_view layout id, so the view passed in must be
    // the root of that layout.
    return (BrandFeedTileViewBinding) bind(component, view, R.layout.brand_feed_tile_view);
  }
}
