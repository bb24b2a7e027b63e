/*
 * Gives blitz_buy_spinner_view a binding type on top of ImageTimerBaseBinding and hands the parent
 * its seven views as they come. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout's id; the shorter one supplies the default DataBindingComponent.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

/**
 * The binding of blitz_buy_spinner_view under the name that the views use; the generated class for
 * the layout extends it.
 */
public abstract class BlitzBuySpinnerViewBinding extends ImageTimerBaseBinding {
  protected BlitzBuySpinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText,
      TimerTextView timerText,
      ImageView leftImage,
      ImageView rightImage,
      ThemedTextView subtitleText,
      ThemedTextView iconImage,
      ThemedTextView bannerImage) {
    // Views are passed positionally, so this order must match the parent's constructor; no fields
    // are added here.
    super(_bindingComponent, _root, _localFieldCount, titleText, timerText, leftImage, rightImage, subtitleText, iconImage, bannerImage);
  }

  @NonNull
  public static BlitzBuySpinnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlitzBuySpinnerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result is the binding generated for this layout id, cast to this class.
    return ViewDataBinding.<BlitzBuySpinnerViewBinding>inflateInternal(inflater, R.layout.blitz_buy_spinner_view, root, attachToRoot, component);
  }
}
