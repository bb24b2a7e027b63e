/*
 * Gives the cart quantity dropdown layout a binding type under CartQuantityDropdownBinding, with
 * no state of its own. The constructor passes an icon image, a text view and the root
 * ConstraintLayout to the parent. Each inflate overload ends in inflateInternal with
 * cart_fragment_quantity_dropdown_view, filling in the default component when none is given.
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
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of cart_fragment_quantity_dropdown_view under the name that the views use; the
 * generated class for the layout extends it.
 */
public abstract class CartFragmentQuantityDropdownBinding extends CartQuantityDropdownBinding {
  /**
   * rootLayout is a separate argument from _root, which the parent receives as the binding's root
   * view.
   */
  protected CartFragmentQuantityDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView iconImage,
      ThemedTextView textView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount, iconImage, textView, rootLayout);
  }

  @NonNull
  public static CartFragmentQuantityDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defers to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentQuantityDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<CartFragmentQuantityDropdownBinding>inflateInternal(inflater, R.layout.cart_fragment_quantity_dropdown_view, root, attachToRoot, component);
  }

  @NonNull
  public static CartFragmentQuantityDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartFragmentQuantityDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached and the caller must add it.
    return ViewDataBinding.<CartFragmentQuantityDropdownBinding>inflateInternal(inflater, R.layout.cart_fragment_quantity_dropdown_view, null, false, component);
  }
}
