/*
 * Abstract binding for the search_selectable_pill_view layout with one ThemedTextView, pillText.
 * Unlike the other inflate methods here, inflate takes only the inflater. As a result,
 * inflateWithComponent passes null and false to inflateInternal, and the view comes back without a
 * parent.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SearchSelectablePillBinding extends ViewDataBinding {
  public final ThemedTextView pillText;

  protected SearchSelectablePillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView pillText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pillText = pillText;
  }

  public static SearchSelectablePillBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSelectablePillBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    return (SearchSelectablePillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_selectable_pill_view, null, false, component);
  }
}
