/*
 * Abstract binding for the signup_free_gift_temp_user_header_view layout, exposing a close button
 * ImageView and four ThemedTextView fields. A subclass constructor passes two ImageViews and three
 * ThemedTextViews, and the fields are filled from those arguments. inflate goes through
 * inflateWithComponent, which has ViewDataBinding.inflateInternal build the binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SignupFreeGiftTempUserHeaderBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final ThemedTextView title;

  public final ThemedTextView subtitle;

  public final ThemedTextView actionText;

  public final ThemedTextView message;

  /**
   * The icon argument has no field. The closeButton argument fills closeButton, so argument order
   * matters to callers.
   */
  protected SignupFreeGiftTempUserHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, ImageView icon, ThemedTextView titleText,
      ThemedTextView subtitleText, ThemedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = titleText;
    this.closeButton = closeButton;
    this.title = actionText;
    this.subtitle = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() and forwards root and attachToRoot
   * unchanged.
   */
  public static SignupFreeGiftTempUserHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Serves callers that supply their own component; inflate reaches the same code with the default
   * component.
   */
  @Deprecated
  public static SignupFreeGiftTempUserHeaderBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The result is cast to this abstract type, so callers see only the fields declared here.
    return (SignupFreeGiftTempUserHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.signup_free_gift_temp_user_header_view, root, attachToRoot, component);
  }
}
