/*
 * Abstract binding base for the sizing suggestions picker. A generated subclass passes a
 * guideline, two progress bars and three text views to the protected constructor, which stores
 * each in a public final field. Static inflate methods create instances from
 * R.layout.sizing_suggestions_picker_view, with the short overload supplying the default binding
 * component.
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
import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizingSuggestionsPickerViewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, so this field serves to
   * adjust constraints in code rather than to show content.
   */
  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final PrimaryProgressBar topProgress;

  @NonNull
  public final ThemedTextView messageText;

  @NonNull
  public final PrimaryProgressBar bottomProgress;

  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView actionText;

  protected SizingSuggestionsPickerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline midGuideline, PrimaryProgressBar topProgress,
      ThemedTextView messageText, PrimaryProgressBar bottomProgress, ThemedTextView titleText,
      ThemedTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.midGuideline = midGuideline;
    this.topProgress = topProgress;
    this.messageText = messageText;
    this.bottomProgress = bottomProgress;
    // The titleText argument lands in the field named title, so callers read it as title.
    this.title = titleText;
    this.actionText = actionText;
  }

  @NonNull
  public static SizingSuggestionsPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SizingSuggestionsPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.sizing_suggestions_picker_view, root, attachToRoot, component);
  }
}
