/*
 * Provides the single text view of the feed_filter_row_filter_view layout. Neither inflate
 * overload takes a parent, so the view comes back detached and the caller must add it to a
 * container.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FeedFilterRowFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView text;

  protected FeedFilterRowFilterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static FeedFilterRowFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FeedFilterRowFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout_ attributes on the layout's root
    // element produce no LayoutParams, so the caller sets them when adding the view.
    return ViewDataBinding.<FeedFilterRowFilterViewBinding>inflateInternal(inflater, R.layout.feed_filter_row_filter_view, null, false, component);
  }
}
