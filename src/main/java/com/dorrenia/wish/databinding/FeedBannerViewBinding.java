/*
 * Binds the feed_banner_view layout and exposes its AutoReleasableImageView and ThemedTextView
 * title as final fields. The three-argument inflate fills in DataBindingUtil's default component
 * and passes control to the four-argument form. That form inflates the layout resource through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FeedBannerViewBinding extends ViewDataBinding {
  public final AutoReleasableImageView image;

  public final ThemedTextView title;

  protected FeedBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView image, ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public static FeedBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return (FeedBannerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_banner_view, root, attachToRoot, component);
  }
}
