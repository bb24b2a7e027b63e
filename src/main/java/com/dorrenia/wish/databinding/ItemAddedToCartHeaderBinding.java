/*
 * Exposes the views of item_added_to_cart_header as fields and offers two ways to get the binding.
 * inflate builds the layout together with its binding, while bind wraps a view that already
 * exists. Every short overload passes DataBindingUtil's default component to the deprecated
 * overload that takes one. Those overloads call into ViewDataBinding with this layout's id.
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

/**
 * The binding of item_added_to_cart_header, holding the views that its view code reads.
 */
public abstract class ItemAddedToCartHeaderBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final ThemedTextView line1;

  @NonNull
  public final ThemedTextView line2;

  @NonNull
  public final ThemedButton line2Button;

  protected ItemAddedToCartHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView productImage,
      ThemedTextView line1,
      ThemedTextView line2,
      ThemedButton line2Button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.line1 = line1;
    this.line2 = line2;
    this.line2Button = line2Button;
  }

  /**
   * root supplies layout params; attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ItemAddedToCartHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddedToCartHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddedToCartHeaderBinding>inflateInternal(inflater, R.layout.item_added_to_cart_header, root, attachToRoot, component);
  }

  /**
   * Builds the header with no parent, so the caller adds the returned root view to a container.
   */
  @NonNull
  public static ItemAddedToCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddedToCartHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAddedToCartHeaderBinding>inflateInternal(inflater, R.layout.item_added_to_cart_header, null, false, component);
  }

  /**
   * Returns the binding for a view of this layout that was not inflated through the inflate
   * methods above.
   */
  public static ItemAddedToCartHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddedToCartHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_added_to_cart_header, since that layout id
    // is what the lookup uses.
    return (ItemAddedToCartHeaderBinding) bind(component, view, R.layout.item_added_to_cart_header);
  }
}
