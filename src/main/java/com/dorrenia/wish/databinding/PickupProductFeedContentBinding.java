/*
 * Binds the pickup product feed content layout. It has a zip code header, a postal code request
 * view with a submit button, two scroll views, and splash and empty views. inflate supplies the
 * default binding component to inflateWithBindingComponent, which inflates the layout and casts
 * the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.blue.BluePickupZipcodeHeaderView;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.view.RequestPostalCodeView;

public abstract class PickupProductFeedContentBinding extends ViewDataBinding {
  /**
   * Set from the second ScrollView argument, while scrollView comes from the first, so swapping
   * them swaps the two fields.
   */
  public final ScrollView contentScrollView;
  
  public final BluePickupZipcodeHeaderView zipcodeHeader;
  
  public final RequestPostalCodeView postalCodeView;
  
  public final ScrollView scrollView;
  
  public final ThemedButton submitButton;

  /**
   * Kept as a plain View, so callers show or hide it as a whole through its visibility.
   */
  public final View splashGroup;

  public final View emptyGroup;
  
  /**
   * Each argument except the LinearLayout lands in one field. splashGroup and emptyGroup are the
   * last two arguments.
   */
  protected PickupProductFeedContentBinding(Object paramObject, View paramView, int paramInt, ThemedButton paramThemedButton, ScrollView paramScrollView1, RequestPostalCodeView paramRequestPostalCodeView, ScrollView paramScrollView2, LinearLayout paramLinearLayout, BluePickupZipcodeHeaderView paramBluePickupZipcodeHeaderView, View splashGroup, View emptyGroup) {
    super(paramObject, paramView, paramInt);
    this.submitButton = paramThemedButton;
    this.scrollView = paramScrollView1;
    this.postalCodeView = paramRequestPostalCodeView;
    this.contentScrollView = paramScrollView2;
    this.zipcodeHeader = paramBluePickupZipcodeHeaderView;
    this.splashGroup = splashGroup;
    this.emptyGroup = emptyGroup;
  }
  
  /**
   * Uses the default binding component.
   */
  public static PickupProductFeedContentBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The attach flag decides whether the inflated content joins the parent right away.
   */
  @Deprecated
  public static PickupProductFeedContentBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (PickupProductFeedContentBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.blue_pickup_product_feed_content, paramViewGroup, paramBoolean, paramObject);
  }
}
