/*
 * Binds the closeable installments banner layout and exposes its icon image and the
 * InstallmentsBannerView. inflate supplies the default binding component to
 * inflateWithBindingComponent. That method inflates the layout through inflateInternal and casts
 * the binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.InstallmentsBannerView;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;

public abstract class InstallmentsBannerBinding2 extends ViewDataBinding {
  public final AutoReleasableImageView iconImage;
  
  public final InstallmentsBannerView installmentsBanner;
  
  /**
   * Stores the icon and the banner view in final public fields, so callers read the views
   * directly.
   */
  protected InstallmentsBannerBinding2(Object paramObject, View paramView, int paramInt, AutoReleasableImageView paramAutoReleasableImageView, InstallmentsBannerView paramInstallmentsBannerView, View paramView1) {
    super(paramObject, paramView, paramInt);
    this.iconImage = paramAutoReleasableImageView;
    this.installmentsBanner = paramInstallmentsBannerView;
  }
  
  /**
   * Passing a parent even when the flag is false lets the inflater give the root layout params
   * from that parent.
   */
  public static InstallmentsBannerBinding2 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The Object argument becomes the binding component of the new binding.
   */
  @Deprecated
  public static InstallmentsBannerBinding2 inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (InstallmentsBannerBinding2)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.brazil_installments_banner_closeable, paramViewGroup, paramBoolean, paramObject);
  }
}
