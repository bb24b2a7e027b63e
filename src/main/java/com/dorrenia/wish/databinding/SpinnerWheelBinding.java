/*
 * Abstract binding for the spinner_wheel_view layout with two image views: spinnerImage, a
 * NetworkImageView, and overlayImage, a plain ImageView. Subclasses supply both through the
 * constructor. inflate goes through inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;

public abstract class SpinnerWheelBinding extends ViewDataBinding {
  public final NetworkImageView spinnerImage;

  public final ImageView overlayImage;

  protected SpinnerWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView spinnerImage, ImageView overlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerImage = spinnerImage;
    this.overlayImage = overlayImage;
  }

  public static SpinnerWheelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). Pass attachToRoot as false when the
    // parent adds the view later.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerWheelBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The caller's root and attachToRoot go to inflateInternal unchanged; only the layout id is
    // fixed here.
    return (SpinnerWheelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spinner_wheel_view, root, attachToRoot, component);
  }
}
