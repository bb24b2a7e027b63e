/*
 * Holds four views as public final fields, set once by the constructor that a subclass calls after
 * mapping its layout. ViewDataBinding keeps the root view and the binding component.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The abstract binding that InstructionsBindingImpl fills in: the layout's views as fields.
 */
public abstract class InstructionsBinding extends ViewDataBinding {
  @NonNull
  public final AutoReleasableImageView circle;

  @NonNull
  public final ThemedTextView instructionsHeader;

  @NonNull
  public final ThemedTextView instructionsText;

  @NonNull
  public final ThemedTextView listNumber;

  /**
   * Arguments must come in field order: circle, header, text, list number. The three text views
   * share one type, so a misordered call still compiles.
   */
  protected InstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoReleasableImageView circle,
      ThemedTextView instructionsHeader,
      ThemedTextView instructionsText,
      ThemedTextView listNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.instructionsHeader = instructionsHeader;
    this.instructionsText = instructionsText;
    this.listNumber = listNumber;
  }
}
