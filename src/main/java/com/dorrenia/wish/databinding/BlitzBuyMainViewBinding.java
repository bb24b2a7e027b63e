/*
 * Exposes the views of the blitz_buy_main_view layout as typed fields. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates that layout and returns its binding. The
 * constructor, run by a concrete subclass, stores each view once in a final field. The rewardsPage
 * and spinnerPage fields are bindings in their own right, so their inner views are reached through
 * those objects.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;

public abstract class BlitzBuyMainViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * The RecyclerView shows nothing until the caller gives it a LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TimedOfferBannerBinding rewardsPage;

  @NonNull
  public final ImageTimerBaseBinding spinnerPage;

  protected BlitzBuyMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TimedOfferBannerBinding header,
      ImageTimerBaseBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = rootLayout;
    this.recycler = recyclerView;
    this.rewardsPage = header;
    this.spinnerPage = footer;
  }

  @NonNull
  public static BlitzBuyMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, and it may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BlitzBuyMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlitzBuyMainViewBinding>inflateInternal(inflater, R.layout.blitz_buy_main_view, root, attachToRoot, component);
  }
}
