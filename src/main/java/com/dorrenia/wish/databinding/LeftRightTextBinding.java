/*
 * Holds a left and a right text view from the left_right_text layout. A subclass supplies them by
 * position, and inflate creates an instance from that layout and casts it.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class LeftRightTextBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView leftText;

  @NonNull
  public final ThemedTextView rightText;

  /**
   * logText is stored as leftText and nameText as rightText. Both are ThemedTextView, so swapping
   * the arguments compiles and reverses the two sides.
   */
  protected LeftRightTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView logText, ThemedTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = logText;
    this.rightText = nameText;
  }

  @NonNull
  public static LeftRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException unless the left_right_text binding is a LeftRightTextBinding.
    return (LeftRightTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.left_right_text, root, attachToRoot, component);
  }
}
