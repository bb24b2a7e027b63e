/*
 * Holds three views from browse_by_store_header_view: a plain header view, a RecyclerView and a
 * title text. A subclass constructor supplies them, and callers obtain an instance through
 * inflate, which picks the layout resource and casts the resulting binding.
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

public abstract class BrowseByStoreHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ThemedTextView titleText;

  /**
   * Views are matched by position. headerView is typed as plain View, so any view passed first
   * compiles and is stored there; only the order of the arguments keeps the fields pointing at the
   * right views.
   */
  protected BrowseByStoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RecyclerView recycler, ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recycler = recycler;
    this.titleText = titleText;
  }

  @NonNull
  public static BrowseByStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so it behaves like the deprecated
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseByStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates browse_by_store_header_view into root, attached only when attachToRoot is true. The
    // cast throws ClassCastException if that layout's binding is not this type.
    return (BrowseByStoreHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.browse_by_store_header_view, root, attachToRoot, component);
  }
}
