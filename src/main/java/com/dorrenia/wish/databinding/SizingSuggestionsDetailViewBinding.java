/*
 * Exposes a SizingSuggestionsView and a title text view from the sizing_suggestions_detail_view
 * layout. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument overload, which inflates that layout with ViewDataBinding.inflateInternal and
 * returns the binding. A concrete subclass's constructor fills both final fields.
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
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizingSuggestionsDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final SizingSuggestionsView suggestionsView;

  @NonNull
  public final ThemedTextView title;

  protected SizingSuggestionsDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SizingSuggestionsView suggestionsView, ThemedTextView title) {
    // ViewDataBinding keeps _root as the view that getRoot() returns for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionsView = suggestionsView;
    this.title = title;
  }

  @NonNull
  public static SizingSuggestionsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, null, true) inflates without attaching, since attaching needs a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SizingSuggestionsDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SizingSuggestionsDetailViewBinding>inflateInternal(inflater, R.layout.sizing_suggestions_detail_view, root, attachToRoot, component);
  }
}
