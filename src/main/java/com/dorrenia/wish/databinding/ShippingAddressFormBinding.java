/*
 * Abstract binding for a shipping address form screen. It has a title, the
 * ShippingAddressFormViewRedesign inside a ScrollView, and two image and text pairs, all within a
 * root ConstraintLayout. A subclass constructor passes twelve views, and each public field is
 * filled from the argument with the same name.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormViewRedesign;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ShippingAddressFormBinding extends ViewDataBinding {
  public final ThemedTextView titleText;

  public final ShippingAddressFormViewRedesign addressForm;

  public final ScrollView scrollView;

  public final AutoReleasableImageView firstImage;

  public final ThemedTextView firstText;

  public final ConstraintLayout rootLayout;

  public final ThemedTextView secondText;

  public final AutoReleasableImageView secondImage;

  /**
   * The argument order must match the subclass's call: rootLayout is the ninth view argument and
   * secondImage is the last.
   */
  protected ShippingAddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, ShippingAddressFormViewRedesign addressForm, ScrollView scrollView,
      AutoReleasableImageView firstImage, ThemedTextView firstText,
      AutoReleasableImageView firstIcon, ThemedTextView firstLabel, ThemedTextView secondLabel,
      ConstraintLayout rootLayout, AutoReleasableImageView secondIcon,
      ThemedTextView secondText, AutoReleasableImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.addressForm = addressForm;
    this.scrollView = scrollView;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.rootLayout = rootLayout;
    this.secondText = secondText;
    this.secondImage = secondImage;
  }
}
