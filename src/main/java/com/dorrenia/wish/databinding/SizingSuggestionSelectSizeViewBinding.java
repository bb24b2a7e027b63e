/*
 * Binds the sizing_suggestion_select_size_view layout to an AutoReleasableImageView, a
 * RecyclerView and a ThemedTextView title. The three-argument inflate fills in the default binding
 * component and hands off to the four-argument form, which inflates the layout resource and casts
 * it to this binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizingSuggestionSelectSizeViewBinding extends ViewDataBinding {
  public final AutoReleasableImageView image;

  public final RecyclerView recyclerView;

  public final ThemedTextView title;

  /**
   * image is the last parameter though it is declared first among the fields, and titleText is
   * stored as title. A subclass must pass the views in this parameter order.
   */
  protected SizingSuggestionSelectSizeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ThemedTextView titleText,
      AutoReleasableImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recyclerView = recyclerView;
    this.title = titleText;
  }

  public static SizingSuggestionSelectSizeViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SizingSuggestionSelectSizeViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SizingSuggestionSelectSizeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sizing_suggestion_select_size_view, root, attachToRoot, component);
  }
}
