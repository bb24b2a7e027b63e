/*
 * Binds the authorized_brand_circular_logo_view layout and exposes its single NetworkImageView as
 * logoImage. Callers go through inflate to inflateWithComponent, where
 * ViewDataBinding.inflateInternal inflates the layout and builds the concrete binding, which is
 * returned cast to this abstract type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;

public abstract class AuthorizedBrandCircularLogoBinding extends ViewDataBinding {
  public final NetworkImageView logoImage;

  /**
   * A subclass passes the view it found for the logo, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected AuthorizedBrandCircularLogoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
  }

  public static AuthorizedBrandCircularLogoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() and forwards root and attachToRoot
    // unchanged.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives the same result as inflate, but with a binding component chosen by the caller.
   */
  @Deprecated
  public static AuthorizedBrandCircularLogoBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (AuthorizedBrandCircularLogoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.authorized_brand_circular_logo_view, root, attachToRoot, component);
  }
}
