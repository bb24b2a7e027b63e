/*
 * Binds the pay-in-four banner layout, which has an icon, a title, a conditions text and a footer
 * text. inflate uses the default binding component and delegates to inflateWithBindingComponent,
 * which inflates the layout and casts the binding to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class KlarnaPayInFourBannerBinding extends ViewDataBinding {
  public final ImageView iconImage;
  
  public final ThemedTextView payInFourConditions;
  
  public final ThemedTextView titleText;
  
  public final ThemedTextView footerText;
  
  /**
   * Argument order differs from field order: the first text view is the title, then come the icon,
   * the conditions text and the footer.
   */
  protected KlarnaPayInFourBannerBinding(Object paramObject, View paramView, int paramInt, ThemedTextView paramThemedTextView1, ImageView paramImageView, ThemedTextView paramThemedTextView2, ThemedTextView paramThemedTextView3) {
    super(paramObject, paramView, paramInt);
    this.titleText = paramThemedTextView1;
    this.iconImage = paramImageView;
    this.payInFourConditions = paramThemedTextView2;
    this.footerText = paramThemedTextView3;
  }
  
  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  public static KlarnaPayInFourBannerBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Attaches the inflated root to the parent only when the boolean is true.
   */
  @Deprecated
  public static KlarnaPayInFourBannerBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (KlarnaPayInFourBannerBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.klarna_pay_in_four_banner, paramViewGroup, paramBoolean, paramObject);
  }
}
