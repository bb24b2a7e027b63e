/*
 * Holds a label and a value text view from the text_field_layout layout. Either inflate overload
 * returns a binding whose two fields the caller fills in.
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

public abstract class TextFieldLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView label;
  @NonNull
  public final ThemedTextView value;

  /**
   * The labelText argument is stored as label; value keeps its name.
   */
  protected TextFieldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView labelText, ThemedTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = labelText;
    this.value = value;
  }

  @NonNull
  public static TextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.text_field_layout. root and attachToRoot follow LayoutInflater rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.text_field_layout, root, attachToRoot, component);
  }
}
