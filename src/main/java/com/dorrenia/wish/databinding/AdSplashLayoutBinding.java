/*
 * Gives the splash_ad_popup_view layout a binding type on top of SplashAdPopupViewBinding and adds
 * closeButton as a second name for the parent's icon image. Four inflate overloads end in
 * inflateInternal with this layout's id. Two take a parent and an attach flag, two inflate
 * detached, and in each pair the shorter one supplies the default DataBindingComponent.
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

/**
 * The binding of splash_ad_popup_view under the name that the views use; the generated class for
 * the layout extends it.
 */
public abstract class AdSplashLayoutBinding extends SplashAdPopupViewBinding {
  /**
   * The ad's close button: the layout's icon image.
   */
  @NonNull
  public final AutoReleasableImageView closeButton;

  protected AdSplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView backgroundImage,
      AutoReleasableImageView iconImage,
      ThemedTextView titleText,
      NetworkImageView bannerImage,
      ThemedTextView body,
      GenericRedesignedStarRatingView starRatingView,
      ThemedTextView buttonText,
      ThemedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount, backgroundImage, iconImage, titleText, bannerImage, body, starRatingView, buttonText, footerText);
    // closeButton is the same object as iconImage, so a listener, image or visibility set through
    // either name shows on that one view.
    this.closeButton = iconImage;
  }

  @NonNull
  public static AdSplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdSplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdSplashLayoutBinding>inflateInternal(inflater, R.layout.splash_ad_popup_view, root, attachToRoot, component);
  }

  @NonNull
  public static AdSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdSplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and its root's
    // layout_ attributes have no parent to resolve against, so the caller must give it layout
    // params when adding it.
    return ViewDataBinding.<AdSplashLayoutBinding>inflateInternal(inflater, R.layout.splash_ad_popup_view, null, false, component);
  }
}
