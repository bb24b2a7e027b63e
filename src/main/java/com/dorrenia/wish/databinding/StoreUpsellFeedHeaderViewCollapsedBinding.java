/*
 * Holds a LinearLayout and a title text view of store_upsell_feed_header_view_collapsed and
 * inflates that layout through the data binding library. The shorter inflate forwards the default
 * component to the four-argument one, which calls inflateInternal and casts the result to this
 * type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class StoreUpsellFeedHeaderViewCollapsedBinding extends ViewDataBinding
{
  /**
   * A reference separate from getRoot(); the static inflate parameter also named root is the
   * parent ViewGroup, not this view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ThemedTextView title;

  protected StoreUpsellFeedHeaderViewCollapsedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    // The titleText argument is kept as title.
    this.title = titleText;
  }

  @NonNull
  public static StoreUpsellFeedHeaderViewCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreUpsellFeedHeaderViewCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the layout's binding is not of this type.
    return (StoreUpsellFeedHeaderViewCollapsedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.store_upsell_feed_header_view_collapsed, root, attachToRoot, bindingComponent);
  }
}
