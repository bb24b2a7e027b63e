/*
 * Binds the free_gift_store_ua_header layout to two ThemedTextView fields, description and title.
 * The three-argument inflate uses the default binding component and hands off to the four-argument
 * overload, which does the inflation and the cast.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class FreeGiftStoreUaHeaderBinding extends ViewDataBinding {
  public final ThemedTextView description;

  public final ThemedTextView title;

  /**
   * The titleText parameter is stored as title, so callers reach the header's title view through
   * the title field.
   */
  protected FreeGiftStoreUaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView description, ThemedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = titleText;
  }

  public static FreeGiftStoreUaHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreeGiftStoreUaHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FreeGiftStoreUaHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.free_gift_store_ua_header, root, attachToRoot, component);
  }
}
