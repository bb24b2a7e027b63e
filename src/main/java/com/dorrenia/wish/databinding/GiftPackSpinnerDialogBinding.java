/*
 * Binds the gift pack spinner dialog layout. It covers the spinner container with its left and
 * right images, plus a result modal with its container, title, percentage, description and action
 * button. inflate uses the default binding component and delegates to inflateWithBindingComponent,
 * which inflates the dialog layout and casts the returned binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class GiftPackSpinnerDialogBinding extends ViewDataBinding {
  public final ThemedButton actionButton;
  
  public final RelativeLayout giftPackSpinnerResultModalContainer;
  
  public final AutoReleasableImageView leftImage;
  
  public final ThemedTextView giftPackSpinnerResultModalTitle;
  
  public final AutoReleasableImageView rightImage;
  
  public final ConstraintLayout giftPackSpinnerContainer;
  
  public final ThemedTextView giftPackSpinnerResultModalPercentage;
  
  public final ThemedTextView giftPackSpinnerResultModalDescription;
  
  /**
   * Arguments are matched by position, not by type alone. The ConstraintLayout becomes
   * giftPackSpinnerContainer and the second and third AutoReleasableImageViews become leftImage
   * and rightImage. The RelativeLayout becomes the modal container, and the second, third and
   * fourth text views become description, percentage and title, in that order. Reordering
   * same-typed arguments would put text into the wrong view with no compile error.
   */
  protected GiftPackSpinnerDialogBinding(Object paramObject, View paramView, int paramInt, AutoReleasableImageView paramAutoReleasableImageView1, ConstraintLayout paramConstraintLayout, ThemedTextView paramThemedTextView1, AutoReleasableImageView paramAutoReleasableImageView2, LinearLayout paramLinearLayout, AutoReleasableImageView paramAutoReleasableImageView3, RelativeLayout paramRelativeLayout, ThemedButton paramThemedButton, ThemedTextView paramThemedTextView2, ThemedTextView paramThemedTextView3, ThemedTextView paramThemedTextView4) {
    super(paramObject, paramView, paramInt);
    this.giftPackSpinnerContainer = paramConstraintLayout;
    this.leftImage = paramAutoReleasableImageView2;
    this.rightImage = paramAutoReleasableImageView3;
    this.giftPackSpinnerResultModalContainer = paramRelativeLayout;
    this.actionButton = paramThemedButton;
    this.giftPackSpinnerResultModalDescription = paramThemedTextView2;
    this.giftPackSpinnerResultModalPercentage = paramThemedTextView3;
    this.giftPackSpinnerResultModalTitle = paramThemedTextView4;
  }
  
  /**
   * Supplies the default component, so this is the usual entry point.
   */
  public static GiftPackSpinnerDialogBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The attach flag decides whether the dialog root is added to the given parent.
   */
  @Deprecated
  public static GiftPackSpinnerDialogBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (GiftPackSpinnerDialogBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.gift_pack_spinner_dialog_fragment, paramViewGroup, paramBoolean, paramObject);
  }
}
