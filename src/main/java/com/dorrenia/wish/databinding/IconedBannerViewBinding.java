/*
 * Inflates iconed_banner_view and returns the binding typed as this class. The two network icons,
 * the image and the title and subtitle text fields live in IconedBannerBinding. The overloads
 * without a component use DataBindingUtil's default component and call the deprecated ones. Those
 * call ViewDataBinding.inflateInternal with this layout's id.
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

/**
 * The binding of iconed_banner_view under the name that the views use; the generated class for the
 * layout extends it.
 */
public abstract class IconedBannerViewBinding extends IconedBannerBinding {
  /**
   * Views reach IconedBannerBinding in one fixed order: icon image, image view, end icon, title,
   * subtitle. Two pairs share a type, so swapping either pair compiles but binds the wrong view.
   */
  protected IconedBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView iconImage,
      AutoReleasableImageView imageView,
      NetworkImageView endIcon,
      ThemedTextView titleText,
      ThemedTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount, iconImage, imageView, endIcon, titleText, subtitleText);
  }

  /**
   * attachToRoot decides whether the view is added to root; root also supplies its layout params.
   */
  @NonNull
  public static IconedBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconedBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IconedBannerViewBinding>inflateInternal(inflater, R.layout.iconed_banner_view, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent and without attaching, for callers that place it themselves.
   */
  @NonNull
  public static IconedBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IconedBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IconedBannerViewBinding>inflateInternal(inflater, R.layout.iconed_banner_view, null, false, component);
  }
}
