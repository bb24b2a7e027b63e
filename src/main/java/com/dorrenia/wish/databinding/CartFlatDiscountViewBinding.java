/*
 * Exposes the views of the cart flat-discount layout, which is inflated through the data binding
 * library. Six views arrive by position from the generated subclass. The claim button is instead
 * looked up by id on the root during construction, so it is present only if the inflated tree
 * contains that id.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartFlatDiscountViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final ThemedTextView description;
  @NonNull
  public final AutoReleasableImageView image;
  @NonNull
  public final View rootView;
  @NonNull
  public final ThemedTextView subtitle;
  @NonNull
  public final ThemedTextView title;
  // The claim button, found by its id in the inflated layout.
  public final ThemedTextView flatDiscountClaimButton;
  /**
   * Arguments arrive in layout order, with title before image, and are assigned by name, so
   * callers must follow this parameter order rather than the field order.
   */
  protected CartFlatDiscountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ThemedTextView description, ThemedTextView title, AutoReleasableImageView image,
      ThemedTextView subtitle, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.description = description;
    this.image = image;
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    // findViewById searches _root and its descendants and returns null when no view has that id,
    // so callers should check this field before using it; unlike the others, it is not marked
    // @NonNull.
    this.flatDiscountClaimButton = _root.findViewById(R.id.flat_discount_claim_button);
  }
  @NonNull
  public static CartFlatDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CartFlatDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<CartFlatDiscountViewBinding>inflateInternal(inflater, R.layout.cart_fragment_cart_items_flat_discount_view, root, attachToRoot, component);
  }
}
