/*
 * Holds the image, title and subtitle views of the simple_product_tile_view layout. Callers
 * inflate through either overload, both ending in ViewDataBinding.inflateInternal. They then set
 * the tile's content through the three public fields.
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

public abstract class SimpleProductTileViewBinding extends ViewDataBinding {
  /**
   * A NetworkImageView, the project's image view type for remote images.
   */
  @NonNull
  public final NetworkImageView imageView;
  @NonNull
  public final ThemedTextView subtitleText;
  @NonNull
  public final ThemedTextView titleText;

  /**
   * Arguments arrive as title, subtitle, image; each is stored in the field of the same name.
   */
  protected SimpleProductTileViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedTextView subtitleText,
      NetworkImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static SimpleProductTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleProductTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.simple_product_tile_view with the given root and attach flag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.simple_product_tile_view, root, attachToRoot, component);
  }
}
