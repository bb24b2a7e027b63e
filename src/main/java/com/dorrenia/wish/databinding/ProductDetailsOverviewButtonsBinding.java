/*
 * Holds final references to four FrameLayouts, two AutoReleasableImageViews, a plain ImageView and
 * a PrimaryProgressBar from product_details_overview_buttons, and inflates that layout. The frames
 * are named by corner and the images by position. The constructor takes them top to bottom: the
 * two top frames, top image, center image, the two bottom frames, bottom image and progress bar.
 * The shorter inflate forwards the default component to the four-argument one, which calls
 * inflateInternal and casts the result.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;

public abstract class ProductDetailsOverviewButtonsBinding extends ViewDataBinding
{
  @NonNull
  public final AutoReleasableImageView bottomImage;

  @NonNull
  public final FrameLayout bottomLeftFrame;

  @NonNull
  public final FrameLayout bottomRightFrame;

  @NonNull
  public final PrimaryProgressBar progressBar;

  @NonNull
  public final AutoReleasableImageView topImage;

  @NonNull
  public final FrameLayout topLeftFrame;

  @NonNull
  public final FrameLayout topRightFrame;

  /**
   * A plain ImageView, unlike the AutoReleasableImageView top and bottom images.
   */
  @NonNull
  public final ImageView centerImage;
  
  /**
   * The four frames share one type, and so do the two AutoReleasableImageViews. A subclass that
   * swaps two of them still compiles, but each field then refers to the other view.
   */
  protected ProductDetailsOverviewButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout topLeftFrame, FrameLayout topRightFrame,
      AutoReleasableImageView topImage,
      ImageView centerImage, FrameLayout bottomLeftFrame, FrameLayout bottomRightFrame,
      AutoReleasableImageView bottomImage, PrimaryProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLeftFrame = topLeftFrame;
    this.topRightFrame = topRightFrame;
    this.topImage = topImage;
    this.centerImage = centerImage;
    this.bottomLeftFrame = bottomLeftFrame;
    this.bottomRightFrame = bottomRightFrame;
    this.bottomImage = bottomImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProductDetailsOverviewButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers supply only inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailsOverviewButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by id; with attachToRoot true the result is added to
    // root.
    return (ProductDetailsOverviewButtonsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.product_details_overview_buttons, root, attachToRoot, bindingComponent);
  }
}
