/*
 * Binds the offline cash payment form used in the cart. It exposes the choose-a-store body, a
 * label, a stores-near-you text, a description body, and two Groups for the details and the
 * footer. inflate uses the default binding component and delegates to inflateWithBindingComponent,
 * which inflates the form layout and casts the binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OfflineCashPaymentFormBinding extends ViewDataBinding {
  public final LinearLayout chooseBody;
  
  /**
   * Hiding or showing this Group changes all the views it references in one step; footerGroup
   * works the same way.
   */
  public final Group detailsGroup;
  
  public final Group footerGroup;
  
  public final ThemedTextView labelText;
  
  public final ThemedTextView descriptionBody;
  
  public final ThemedTextView chooseStoresNearYou;
  
  /**
   * Text views are taken by position: the first is the label, the second the stores-near-you text
   * and the fourth the description body. The first Group argument becomes detailsGroup and the
   * second footerGroup.
   */
  protected OfflineCashPaymentFormBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, Barrier paramBarrier, View paramView1, Group paramGroup1, ThemedTextView paramThemedTextView1, ThemedTextView paramThemedTextView2, ThemedTextView paramThemedTextView3, ThemedTextView paramThemedTextView4, View paramView2, Group paramGroup2, ThemedTextView paramThemedTextView5, View paramView3, View paramView4) {
    super(paramObject, paramView, paramInt);
    this.chooseBody = paramLinearLayout;
    this.detailsGroup = paramGroup1;
    this.labelText = paramThemedTextView1;
    this.chooseStoresNearYou = paramThemedTextView2;
    this.descriptionBody = paramThemedTextView4;
    this.footerGroup = paramGroup2;
  }
  
  /**
   * Supplies the default binding component, so callers pass only the inflater, parent and attach
   * flag.
   */
  public static OfflineCashPaymentFormBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When the attach flag is true, the form root is added to the given parent.
   */
  @Deprecated
  public static OfflineCashPaymentFormBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (OfflineCashPaymentFormBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.cart_fragment_payment_form_offline_cash, paramViewGroup, paramBoolean, paramObject);
  }
}
