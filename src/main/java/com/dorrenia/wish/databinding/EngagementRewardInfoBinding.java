/*
 * Binds the engagement reward info bottom sheet layout and keeps its container, image, timer and
 * title views as public fields. inflate and the deprecated inflateWithBindingComponent both end in
 * inflateInternal with that layout's id. The returned binding is cast to this abstract type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class EngagementRewardInfoBinding extends ViewDataBinding {
  public final LinearLayout container;
  
  public final AutoReleasableImageView imageView;
  
  public final TimerTextView timer;
  
  public final ThemedTextView title;
  
  /**
   * Picks fields by type from a longer argument list. The LinearLayout becomes container, the
   * TimerTextView timer, the ThemedTextView title and the AutoReleasableImageView imageView.
   */
  protected EngagementRewardInfoBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, ConstraintLayout paramConstraintLayout, TimerTextView paramTimerTextView, ThemedTextView paramThemedTextView, View paramView1, View paramView2, AutoReleasableImageView paramAutoReleasableImageView) {
    super(paramObject, paramView, paramInt);
    this.container = paramLinearLayout;
    this.timer = paramTimerTextView;
    this.title = paramThemedTextView;
    this.imageView = paramAutoReleasableImageView;
  }
  
  /**
   * Passes the default binding component, so callers need not supply one.
   */
  public static EngagementRewardInfoBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The attach flag controls whether the root is added to the parent during inflation.
   */
  @Deprecated
  public static EngagementRewardInfoBinding inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (EngagementRewardInfoBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.engagement_reward_info_bottom_sheet, paramViewGroup, paramBoolean, paramObject);
  }
}
