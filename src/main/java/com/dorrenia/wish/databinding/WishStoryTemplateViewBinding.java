/*
 * Holds the views of the story template layout and inflates that layout through the data binding
 * library. The views are two dividers, a chevron, two image views, a bottom overlay image, and
 * title and subtitle texts. The protected constructor stores each view it is given, and nothing
 * here changes view state.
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

public abstract class WishStoryTemplateViewBinding extends ViewDataBinding {

  @NonNull
  public final ThemedTextView subtitle;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AutoReleasableImageView chevronUp;

  @NonNull
  public final AutoReleasableImageView circlePosterImageContainer;

  @NonNull
  public final NetworkImageView networkImage;

  @NonNull
  public final android.widget.ImageView bottomOverlay;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final View topDivider;

  /**
   * topDivider and bottomDivider are adjacent arguments of the same type, so swapping them
   * compiles and silently exchanges the fields.
   */
  protected WishStoryTemplateViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoReleasableImageView chevronUp, View topDivider,
      View bottomDivider, AutoReleasableImageView circlePosterImageContainer, NetworkImageView networkImage,
      android.widget.ImageView bottomOverlay, ThemedTextView titleText, ThemedTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronUp = chevronUp;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.circlePosterImageContainer = circlePosterImageContainer;
    this.networkImage = networkImage;
    this.bottomOverlay = bottomOverlay;
    // titleText is the only parameter stored under another name.
    this.title = titleText;
    this.subtitle = subtitle;
  }

  @NonNull
  public static WishStoryTemplateViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishStoryTemplateViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates the layout and returns its registered binding; with a null root nothing is
    // attached.
    return ViewDataBinding.<WishStoryTemplateViewBinding>inflateInternal(inflater, R.layout.wish_story_template_view, root, attachToRoot, component);
  }
}
