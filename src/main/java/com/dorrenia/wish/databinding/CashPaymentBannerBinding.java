/*
 * Exposes the banner text and the root ConstraintLayout of the cart cash payment banner layout,
 * and inflates that layout with data binding. inflate supplies the default binding component to
 * inflateWithBindingComponent, which asks inflateInternal for the layout's binding and casts it to
 * this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CashPaymentBannerBinding extends ViewDataBinding {
  public final ThemedTextView bannerText;
  
  public final ConstraintLayout rootLayout;
  
  /**
   * Of the views passed in, the text view is kept as bannerText and the ConstraintLayout as
   * rootLayout. The fields are final, so they point at these views for the binding's whole life.
   */
  protected CashPaymentBannerBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, ThemedTextView paramThemedTextView, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, paramInt);
    this.bannerText = paramThemedTextView;
    this.rootLayout = paramConstraintLayout;
  }
  
  /**
   * Uses the component DataBindingUtil holds as its default at the time of the call.
   */
  public static CashPaymentBannerBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The Object parameter is handed to inflateInternal as the binding component for the new
   * binding.
   */
  @Deprecated
  public static CashPaymentBannerBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (CashPaymentBannerBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.cart_items_header_cash_payment_banner_view, paramViewGroup, paramBoolean, paramObject);
  }
}
