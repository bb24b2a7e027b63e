/*
 * Gives the browse-by-store tile layout a binding type under the name the views use, while the
 * seven views it receives are kept by BrowseByStoreTileBinding. The constructor forwards all of
 * them to that superclass and then copies three of the text views into extra fields, so the same
 * view objects are reachable under two names. The inflate overloads create
 * browse_by_store_tile_view and return it typed as this class. The overloads without a component
 * pass DataBindingUtil's default component on.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

/**
 * The binding of browse_by_store_tile_view under the name that the views use; the generated class
 * for the layout extends it.
 */
public abstract class BrowseByStoreTileViewBinding extends BrowseByStoreTileBinding {
  /** The views by their ids in the layout (CurbsideCardBinding hands them in this order). */
  public final ThemedTextView curbsideBadge;

  public final ThemedTextView name;

  public final ThemedTextView distance;

  protected BrowseByStoreTileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonBarrier,
      WishCardView cardView,
      ThemedTextView titleText,
      ThemedTextView subtitleText,
      NetworkImageView storeImage,
      ThemedTextView distanceText,
      ConstraintLayout container) {
    // The superclass receives the views first, in its own parameter order; the three assignments
    // below only add references to views it already holds and create no new views.
    super(_bindingComponent, _root, _localFieldCount, buttonBarrier, cardView, titleText, subtitleText, storeImage, distanceText, container);
    this.curbsideBadge = titleText;
    this.distance = subtitleText;
    this.name = distanceText;
  }

  @NonNull
  public static BrowseByStoreTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseByStoreTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseByStoreTileViewBinding>inflateInternal(inflater, R.layout.browse_by_store_tile_view, root, attachToRoot, component);
  }

  @NonNull
  public static BrowseByStoreTileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseByStoreTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<BrowseByStoreTileViewBinding>inflateInternal(inflater, R.layout.browse_by_store_tile_view, null, false, component);
  }
}
