/*
 * Abstract binding base that exposes the views of a scrolling form as public final fields, filled
 * once by the protected constructor: a title, an input, label, helper and error text, and the
 * ScrollView. It declares no inflate methods, so an instance exists only through a subclass that
 * calls this constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ScrollFormBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedEditText inputText;

  @NonNull
  public final ThemedTextView labelText;

  @NonNull
  public final ThemedTextView helperText;

  @NonNull
  public final ThemedTextView errorText;

  @NonNull
  public final ScrollView scrollView;

  protected ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView titleText, ThemedEditText inputText, ThemedTextView labelText,
      ThemedTextView helperText, ThemedTextView errorText, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.inputText = inputText;
    this.labelText = labelText;
    this.helperText = helperText;
    this.errorText = errorText;
    this.scrollView = scrollView;
  }
}
