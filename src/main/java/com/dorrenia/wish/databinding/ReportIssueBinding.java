/*
 * Binds report_issue_fragment, a single-root layout, to the eighteen view fields of
 * BottomSheetFormBinding: form text inputs, a spinner, a picker, a scroll view, a submit button
 * and text views. mapBindings walks the root for 19 slots, with sViewsWithIds placing each id'd
 * view at slots 1 to 18. The private constructor casts each slot to its type in that order. Only
 * mDirtyFlags changes afterwards, cycling between invalidateAll and executeBindings.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.BottomSheetPickerView;
import com.dorrenia.wish.ui.view.FormSpinnerLayout;
import com.dorrenia.wish.ui.view.FormTextInputLayout;

/**
 * The generated binding of report_issue_fragment: maps the layout's views onto the fields of
 * BottomSheetFormBinding.
 */
public class ReportIssueBinding extends BottomSheetFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are the positions in the bindings array; ids 1 to 18 plus the root at slot 0
    // give the 19 passed to mapBindings, so a new view needs a new slot, a raised count and a
    // matching constructor argument.
    sViewsWithIds.put(R.id.description_text, 1);
    sViewsWithIds.put(R.id.footer_text, 2);
    sViewsWithIds.put(R.id.header_text, 3);
    sViewsWithIds.put(R.id.picker, 4);
    sViewsWithIds.put(R.id.first_input, 5);
    sViewsWithIds.put(R.id.second_input, 6);
    sViewsWithIds.put(R.id.submit_button, 7);
    sViewsWithIds.put(R.id.spinner, 8);
    sViewsWithIds.put(R.id.third_input, 9);
    sViewsWithIds.put(R.id.scroll_view, 10);
    sViewsWithIds.put(R.id.subtitle_text, 11);
    sViewsWithIds.put(R.id.title_text, 12);
    sViewsWithIds.put(R.id.channel_report_bug, 13);
    sViewsWithIds.put(R.id.where_in_app, 14);
    sViewsWithIds.put(R.id.report_issue_fragment_bug_location, 15);
    sViewsWithIds.put(R.id.whats_not_working, 16);
    sViewsWithIds.put(R.id.describe_issue_label, 17);
    sViewsWithIds.put(R.id.report_issue_fragment_describe_issue, 18);
  }

  @NonNull
  private final View mboundView0;

  private long mDirtyFlags = -1;

  public ReportIssueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ReportIssueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the type of the view at that id in the layout, or construction fails
    // with ClassCastException; for example, slot 10 must be a ScrollView.
    super(bindingComponent, root, 0,
        (ThemedTextView) bindings[1],
        (ThemedTextView) bindings[2],
        (ThemedTextView) bindings[3],
        (BottomSheetPickerView) bindings[4],
        (FormTextInputLayout) bindings[5],
        (FormTextInputLayout) bindings[6],
        (ThemedButton) bindings[7],
        (FormSpinnerLayout) bindings[8],
        (FormTextInputLayout) bindings[9],
        (ScrollView) bindings[10],
        (ThemedTextView) bindings[11],
        (ThemedTextView) bindings[12],
        (ThemedTextView) bindings[13],
        (ThemedTextView) bindings[14],
        (FormTextInputLayout) bindings[15],
        (ThemedTextView) bindings[16],
        (ThemedTextView) bindings[17],
        (FormTextInputLayout) bindings[18]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables, so any id is accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to evaluate, so running the bindings just marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
