/*
 * Provides typed fields for a story header item (a frame background, a network-loaded image and a
 * name text) and inflates the wish_story_header_item layout through the data binding runtime's
 * inflateInternal. The three-argument inflate is the entry point and supplies the default binding
 * component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishStoryHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final NetworkImageView storyImage;

  @NonNull
  public final ThemedTextView name;

  protected WishStoryHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, NetworkImageView storyImage, ThemedTextView storyTitle) {
    // The frame passed as frameLayout is exposed as background, and the text passed as storyTitle
    // is exposed as name; callers reach them only through those field names.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = frameLayout;
    this.storyImage = storyImage;
    this.name = storyTitle;
  }

  @NonNull
  public static WishStoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishStoryHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WishStoryHeaderItemBinding>inflateInternal(inflater, R.layout.wish_story_header_item, root, attachToRoot, component);
  }
}
