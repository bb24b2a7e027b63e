/*
 * Keeps typed references to a network image, a badge image and a title from the
 * buyer_guarantee_banner_view layout. Callers use the three-argument inflate, which supplies
 * DataBindingUtil's default component and delegates to the deprecated four-argument overload,
 * which inflates the layout through ViewDataBinding.inflateInternal. The constructor copies each
 * view into a final field, so the references never change for the life of the binding.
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
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BuyerGuaranteeBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView image;

  @NonNull
  public final AutoReleasableImageView badge;

  @NonNull
  public final ThemedTextView title;

  protected BuyerGuaranteeBannerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NetworkImageView image, AutoReleasableImageView badge,
      ThemedTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.badge = badge;
    this.title = title;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies LayoutParams for the inflated
   * view. With a null root, attachToRoot has no effect and the view is left unattached.
   */
  @NonNull
  public static BuyerGuaranteeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BuyerGuaranteeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyerGuaranteeBannerViewBinding>inflateInternal(inflater, R.layout.buyer_guarantee_banner_view, root, attachToRoot, component);
  }
}
