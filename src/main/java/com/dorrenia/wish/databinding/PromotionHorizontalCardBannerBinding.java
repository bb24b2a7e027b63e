/*
 * Holds references to the three views of the promotion banner with a horizontal card list and
 * inflates that layout through the data binding library; it binds no data itself.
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
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PromotionHorizontalCardBannerBinding extends ViewDataBinding {

  @NonNull
  public final ThemedTextView actionButton;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final HorizontalListView cardList;

  /**
   * bannerSubtitle is stored in actionButton and bannerTitle in title, so a caller passing views
   * by position must follow this parameter order.
   */
  protected PromotionHorizontalCardBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView bannerSubtitle, HorizontalListView cardList,
      ThemedTextView bannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = bannerSubtitle;
    this.title = bannerTitle;
    this.cardList = cardList;
  }

  @NonNull
  public static PromotionHorizontalCardBannerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    // Same as the deprecated overload with the default component, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionHorizontalCardBannerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // The binding returned is the one the library maps to this layout id.
    return ViewDataBinding.<PromotionHorizontalCardBannerBinding>inflateInternal(inflater, R.layout.promotion_horizontal_card_banner_view, root, attachToRoot, component);
  }
}
