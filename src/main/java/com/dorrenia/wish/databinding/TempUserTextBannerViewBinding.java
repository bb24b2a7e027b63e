/*
 * Exposes the icon, text and chevron of temp_user_text_banner_view as fields, and offers static
 * ways to get them, either by inflating the layout or by binding an existing view. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take a component. Those in turn call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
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

/**
 * The binding of temp_user_text_banner_view, holding the views that its view code reads.
 */
public abstract class TempUserTextBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ThemedTextView text;

  @NonNull
  public final ImageView chevron;

  protected TempUserTextBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      ThemedTextView text,
      ImageView chevron) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
    this.chevron = chevron;
  }

  @NonNull
  public static TempUserTextBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempUserTextBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TempUserTextBannerViewBinding>inflateInternal(inflater, R.layout.temp_user_text_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static TempUserTextBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TempUserTextBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is not attached and the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<TempUserTextBannerViewBinding>inflateInternal(inflater, R.layout.temp_user_text_banner_view, null, false, component);
  }

  public static TempUserTextBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempUserTextBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id, and the result is cast to this type.
    return (TempUserTextBannerViewBinding) bind(component, view, R.layout.temp_user_text_banner_view);
  }
}
