/*
 * Holds references to the five views of the overdue_payment_header layout: an icon image, a title,
 * a subtitle, a description and a pay-now text view. inflate with three arguments supplies
 * DataBindingUtil's default component and forwards to the four-argument form. That form inflates
 * R.layout.overdue_payment_header through ViewDataBinding.inflateInternal. Callers fill in the
 * content through the public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OverduePaymentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AutoReleasableImageView iconImage;
  @NonNull
  public final ThemedTextView payNowButton;
  @NonNull
  public final ThemedTextView description;
  @NonNull
  public final ThemedTextView subtitleText;
  @NonNull
  public final ThemedTextView title;

  /**
   * The titleText argument is stored in the title field; the other four arguments keep their
   * names.
   */
  protected OverduePaymentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, AutoReleasableImageView iconImage, ThemedTextView subtitleText,
      ThemedTextView payNowButton, ThemedTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.payNowButton = payNowButton;
    this.description = description;
    this.subtitleText = subtitleText;
    this.title = titleText;
  }

  @NonNull
  public static OverduePaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverduePaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated header to root, which must then be non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.overdue_payment_header, root, attachToRoot, component);
  }
}
