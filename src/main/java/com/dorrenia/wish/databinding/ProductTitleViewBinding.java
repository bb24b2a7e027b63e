/*
 * Exposes the product title text view and a ProductTitleTranslationOverview from the
 * product_title_view layout. Either inflate overload inflates that layout through
 * ViewDataBinding.inflateInternal and returns the binding. Callers then use the two fields to show
 * the title and its translation view.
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
import com.dorrenia.wish.activity.productdetails.featureviews.ProductTitleTranslationOverview;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductTitleViewBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's titleText argument, not from a parameter of the same name.
   */
  @NonNull
  public final ThemedTextView productTitleTextView;

  @NonNull
  public final ProductTitleTranslationOverview translationOverview;

  protected ProductTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductTitleTranslationOverview translationOverview, ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.translationOverview = translationOverview;
    // The titleText parameter becomes productTitleTextView.
    this.productTitleTextView = titleText;
  }

  @NonNull
  public static ProductTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null if the app set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must place the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_title_view, root, attachToRoot, component);
  }
}
