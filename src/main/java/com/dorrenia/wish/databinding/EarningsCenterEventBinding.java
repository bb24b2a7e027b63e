/*
 * Exposes the description, image, subtitle and title views of the earnings center event layout,
 * each received by position from the generated subclass and stored unchanged. Both inflate
 * overloads end in inflateInternal with the earnings_center_event layout, and the three-argument
 * form supplies DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.StaticNetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EarningsCenterEventBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ThemedTextView description;
  @NonNull
  public final StaticNetworkImageView image;
  @NonNull
  public final ThemedTextView subtitle;
  @NonNull
  public final ThemedTextView title;
  /**
   * Parameters come in the same order as the fields, so a subclass passes description, image,
   * subtitle and title in that order.
   */
  protected EarningsCenterEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView description, StaticNetworkImageView image,
      ThemedTextView subtitle, ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
  @NonNull
  public static EarningsCenterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EarningsCenterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the result is not added to root and the caller must attach it.
    return androidx.databinding.ViewDataBinding.<EarningsCenterEventBinding>inflateInternal(inflater, R.layout.earnings_center_event, root, attachToRoot, component);
  }
}
