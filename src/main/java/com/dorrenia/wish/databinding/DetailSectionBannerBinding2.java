/*
 * Binds the text and two side images of the detail_section_banner layout. Callers inflate through
 * the three-argument overload, which forwards the default binding component to the four-argument
 * one and on to ViewDataBinding.inflateInternal. The abstract class's constructor, run by a
 * concrete subclass, stores the three views in final fields.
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

public abstract class DetailSectionBannerBinding2 extends ViewDataBinding {
  @NonNull
  public final AutoReleasableImageView leftImage;

  @NonNull
  public final AutoReleasableImageView rightImage;

  @NonNull
  public final ThemedTextView text;

  /**
   * leftImage and rightImage share one type, so swapping those two arguments would still compile
   * but bind each field to the other view.
   */
  protected DetailSectionBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView leftImage, AutoReleasableImageView rightImage, ThemedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.text = text;
  }

  @NonNull
  public static DetailSectionBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DetailSectionBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailSectionBannerBinding2>inflateInternal(inflater, R.layout.detail_section_banner, root, attachToRoot, component);
  }
}
