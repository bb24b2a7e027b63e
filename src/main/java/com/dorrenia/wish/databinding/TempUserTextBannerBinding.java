package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Abstract holder for the banner's two icons and its text.
 */
public abstract class TempUserTextBannerBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ThemedTextView bannerText;

  /**
   * Stores the left icon, right icon and text in that order. Swapping the arguments swaps the
   * fields.
   */
  protected TempUserTextBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, ThemedTextView bannerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bannerText = bannerText;
  }

  public static TempUserTextBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from androidx.databinding.e_2.g() and keeps the caller's root and attach
    // choice.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.e_2.g());
  }

  @Deprecated
  public static TempUserTextBannerBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on R.layout.temp_user_text_banner_view being bound to this class.
    return (TempUserTextBannerBinding) ViewDataBinding.r(inflater, R.layout.temp_user_text_banner_view, root, attachToRoot, component);
  }
}
