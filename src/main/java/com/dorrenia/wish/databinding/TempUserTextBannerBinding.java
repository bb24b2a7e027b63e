/*
 * Abstract binding for the temp_user_text_banner_view layout: two ImageView fields around one
 * ThemedTextView. A subclass passes the views to the constructor. inflate, or inflateWithComponent
 * with a caller's component, creates the binding through ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class TempUserTextBannerBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ImageView rightIcon;

  public final ThemedTextView text;

  /**
   * The arguments are renamed when stored: leftIcon becomes icon and bannerText becomes text,
   * while rightIcon keeps its name.
   */
  protected TempUserTextBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ThemedTextView bannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = leftIcon;
    this.rightIcon = rightIcon;
    this.text = bannerText;
  }

  public static TempUserTextBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() and keeps the caller's root and attach
    // choice.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TempUserTextBannerBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Whatever binding is built for this layout is returned as this abstract type.
    return (TempUserTextBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.temp_user_text_banner_view, root, attachToRoot, component);
  }
}
