/*
 * Holds the eight views of the splash ad popup: background and banner network images, an icon
 * image, title and body text, a star rating view, and button and footer text. The constructor
 * receives them in layout order and stores each one. Only the body argument is stored under a
 * different field name, bodyText. The two inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.splash_ad_popup_view. The shorter overload
 * supplies DataBindingUtil's default component.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.GenericRedesignedStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SplashAdPopupViewBinding extends ViewDataBinding {
  /**
   * Both backgroundImage and bannerImage are NetworkImageView instances, while iconImage is an
   * AutoReleasableImageView.
   */
  @NonNull
  public final NetworkImageView backgroundImage;
  @NonNull
  public final NetworkImageView bannerImage;
  @NonNull
  public final ThemedTextView bodyText;
  /**
   * A ThemedTextView; the popup's call-to-action is a text view, not a button widget.
   */
  @NonNull
  public final ThemedTextView buttonText;
  @NonNull
  public final ThemedTextView footerText;
  @NonNull
  public final AutoReleasableImageView iconImage;
  /**
   * GenericRedesignedStarRatingView, a different star view type from the one used in the ratings
   * header.
   */
  @NonNull
  public final GenericRedesignedStarRatingView starRatingView;
  @NonNull
  public final ThemedTextView titleText;

  /**
   * Arguments follow the layout order: background, icon, title, banner, body, stars, button text,
   * footer.
   */
  protected SplashAdPopupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView backgroundImage, AutoReleasableImageView iconImage,
      ThemedTextView titleText, NetworkImageView bannerImage, ThemedTextView body,
      GenericRedesignedStarRatingView starRatingView, ThemedTextView buttonText, ThemedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bannerImage = bannerImage;
    // The body parameter is stored as bodyText.
    this.bodyText = body;
    this.starRatingView = starRatingView;
    this.buttonText = buttonText;
    this.footerText = footerText;
  }

  @NonNull
  public static SplashAdPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashAdPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the popup layout. With attachToRoot false, the caller attaches the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.splash_ad_popup_view, root, attachToRoot, component);
  }
}
