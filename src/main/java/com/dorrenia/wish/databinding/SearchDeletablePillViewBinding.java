/*
 * Declares the two views of a search pill, a delete icon and a text label, and inflates the pill
 * layout as a standalone view. The concrete subclass fills these fields through the protected
 * constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SearchDeletablePillViewBinding extends ViewDataBinding {
  public final ImageView deleteIcon;

  public final ThemedTextView pillText;

  protected SearchDeletablePillViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteIcon, ThemedTextView pillText) {
    // _localFieldCount sizes the superclass's observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.pillText = pillText;
  }

  public static SearchDeletablePillViewBinding inflate(LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDeletablePillViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, LayoutInflater ignores the root's layout_* attributes, so the caller
    // must give the pill layout params when adding it to a container.
    return inflateInternal(inflater, R.layout.search_deletable_pill_view, null, false, component);
  }
}
