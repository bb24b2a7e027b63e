/*
 * Exposes the ListView of the auction product feed layout and inflates that layout into a binding.
 * The three-argument inflate delegates to the four-argument one with the default binding
 * component, and that one passes the layout resource to ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;

public abstract class AuctionProductFeedListViewBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  protected AuctionProductFeedListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static AuctionProductFeedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuctionProductFeedListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.auction_product_feed_list_view, root, attachToRoot, component);
  }
}
