/*
 * Maps the shipping_modular_section layout to typed fields: text views, a RelativeLayout, two
 * LinearLayout columns, an UrgentInfoBannerView and a ShippingRowContainer. The three-argument
 * inflate supplies DataBindingUtil's default component and calls the four-argument overload, which
 * inflates the layout with ViewDataBinding.inflateInternal and returns the binding. The protected
 * constructor stores all nine views in final fields, which stay fixed afterwards.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.urgentinfobanner.UrgentInfoBannerView;
import com.dorrenia.wish.activity.productdetails.ShippingRowContainer;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ShippingModularSectionBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  /**
   * This is not the inflate methods' root parameter, which is the parent ViewGroup; this field
   * holds a RelativeLayout from the layout itself.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final UrgentInfoBannerView banner;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final ThemedTextView label;

  @NonNull
  public final ThemedTextView value;

  @NonNull
  public final ShippingRowContainer shippingRows;

  /**
   * Four ThemedTextView and two LinearLayout parameters sit side by side, so position alone keeps
   * title, subtitle, label, value and the two columns apart.
   */
  protected ShippingModularSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView title, RelativeLayout root, UrgentInfoBannerView banner,
      ThemedTextView subtitle, LinearLayout leftColumn, LinearLayout rightColumn,
      ThemedTextView label, ThemedTextView value, ShippingRowContainer shippingRows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.root = root;
    this.banner = banner;
    this.subtitle = subtitle;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.label = label;
    this.value = value;
    this.shippingRows = shippingRows;
  }

  @NonNull
  public static ShippingModularSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShippingModularSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShippingModularSectionBinding>inflateInternal(inflater, R.layout.shipping_modular_section, root, attachToRoot, component);
  }
}
