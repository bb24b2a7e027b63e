package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Holds typed references to the row views; it declares no variables.
 */
public abstract class ImageTextRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ThemedTextView primaryText;

  @NonNull
  public final ThemedTextView secondaryText;

  @NonNull
  public final ThemedTextView tertiaryText;

  /**
   * The icon parameter is accepted but never stored; only iconView is kept.
   */
  protected ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ThemedTextView primaryText, View divider, ThemedTextView secondaryText,
      ThemedTextView tertiaryText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.divider = divider;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.iconView = iconView;
  }
}
