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
 * Binding for the story template view, with two images, a network image, dividers, an overlay and
 * text.
 */
public abstract class WishStoryTemplateViewBinding extends ViewDataBinding {

  @NonNull
  public final ThemedTextView bodyText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AutoReleasableImageView imageLeft;

  @NonNull
  public final AutoReleasableImageView imageRight;

  @NonNull
  public final NetworkImageView networkImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final View topDivider;

  /**
   * Each argument is stored under its own name. Positional order still matters to subclasses.
   */
  protected WishStoryTemplateViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoReleasableImageView imageLeft, View topDivider,
      View bottomDivider, AutoReleasableImageView imageRight, NetworkImageView networkImage,
      View overlayView, ThemedTextView titleText, ThemedTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.imageRight = imageRight;
    this.networkImage = networkImage;
    this.overlayView = overlayView;
    this.title = titleText;
    this.bodyText = bodyText;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static WishStoryTemplateViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates wish_story_template_view.
   */
  @NonNull
  @Deprecated
  public static WishStoryTemplateViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<WishStoryTemplateViewBinding>inflateInternal(inflater, R.layout.wish_story_template_view, root, attachToRoot, component);
  }
}
