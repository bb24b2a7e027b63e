/*
 * Binds the new_branded_feed_header_category_item layout to a NetworkImageView and a
 * ThemedTextView title. The three-argument inflate supplies DataBindingUtil's default component
 * and passes control to the four-argument overload. That overload inflates the layout through
 * ViewDataBinding.inflateInternal and casts it to this binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class NewBrandedFeedHeaderCategoryItemBinding extends ViewDataBinding {
  public final NetworkImageView image;

  public final ThemedTextView titleText;

  protected NewBrandedFeedHeaderCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkImageView image, ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
  }

  public static NewBrandedFeedHeaderCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewBrandedFeedHeaderCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only while this layout resource is bound to this binding class; otherwise it
    // throws ClassCastException.
    return (NewBrandedFeedHeaderCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_branded_feed_header_category_item, root, attachToRoot, component);
  }
}
