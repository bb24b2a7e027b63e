/*
 * Abstract binding for a layout with two text views; its constructor forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView firstText, ThemedTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
