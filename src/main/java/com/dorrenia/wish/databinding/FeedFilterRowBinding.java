/*
 * Exposes the single RecyclerView of the feed_filter_row_view layout. The protected constructor
 * stores the recycler a subclass passes in, and the inflate methods create the binding from the
 * layout. The short overload fills in the default binding component.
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

public abstract class FeedFilterRowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected FeedFilterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The recyclerView argument is stored as the recycler field.
    this.recycler = recyclerView;
  }

  @NonNull
  public static FeedFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and requires a non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates feed_filter_row_view through inflateInternal and returns the typed binding.
    return ViewDataBinding.<FeedFilterRowBinding>inflateInternal(inflater, R.layout.feed_filter_row_view, root, attachToRoot, component);
  }
}
