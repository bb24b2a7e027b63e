/*
 * Binds the wish_saver_delivery_frequency_bottom_sheet layout and exposes its ConstraintLayout
 * container, a close ImageView, a RecyclerView, and title and subtitle ThemedTextViews. The
 * three-argument inflate supplies DataBindingUtil's default component and passes control to the
 * four-argument overload, which inflates the layout resource and casts it to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishSaverDeliveryFrequencyBottomSheetBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView closeIcon;

  public final RecyclerView recyclerView;

  public final ThemedTextView subtitle;

  public final ThemedTextView title;

  /**
   * subtitleText and titleText are stored as subtitle and title. closeIcon comes last in the
   * parameters though it is declared second among the fields, so a subclass must pass the views in
   * this order.
   */
  protected WishSaverDeliveryFrequencyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RecyclerView recyclerView,
      ThemedTextView subtitleText, ThemedTextView titleText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.subtitle = subtitleText;
    this.title = titleText;
    this.closeIcon = closeIcon;
  }

  public static WishSaverDeliveryFrequencyBottomSheetBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WishSaverDeliveryFrequencyBottomSheetBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (WishSaverDeliveryFrequencyBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wish_saver_delivery_frequency_bottom_sheet, root, attachToRoot, component);
  }
}
