/*
 * Wraps a layout with one addressable view, a RecyclerView. inflate inflates the layout through
 * the data binding runtime and returns the concrete subclass that supplies the list to the
 * protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;

public abstract class UgcFeedViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected UgcFeedViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // _localFieldCount sizes the superclass's observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static UgcFeedViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, null unless set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UgcFeedViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // The list is added to parent only when attachToParent is true.
    return inflateInternal(inflater, R.layout.ugc_feed_view, parent, attachToParent, component);
  }
}
