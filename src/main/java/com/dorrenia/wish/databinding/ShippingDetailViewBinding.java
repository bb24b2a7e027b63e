/*
 * Binds the shipping_detail_view layout and exposes a CollapsableContainer, a
 * ShippingStaticSection and a divider View as final fields. The three-argument inflate uses
 * DataBindingUtil's default component and passes control to the four-argument overload, which
 * inflates the layout and casts the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.CollapsableContainer;
import com.dorrenia.wish.activity.productdetails.ShippingStaticSection;

public abstract class ShippingDetailViewBinding extends ViewDataBinding {
  public final CollapsableContainer container;

  public final View divider;

  public final ShippingStaticSection shippingSection;

  /**
   * shippingSection comes before divider in the parameter list, though it is declared after it
   * among the fields. Each argument is stored in the field of the same name.
   */
  protected ShippingDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsableContainer container, ShippingStaticSection shippingSection, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shippingSection = shippingSection;
    this.divider = divider;
  }

  public static ShippingDetailViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShippingDetailViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ShippingDetailViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shipping_detail_view, root, attachToRoot, component);
  }
}
