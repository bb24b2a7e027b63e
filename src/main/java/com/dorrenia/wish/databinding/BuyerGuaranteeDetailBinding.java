/*
 * Exposes a collapsable container, a section banner and a divider view from the
 * buyer_guarantee_detail_view layout. The protected constructor stores the views a subclass passes
 * in, and the static inflate methods build the binding from the layout. The three-argument
 * overload supplies the default binding component to the four-argument one.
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
import com.dorrenia.wish.activity.productdetails.CollapsableContainer;
import com.dorrenia.wish.activity.productdetails.DetailSectionBanner;

public abstract class BuyerGuaranteeDetailBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CollapsableContainer collapsableContainer;

  @NonNull
  public final DetailSectionBanner sectionBanner;

  /**
   * The views are stored under their own parameter names, in any order the subclass passes them.
   */
  protected BuyerGuaranteeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsableContainer collapsableContainer, DetailSectionBanner sectionBanner, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsableContainer = collapsableContainer;
    this.sectionBanner = sectionBanner;
    this.divider = divider;
  }

  @NonNull
  public static BuyerGuaranteeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so the parent must be non-null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuyerGuaranteeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates buyer_guarantee_detail_view via inflateInternal; with attachToRoot false the view
    // is returned unattached.
    return ViewDataBinding.<BuyerGuaranteeDetailBinding>inflateInternal(inflater, R.layout.buyer_guarantee_detail_view, root, attachToRoot, component);
  }
}
