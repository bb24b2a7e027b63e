/*
 * Abstract binding base for a layout built around one themed text view; its constructor forwards
 * the runtime arguments to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ThemedTextViewBinding extends ViewDataBinding {
  protected ThemedTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
