/*
 * Holds the two views of a sweepstakes feed banner, a countdown timer text and an image. inflate
 * inflates the banner layout through the data binding runtime and returns the concrete subclass,
 * which fills both fields through the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class SweepstakeFeedBannerViewBinding extends ViewDataBinding {
  public final TimerTextView sweepstakeCountdownView;

  public final AutoReleasableImageView sweepstakeCountdownViewImage;

  protected SweepstakeFeedBannerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimerTextView sweepstakeCountdownView, AutoReleasableImageView sweepstakeCountdownViewImage) {
    // _localFieldCount sizes the superclass's storage for observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.sweepstakeCountdownView = sweepstakeCountdownView;
    this.sweepstakeCountdownViewImage = sweepstakeCountdownViewImage;
  }

  public static SweepstakeFeedBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the default binding component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SweepstakeFeedBannerViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // With attachToParent false the banner is not added to parent, though parent still shapes its
    // layout params.
    return inflateInternal(inflater, R.layout.sweepstake_feed_banner_view, parent, attachToParent, component);
  }
}
