/*
 * Keeps final references to a NetworkImageView and three ThemedTextViews (action, subtitle and
 * title); a subclass builds the binding through the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ImageThreeTextBinding extends ViewDataBinding {
  public final ThemedTextView actionText;

  public final NetworkImageView image;

  public final ThemedTextView subtitleText;

  public final ThemedTextView titleText;

  /**
   * verticalCenterGuideline is accepted but not stored, so it can be reached only through the root
   * view.
   */
  protected ImageThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView image, ThemedTextView actionText, ThemedTextView subtitleText,
      Guideline verticalCenterGuideline, ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
