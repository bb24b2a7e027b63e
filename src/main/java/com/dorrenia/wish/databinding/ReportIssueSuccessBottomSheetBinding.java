/*
 * Exposes the button and LinearLayout of the report_issue_success_bottom_sheet layout. The
 * one-argument inflate supplies DataBindingUtil's default component to the two-argument overload.
 * That overload inflates the layout via ViewDataBinding.inflateInternal with no parent, so the
 * returned root view is detached.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;

public abstract class ReportIssueSuccessBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ThemedButton button;

  @NonNull
  public final LinearLayout container;

  protected ReportIssueSuccessBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedButton button, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }

  @NonNull
  public static ReportIssueSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ReportIssueSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Since the parent is null and attachToRoot is false, the caller must add the root view to a
    // container and give it LayoutParams.
    return ViewDataBinding.<ReportIssueSuccessBottomSheetBinding>inflateInternal(inflater, R.layout.report_issue_success_bottom_sheet, null, false, component);
  }
}
