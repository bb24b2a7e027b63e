/*
 * Exposes the image, texts, spinner frame and SpinnerWheelView of
 * promotion_dialog_spin_splash_view through final fields and inflates that layout through
 * inflateInternal. The constructor spreads seven views over eight fields. The subtitleText
 * argument is stored in both description and subtitle, titleText goes to title and buttonText to
 * bottomText. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument one.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.dialog.promotion.SpinnerWheelView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PromotionDialogSpinSplashViewBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final ThemedTextView footerText;

  @NonNull
  public final ThemedTextView bottomText;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final FrameLayout spinnerFrame;

  @NonNull
  public final SpinnerWheelView spinnerWheel;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView description;
  
  protected PromotionDialogSpinSplashViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkImageView image, ThemedTextView titleText,
      ThemedTextView subtitleText, FrameLayout spinnerFrame, SpinnerWheelView spinnerWheel,
      ThemedTextView buttonText, ThemedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // description and subtitle end up as the same view, so text set through one replaces text set
    // through the other.
    this.description = subtitleText;
    this.image = image;
    this.title = titleText;
    this.subtitle = subtitleText;
    this.spinnerFrame = spinnerFrame;
    this.spinnerWheel = spinnerWheel;
    // bottomText holds the view the caller passed as buttonText.
    this.bottomText = buttonText;
    this.footerText = footerText;
  }
    
  @NonNull
  public static PromotionDialogSpinSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static PromotionDialogSpinSplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the layout's binding is not of this type.
    return (PromotionDialogSpinSplashViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.promotion_dialog_spin_splash_view, root, attachToRoot, bindingComponent);
  }
}
