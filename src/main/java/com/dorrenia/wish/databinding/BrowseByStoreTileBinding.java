/*
 * Gives typed access to the card, title, subtitle, store image and distance views of the
 * browse-by-store tile layout. inflate supplies the default binding component to
 * inflateWithComponent, which inflates R.layout.browse_by_store_tile_view and casts the result to
 * this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public abstract class BrowseByStoreTileBinding extends ViewDataBinding {
  public final WishCardView cardView;

  public final ThemedTextView titleText;

  public final ThemedTextView subtitleText;

  public final NetworkImageView storeImage;

  public final ThemedTextView distanceText;

  protected BrowseByStoreTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     View buttonBarrier, WishCardView cardView,
                                     ThemedTextView titleText, ThemedTextView subtitleText,
                                     NetworkImageView storeImage, ThemedTextView distanceText,
                                     ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.storeImage = storeImage;
    this.distanceText = distanceText;
  }

  @Deprecated
  public static BrowseByStoreTileBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflating with a null root and attachToRoot false returns a detached view whose root-element
    // layout attributes are ignored, so it takes the layout parameters of whichever parent it is
    // later added to.
    return (BrowseByStoreTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.browse_by_store_tile_view, null, false, component);
  }

  public static BrowseByStoreTileBinding inflate(LayoutInflater inflater) {
    // Takes no parent, unlike the other inflate methods in this package.
    return BrowseByStoreTileBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
