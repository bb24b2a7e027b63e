/*
 * Holds four text views from the earnings_center_section_summary layout, exposed under the field
 * names balance, button, feedTitle and title. A subclass passes the views to the constructor by
 * position, and inflate builds an instance from that layout.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EarningsSectionSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView balance;

  @NonNull
  public final ThemedTextView button;

  @NonNull
  public final ThemedTextView feedTitle;

  @NonNull
  public final ThemedTextView title;

  /**
   * Fields are filled by position, and the field names differ from the parameter names: labelText
   * becomes balance, valueText becomes button, totalText becomes feedTitle and noteText becomes
   * title. Callers see only the field names, so match views to fields by this order rather than by
   * name.
   */
  protected EarningsSectionSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView labelText, ThemedTextView valueText, View spacer,
      ThemedTextView totalText, Guideline firstGuideline, Guideline secondGuideline,
      ThemedTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = labelText;
    this.button = valueText;
    this.feedTitle = totalText;
    this.title = noteText;
  }

  @NonNull
  public static EarningsSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningsSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A ClassCastException here means the earnings_center_section_summary binding is not an
    // EarningsSectionSummaryBinding.
    return (EarningsSectionSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.earnings_center_section_summary, root, attachToRoot, component);
  }
}
