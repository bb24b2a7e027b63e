/*
 * Wraps the FrameLayout container and the RecyclerView of the product_feed_2 layout. The
 * three-argument inflate adds DataBindingUtil's default component and calls the four-argument
 * overload, which inflates the layout through ViewDataBinding.inflateInternal. A concrete
 * subclass's constructor then sets the two final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;

public abstract class ProductFeed2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Lays out nothing until the caller gives it a LayoutManager, and shows rows only once an
   * adapter is set.
   */
  @NonNull
  public final RecyclerView recycler;

  protected ProductFeed2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recyclerView;
  }

  @NonNull
  public static ProductFeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProductFeed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductFeed2Binding>inflateInternal(inflater, R.layout.product_feed_2, root, attachToRoot, component);
  }
}
