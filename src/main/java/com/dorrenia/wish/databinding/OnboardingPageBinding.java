/*
 * Exposes the image, title and subtitle views of the new_user_onboarding_page_view layout. The
 * protected constructor stores the views a subclass passes in, and callers build the binding
 * through the inflate methods. The three-argument overload supplies the default binding component.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OnboardingPageBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView pageTitle;

  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final ThemedTextView pageSubtitle;

  protected OnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView image, View container, ThemedTextView titleText, ThemedTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    // The titleText argument becomes pageSubtitle and bodyText becomes pageTitle, so callers
    // reading pageTitle get the view passed as bodyText.
    this.pageSubtitle = titleText;
    this.pageTitle = bodyText;
  }

  @NonNull
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates new_user_onboarding_page_view through inflateInternal.
    return ViewDataBinding.<OnboardingPageBinding>inflateInternal(inflater, R.layout.new_user_onboarding_page_view, root, attachToRoot, component);
  }
}
