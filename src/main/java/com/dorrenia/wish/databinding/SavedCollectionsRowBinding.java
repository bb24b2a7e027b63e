/*
 * Keeps a RecyclerView plus title and subtitle text views from the saved_collections_row layout.
 * The three-argument inflate fills in DataBindingUtil's default component and calls the
 * four-argument overload, which builds the binding with ViewDataBinding.inflateInternal. A
 * concrete subclass's constructor sets the three final fields.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SavedCollectionsRowBinding extends ViewDataBinding {
  /**
   * This nested list needs its own LayoutManager and adapter from the caller before it shows any
   * item.
   */
  @NonNull
  public final RecyclerView collectionsList;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView subtitle;

  /**
   * title and subtitle share a type, so only argument position keeps them apart.
   */
  protected SavedCollectionsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView collectionsList, ThemedTextView title, ThemedTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionsList = collectionsList;
    this.title = title;
    this.subtitle = subtitle;
  }

  @NonNull
  public static SavedCollectionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SavedCollectionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SavedCollectionsRowBinding>inflateInternal(inflater, R.layout.saved_collections_row, root, attachToRoot, component);
  }
}
