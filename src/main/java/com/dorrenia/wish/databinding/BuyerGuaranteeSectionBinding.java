/*
 * Gives code typed access to the title and description text views of the buyer guarantee section
 * layout, and inflates that layout through the data binding library. inflate forwards to
 * inflateWithBindingComponent with the default binding component. The concrete subclass that
 * inflateInternal returns passes the views into the constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BuyerGuaranteeSectionBinding extends ViewDataBinding {
  public final ThemedTextView descriptionText;
  
  public final ThemedTextView titleText;
  
  /**
   * The first text view is stored as titleText and the second as descriptionText, so swapping the
   * arguments swaps which view gets the title.
   */
  protected BuyerGuaranteeSectionBinding(Object paramObject, View paramView, int paramInt, ThemedTextView paramThemedTextView1, ThemedTextView paramThemedTextView2) {
    super(paramObject, paramView, paramInt);
    this.titleText = paramThemedTextView1;
    this.descriptionText = paramThemedTextView2;
  }
  
  public static BuyerGuaranteeSectionBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When the boolean is true the new root is added to the parent. The cast throws
   * ClassCastException if the layout's binding is not a subclass of this type.
   */
  @Deprecated
  public static BuyerGuaranteeSectionBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (BuyerGuaranteeSectionBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.buyer_guarantee_modular_section, paramViewGroup, paramBoolean, paramObject);
  }
}
