/*
 * Gives typed access to the background, warning icon, message text and arrow image of the
 * cart_multiple_pickup_locations_warning layout. Callers use inflate, which passes the default
 * binding component to inflateWithComponent; that inflates the layout and casts the binding. The
 * constructor only stores the four views.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartMultiplePickupLocationsWarningBinding extends ViewDataBinding {
  public final View background;

  public final AutoReleasableImageView warningIcon;

  public final ThemedTextView messageText;

  public final AutoReleasableImageView arrowImage;

  /**
   * Each argument goes to the same-named field; warningIcon and arrowImage share a type, so
   * swapping them in a call would still compile.
   */
  protected CartMultiplePickupLocationsWarningBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, View background,
                                                      AutoReleasableImageView warningIcon,
                                                      ThemedTextView messageText,
                                                      AutoReleasableImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.warningIcon = warningIcon;
    this.messageText = messageText;
    this.arrowImage = arrowImage;
  }

  @Deprecated
  public static CartMultiplePickupLocationsWarningBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding the library built for the layout, cast to this type; attachToRoot
    // decides whether the view is also added to root.
    return (CartMultiplePickupLocationsWarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_multiple_pickup_locations_warning, root, attachToRoot, component);
  }

  public static CartMultiplePickupLocationsWarningBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return CartMultiplePickupLocationsWarningBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
