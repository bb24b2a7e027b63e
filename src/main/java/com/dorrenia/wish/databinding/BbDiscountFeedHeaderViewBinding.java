/*
 * Declares typed view fields for the discount feed header layout and two factory methods that
 * inflate that layout through the data binding runtime. The three-argument inflate passes the
 * process default binding component to the four-argument form. That form lets inflateInternal
 * create the concrete binding for the layout resource and cast it to this type. Each field is
 * final and is set once, when a concrete subclass calls the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class BbDiscountFeedHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final TimerTextView countdownTimer;

  @NonNull
  public final ThemedTextView discountText;

  @NonNull
  public final ThemedTextView caption;

  protected BbDiscountFeedHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ThemedTextView titleText, LinearLayout container,
      ThemedTextView subtitleText, TimerTextView countdownTimer, ThemedTextView discountText,
      ImageView rightIcon) {
    // _localFieldCount goes straight to the base class, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = discountText;
    this.title = titleText;
    this.subtitle = subtitleText;
    this.countdownTimer = countdownTimer;
    this.discountText = discountText;
  }

  @NonNull
  public static BbDiscountFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BbDiscountFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BbDiscountFeedHeaderViewBinding>inflateInternal(inflater, R.layout.bb_discount_feed_header_view, root, attachToRoot, component);
  }
}
