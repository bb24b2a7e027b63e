/*
 * Exposes typed references to the views of the item_added_to_cart_header layout: a header view,
 * two themed text views, a themed button and a network image. A subclass supplies the views
 * through the protected constructor, which stores each one in a public final field. Callers get an
 * instance from the static inflate methods, and the three-argument form forwards to the
 * four-argument one.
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
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class AddedToCartHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ThemedButton actionButton;

  @NonNull
  public final View headerView;

  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final ThemedTextView titleText;

  protected AddedToCartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, ThemedTextView titleText, ThemedTextView subtitleText,
      ThemedButton actionButton, NetworkImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.productImage = productImage;
  }

  @NonNull
  public static AddedToCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddedToCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_added_to_cart_header through inflateInternal; root may be null in
    // this overload, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<AddedToCartHeaderBinding>inflateInternal(inflater, R.layout.item_added_to_cart_header, root, attachToRoot, component);
  }
}
