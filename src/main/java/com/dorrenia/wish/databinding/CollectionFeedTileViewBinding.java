/*
 * Holds the image, badge, title, subtitle and urgency text views of the collection_feed_tile_view
 * layout, along with the static methods that create or attach a binding for it. All inflate paths
 * reach ViewDataBinding.inflateInternal with R.layout.collection_feed_tile_view. The bind paths
 * reach ViewDataBinding.bind with the same id. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent(). The five fields are final and assigned only in the
 * constructor, so a binding always refers to the views of one inflated tile.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of collection_feed_tile_view, holding the views that its view code reads.
 */
public abstract class CollectionFeedTileViewBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ThemedTextView tileTitle;

  @NonNull
  public final ThemedTextView tileSubtitle;

  @NonNull
  public final ThemedTextView urgencyBannerText;

  /**
   * The generated subclass finds these five views and passes them in; the root and field count go
   * to ViewDataBinding.
   */
  protected CollectionFeedTileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView image,
      ImageView badgeImage,
      ThemedTextView tileTitle,
      ThemedTextView tileSubtitle,
      ThemedTextView urgencyBannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.badgeImage = badgeImage;
    this.tileTitle = tileTitle;
    this.tileSubtitle = tileSubtitle;
    this.urgencyBannerText = urgencyBannerText;
  }

  /**
   * With attachToRoot true the tile is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static CollectionFeedTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFeedTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionFeedTileViewBinding>inflateInternal(inflater, R.layout.collection_feed_tile_view, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller places getRoot() itself.
   */
  @NonNull
  public static CollectionFeedTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFeedTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollectionFeedTileViewBinding>inflateInternal(inflater, R.layout.collection_feed_tile_view, null, false, component);
  }

  /**
   * Wraps a tile view that is already inflated.
   */
  public static CollectionFeedTileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionFeedTileViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionFeedTileViewBinding) bind(component, view, R.layout.collection_feed_tile_view);
  }
}
