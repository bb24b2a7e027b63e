/*
 * Binds the info_splash_dialog layout, whose single referenced view is an IconedBannerView, and
 * inflates it. The three-argument inflate forwards DataBindingUtil's default component to the
 * four-argument one, which calls inflateInternal and casts the result to this type.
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
import com.dorrenia.wish.dialog.payments.IconedBannerView;

public abstract class InfoSplashDialogBinding extends ViewDataBinding
{
  @NonNull
  public final IconedBannerView banner;

  protected InfoSplashDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconedBannerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    // The banner is the only view reached through a field; any other view of the layout is found
    // through getRoot().
    this.banner = banner;
  }

  @NonNull
  public static InfoSplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoSplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false the layout is inflated detached, without layout
    // parameters from a parent.
    return (InfoSplashDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.info_splash_dialog, root, attachToRoot, bindingComponent);
  }
}
