/*
 * Holds final references to an AutoReleasableImageView and a ThemedTextView that a concrete
 * subclass passes in; no inflate method exists here.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ImageAndTextViewBinding extends ViewDataBinding
{
  @NonNull
  public final AutoReleasableImageView image;

  @NonNull
  public final ThemedTextView text;

  protected ImageAndTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView image, ThemedTextView text, ThemedTextView extraText) {
    // Java requires this call first; it records the component, root view and local field count in
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }
}
