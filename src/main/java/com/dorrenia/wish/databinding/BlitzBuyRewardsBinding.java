/*
 * Gives the blitz_buy_rewards layout a binding type on top of TimedOfferBannerBinding, passing the
 * parent its nine views unchanged and adding no fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and the shorter one supplies the default
 * DataBindingComponent.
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
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

/**
 * The binding of blitz_buy_rewards under the name that the views use; the generated class for the
 * layout extends it.
 */
public abstract class BlitzBuyRewardsBinding extends TimedOfferBannerBinding {
  protected BlitzBuyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText,
      ThemedButton actionButton,
      ThemedTextView subtitleText,
      ThemedTextView priceText,
      ThemedTextView detailText,
      ThemedTextView footerText,
      TimerTextView timerText,
      ThemedTextView badgeText,
      ImageView image) {
    // Argument order must follow the parent's parameter list, since each view is passed
    // positionally.
    super(_bindingComponent, _root, _localFieldCount, titleText, actionButton, subtitleText, priceText, detailText, footerText, timerText, badgeText, image);
  }

  @NonNull
  public static BlitzBuyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlitzBuyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated binding is built; the type argument casts it to this
    // class.
    return ViewDataBinding.<BlitzBuyRewardsBinding>inflateInternal(inflater, R.layout.blitz_buy_rewards, root, attachToRoot, component);
  }
}
