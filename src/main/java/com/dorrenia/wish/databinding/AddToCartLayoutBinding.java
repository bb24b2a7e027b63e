/*
 * Holds typed references to the views of the add_to_cart_layout resource: a LinearLayout
 * container, an ItemAddedHeaderView and a ModalNavigationHeader. Callers get an instance through
 * inflate. The three-argument form adds the default binding component and passes control to the
 * four-argument form. The constructor only stores the views it is handed and passes the component,
 * root and local field count to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.addtocart.ItemAddedHeaderView;
import com.dorrenia.wish.ui.view.ModalNavigationHeader;

public abstract class AddToCartLayoutBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ItemAddedHeaderView itemAddedHeader;

  public final ModalNavigationHeader navigationHeader;

  protected AddToCartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ItemAddedHeaderView itemAddedHeader,
      ModalNavigationHeader navigationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemAddedHeader = itemAddedHeader;
    this.navigationHeader = navigationHeader;
  }

  public static AddToCartLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so both overloads inflate the same layout the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddToCartLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AddToCartLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_to_cart_layout, root, attachToRoot, component);
  }
}
