/*
 * Holds final references to two text views, an AutoReleasableImageView and a text view kept as
 * refreshButton, all passed in by a concrete subclass; there is no inflate method here.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class TextAndImageViewBinding extends ViewDataBinding
{
  @NonNull
  public final AutoReleasableImageView errorImage;

  @NonNull
  public final ThemedTextView refreshButton;

  @NonNull
  public final ThemedTextView titleText;
  
  @NonNull
  public final ThemedTextView messageText;

  protected TextAndImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, ThemedTextView messageText, AutoReleasableImageView image, ThemedTextView refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    // The image parameter is stored as errorImage.
    this.errorImage = image;
    // refreshButton is a ThemedTextView, so clicks on it go through an ordinary View click
    // listener.
    this.refreshButton = refreshButton;
  }
}
