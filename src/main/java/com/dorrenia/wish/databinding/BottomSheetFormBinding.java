/*
 * Keeps final references to the views of a scrolling form: text views for header, title, subtitle,
 * description and footer, several FormTextInputLayout inputs, a FormSpinnerLayout, a
 * BottomSheetPickerView and a ThemedButton. The class is abstract and has no inflate method here,
 * so instances come from a subclass that calls the protected constructor. The fields are final, so
 * once construction ends they keep the same views, and callers read them to fill in and wire up
 * the form.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.BottomSheetPickerView;
import com.dorrenia.wish.ui.view.FormSpinnerLayout;
import com.dorrenia.wish.ui.view.FormTextInputLayout;

public abstract class BottomSheetFormBinding extends ViewDataBinding {
  public final ThemedTextView descriptionText;

  public final ThemedTextView footerText;

  public final ThemedTextView headerText;

  public final FormTextInputLayout firstInput;

  public final FormSpinnerLayout reportIssueFragmentSelectIssueDropdown;

  public final BottomSheetPickerView picker;

  public final ScrollView scrollView;

  public final ThemedTextView subtitleText;

  public final FormTextInputLayout secondInput;

  public final ThemedButton reportIssueFragmentReportButton;

  public final FormTextInputLayout thirdInput;

  public final ThemedTextView titleText;

  public final ThemedTextView channelReportBug;

  public final ThemedTextView whereInApp;

  public final FormTextInputLayout reportIssueFragmentBugLocation;

  public final ThemedTextView whatsNotWorking;

  public final ThemedTextView describeIssueLabel;

  public final FormTextInputLayout reportIssueFragmentDescribeIssue;

  /**
   * Parameter order does not follow field declaration order: picker comes before firstInput, and
   * reportIssueFragmentReportButton sits between secondInput and the dropdown. Each argument is
   * stored in the field of the same name, so a subclass must pass views by position in this exact
   * order. Swapping two views of the same type, such as two FormTextInputLayouts, still compiles
   * but binds the wrong view to each field.
   */
  protected BottomSheetFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView descriptionText, ThemedTextView footerText, ThemedTextView headerText,
      BottomSheetPickerView picker, FormTextInputLayout firstInput, FormTextInputLayout secondInput,
      ThemedButton reportIssueFragmentReportButton, FormSpinnerLayout reportIssueFragmentSelectIssueDropdown, FormTextInputLayout thirdInput,
      ScrollView scrollView, ThemedTextView subtitleText, ThemedTextView titleText,
      ThemedTextView channelReportBug, ThemedTextView whereInApp, FormTextInputLayout reportIssueFragmentBugLocation,
      ThemedTextView whatsNotWorking, ThemedTextView describeIssueLabel, FormTextInputLayout reportIssueFragmentDescribeIssue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.firstInput = firstInput;
    this.reportIssueFragmentSelectIssueDropdown = reportIssueFragmentSelectIssueDropdown;
    this.picker = picker;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.secondInput = secondInput;
    this.reportIssueFragmentReportButton = reportIssueFragmentReportButton;
    this.thirdInput = thirdInput;
    this.titleText = titleText;
    this.channelReportBug = channelReportBug;
    this.whereInApp = whereInApp;
    this.reportIssueFragmentBugLocation = reportIssueFragmentBugLocation;
    this.whatsNotWorking = whatsNotWorking;
    this.describeIssueLabel = describeIssueLabel;
    this.reportIssueFragmentDescribeIssue = reportIssueFragmentDescribeIssue;
  }
}
