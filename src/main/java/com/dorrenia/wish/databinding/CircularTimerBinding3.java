/*
 * Binds the circular timer layout and exposes its CircularProgressView and TimerTextView, so
 * callers can drive the ring and the countdown text from one object. inflate uses the default
 * binding component and delegates to inflateWithBindingComponent, which inflates the layout and
 * casts the binding it gets back.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.engagementreward.powerhour.timer.CircularProgressView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class CircularTimerBinding3 extends ViewDataBinding {
  public final CircularProgressView progressView;
  
  public final TimerTextView timerText;
  
  /**
   * paramInt goes to ViewDataBinding as the count of observed local fields. The progress view and
   * the timer text are then stored in argument order.
   */
  protected CircularTimerBinding3(Object paramObject, View paramView, int paramInt, CircularProgressView paramCircularProgressView, TimerTextView paramTimerTextView) {
    super(paramObject, paramView, paramInt);
    this.progressView = paramCircularProgressView;
    this.timerText = paramTimerTextView;
  }
  
  public static CircularTimerBinding3 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflateWithBindingComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The attach flag decides whether the inflated root joins the parent. The result is cast to this
   * abstract type.
   */
  @Deprecated
  public static CircularTimerBinding3 inflateWithBindingComponent(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (CircularTimerBinding3)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.circular_timer_view, paramViewGroup, paramBoolean, paramObject);
  }
}
