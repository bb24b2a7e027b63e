/*
 * Exposes the views of a product-details footer: a title text, a guarantee row view and a sizing
 * suggestions view. The inflate methods inflate the footer layout through the data binding runtime
 * and return the concrete subclass, which stores the views through the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.BrandedBuyerGuaranteeRowView;
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizingSuggestionsFooterViewBinding extends ViewDataBinding {
  public final ThemedTextView titleText;

  public final BrandedBuyerGuaranteeRowView guaranteeRow;

  public final SizingSuggestionsView sizingSuggestions;

  protected SizingSuggestionsFooterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView titleText,
      BrandedBuyerGuaranteeRowView guaranteeRow,
      SizingSuggestionsView sizingSuggestions) {
    // _localFieldCount sizes the superclass's observer storage for the subclass's observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.guaranteeRow = guaranteeRow;
    this.sizingSuggestions = sizingSuggestions;
  }

  public static SizingSuggestionsFooterViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SizingSuggestionsFooterViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // The footer is attached to parent only when attachToParent is true; parent supplies its
    // layout params either way.
    return inflateInternal(inflater, R.layout.sizing_suggestions_footer_view, parent, attachToParent, component);
  }
}
