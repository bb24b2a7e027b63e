/*
 * Gives the cart items info box header layout a binding type that extends
 * CartItemsInfoBoxHeaderBinding. It passes the seven views it receives up to the parent and adds
 * four more views that it finds itself by id under the root. The static inflate methods all end in
 * inflateInternal with the same layout resource, either attached to a given parent or detached.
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
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of cart_fragment_cart_items_info_box_header_view under the name that the views use;
 * the generated class for the layout extends it.
 */
public abstract class CartFragmentCartItemsInfoBoxHeaderBinding extends CartItemsInfoBoxHeaderBinding {
  // Looked up by id in the inflated layout: the cart banners' title line, link, close button and
  // background.
  public final ThemedTextView titleText;
  public final ThemedTextView link;
  public final ImageView closeButton;
  public final View background;

  protected CartFragmentCartItemsInfoBoxHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider,
      AutoReleasableImageView thumbnailImage,
      ThemedTextView titleText,
      NetworkImageView productImage,
      ThemedTextView priceText,
      ThemedTextView quantityText,
      View dividerView) {
    // The parent must be constructed first; only after that are the extra views searched for under
    // _root.
    super(_bindingComponent, _root, _localFieldCount, bottomDivider, thumbnailImage, titleText, productImage, priceText, quantityText, dividerView);
    // findViewById searches _root and its descendants and returns null for an id that is not
    // there, so these four fields are not guaranteed to be non-null. This titleText comes from
    // R.id.title and is separate from the titleText argument handed to the parent above.
    this.titleText = _root.findViewById(R.id.title);
    this.link = _root.findViewById(R.id.link);
    this.closeButton = _root.findViewById(R.id.close_button);
    this.background = _root.findViewById(R.id.background);
  }

  @NonNull
  public static CartFragmentCartItemsInfoBoxHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentCartItemsInfoBoxHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it; with true, the view is added.
    return ViewDataBinding.<CartFragmentCartItemsInfoBoxHeaderBinding>inflateInternal(inflater, R.layout.cart_fragment_cart_items_info_box_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static CartFragmentCartItemsInfoBoxHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentCartItemsInfoBoxHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root view have no parent from
    // which to build layout parameters.
    return ViewDataBinding.<CartFragmentCartItemsInfoBoxHeaderBinding>inflateInternal(inflater, R.layout.cart_fragment_cart_items_info_box_header_view, null, false, component);
  }
}
