/*
 * Inflates gift_pack_feed_header_view and returns the binding typed as this class. The view pager,
 * pager indicator and header title fields live in GiftPackFeedHeaderBinding. Both short inflate
 * overloads pass DataBindingUtil's default component to the deprecated overloads that take one.
 * Those overloads hand this layout's id to ViewDataBinding.inflateInternal, so every path builds
 * the same layout.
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
import com.dorrenia.wish.ui.viewpager.SafeViewPager;
import com.dorrenia.wish.ui.viewpager.ViewPagerIndicator;

/**
 * The binding of gift_pack_feed_header_view under the name that the views use; the generated class
 * for the layout extends it.
 */
public abstract class GiftPackFeedHeaderViewBinding extends GiftPackFeedHeaderBinding {
  /**
   * Forwards the views unchanged, in the order the parent takes them: pager, indicator, title.
   */
  protected GiftPackFeedHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeViewPager viewPager,
      ViewPagerIndicator pagerIndicator,
      ThemedTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount, viewPager, pagerIndicator, headerTitle);
  }

  /**
   * root supplies layout params for the inflated view, which is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static GiftPackFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftPackFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GiftPackFeedHeaderViewBinding>inflateInternal(inflater, R.layout.gift_pack_feed_header_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static GiftPackFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftPackFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GiftPackFeedHeaderViewBinding>inflateInternal(inflater, R.layout.gift_pack_feed_header_view, null, false, component);
  }
}
