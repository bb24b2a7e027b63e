/*
 * Binds the branded_feed_brand_header_view layout to typed fields: four ThemedTextView references
 * and one AuthorizedBrandCircularLogoView. The three-argument inflate passes the default binding
 * component on to the four-argument one, which inflates the layout through
 * ViewDataBinding.inflateInternal and returns the binding. The fields are final and set only in
 * the constructor, so a subclass must pass the views in the parameter order declared there.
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
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandCircularLogoView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrandedFeedBrandHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView imageText;

  @NonNull
  public final AuthorizedBrandCircularLogoView logo;

  @NonNull
  public final ThemedTextView detail;

  @NonNull
  public final ThemedTextView description;

  /**
   * ViewDataBinding keeps _root as the view that getRoot() returns and uses _localFieldCount to
   * size its table of observed fields; Java requires the super call to run before any field is
   * set.
   */
  protected BrandedFeedBrandHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView title, View overlinePlaceholder,
      ThemedTextView subtitle, AuthorizedBrandCircularLogoView logo, ThemedTextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the layout's description view first and its title view last.
    this.description = title;
    this.title = detail;
    this.imageText = subtitle;
    this.logo = logo;
    this.detail = detail;
  }

  @NonNull
  public static BrandedFeedBrandHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BrandedFeedBrandHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrandedFeedBrandHeaderViewBinding>inflateInternal(inflater, R.layout.branded_feed_brand_header_view, root, attachToRoot, component);
  }
}
