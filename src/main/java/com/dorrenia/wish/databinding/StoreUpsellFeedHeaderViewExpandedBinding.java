/*
 * Declares three public text view fields for the expanded store upsell header and the factory
 * methods that inflate its layout. A caller uses the three-argument inflate, which supplies the
 * default binding component. The four-argument form asks inflateInternal to create and cast the
 * binding for store_upsell_feed_header_view_expanded.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class StoreUpsellFeedHeaderViewExpandedBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitleText;

  @NonNull
  public final ThemedTextView message;

  protected StoreUpsellFeedHeaderViewExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = titleText;
    this.title = subtitleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The returned binding's root is the inflated layout, which is attached to root only if root is
   * non-null and attachToRoot is true.
   */
  @NonNull
  public static StoreUpsellFeedHeaderViewExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreUpsellFeedHeaderViewExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreUpsellFeedHeaderViewExpandedBinding>inflateInternal(inflater, R.layout.store_upsell_feed_header_view_expanded, root, attachToRoot, component);
  }
}
