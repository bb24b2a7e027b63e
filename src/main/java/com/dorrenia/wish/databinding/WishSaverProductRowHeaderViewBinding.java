/*
 * Holds the two title text views of a product row header. inflate inflates the header layout
 * through the data binding runtime and returns the concrete subclass, which stores both views
 * through the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class WishSaverProductRowHeaderViewBinding extends ViewDataBinding {
  public final ThemedTextView titleText;

  public final ThemedTextView wishSaverTitle;

  protected WishSaverProductRowHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText, ThemedTextView wishSaverTitle) {
    // _root becomes the header's root view; _localFieldCount sizes the superclass's observer
    // storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.wishSaverTitle = wishSaverTitle;
  }

  public static WishSaverProductRowHeaderViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the default component registered on DataBindingUtil, which is null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WishSaverProductRowHeaderViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // parent supplies the header's layout params; the header is attached to parent only when
    // attachToParent is true.
    return inflateInternal(inflater, R.layout.wish_saver_product_row_header_view, parent, attachToParent, component);
  }
}
