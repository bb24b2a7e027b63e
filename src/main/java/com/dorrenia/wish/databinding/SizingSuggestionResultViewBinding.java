/*
 * Holds the views of the sizing suggestion result layout: an edit button, a loading spinner, a
 * result list, and empty-state and title texts. It inflates that layout through the data binding
 * library and assigns nothing to the views, so showing the spinner, list or empty text is left to
 * the caller.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizingSuggestionResultViewBinding extends ViewDataBinding {

  @NonNull
  public final ThemedTextView editButton;

  @NonNull
  public final PrimaryProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ThemedTextView emptyText;

  @NonNull
  public final ThemedTextView itemsTitle;

  /**
   * editButton, emptyText and itemsTitle are all ThemedTextView and adjacent, so a wrong argument
   * order compiles but binds the wrong views.
   */
  protected SizingSuggestionResultViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView editButton, ThemedTextView emptyText,
      ThemedTextView itemsTitle, PrimaryProgressBar loadingSpinner, RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.loadingSpinner = loadingSpinner;
    this.resultList = resultList;
    this.emptyText = emptyText;
    this.itemsTitle = itemsTitle;
  }

  @NonNull
  public static SizingSuggestionResultViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SizingSuggestionResultViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates the layout and returns its registered binding.
    return ViewDataBinding.<SizingSuggestionResultViewBinding>inflateInternal(inflater, R.layout.sizing_suggestion_result_view, root, attachToRoot, component);
  }
}
