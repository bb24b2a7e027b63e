/*
 * Holds final references to a SelectVariationView and a SizingSuggestionsFooterView of
 * select_variation_bottom_sheet and inflates that layout. The three-argument inflate forwards
 * DataBindingUtil's default component to the four-argument one, which calls inflateInternal and
 * casts the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsFooterView;
import com.dorrenia.wish.dialog.addtocart.SelectVariationView;

public abstract class SelectVariationBottomSheetBinding extends ViewDataBinding
{
  @NonNull
  public final SizingSuggestionsFooterView sizingSuggestionFooter;

  @NonNull
  public final SelectVariationView selectVariationView;
  
  /**
   * The parameters come variation view first and footer second, the reverse of the field order;
   * their types differ, so a swapped call fails to compile.
   */
  protected SelectVariationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectVariationView variationView,
      SizingSuggestionsFooterView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectVariationView = variationView;
    this.sizingSuggestionFooter = footerView;
  }

  @NonNull
  public static SelectVariationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectVariationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the layout's binding is not of this type.
    return (SelectVariationBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_variation_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
