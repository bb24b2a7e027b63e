/*
 * Holds the header and description text views of title_description_text and inflates that layout.
 * The three-argument inflate forwards DataBindingUtil's default component to the four-argument
 * one, which calls inflateInternal and casts the result to this type.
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

public abstract class TitleDescriptionTextBinding extends ViewDataBinding
{
  @NonNull
  public final ThemedTextView descriptionText;

  @NonNull
  public final ThemedTextView headerText;
  
  /**
   * Both parameters are ThemedTextViews, so a subclass that swaps them compiles but puts the
   * header view in descriptionText.
   */
  protected TitleDescriptionTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView headerText, ThemedTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.descriptionText = descriptionText;
  }
    
  @NonNull
  public static TitleDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static TitleDescriptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the layout's binding is not of this type.
    return (TitleDescriptionTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_description_text, root, attachToRoot, bindingComponent);
  }
}
