/*
 * Holds final references to a NetworkImageView and to title and subtitle ThemedTextViews, set once
 * by the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class NetworkImageTwoTextBinding extends ViewDataBinding {
  public final NetworkImageView image;

  public final ThemedTextView subtitleText;

  public final ThemedTextView titleText;

  /**
   * The divider view is accepted as the first view argument but not stored, so callers can reach
   * it only through the root view.
   */
  protected NetworkImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, NetworkImageView image, ThemedTextView subtitleText,
      ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
