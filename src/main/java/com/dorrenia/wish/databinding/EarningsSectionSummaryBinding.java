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

/**
 * The spacer and both guidelines are layout-only and are not kept as fields.
 */
public abstract class EarningsSectionSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView labelText;

  @NonNull
  public final ThemedTextView valueText;

  @NonNull
  public final ThemedTextView totalText;

  @NonNull
  public final ThemedTextView noteText;

  /**
   * Five ThemedTextView parameters are interleaved with other views; order matters and the
   * compiler cannot catch a swap among the text views.
   */
  protected EarningsSectionSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView labelText, ThemedTextView valueText, View spacer,
      ThemedTextView totalText, Guideline firstGuideline, Guideline secondGuideline,
      ThemedTextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  @NonNull
  public static EarningsSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.g());
  }

  @NonNull
  @Deprecated
  public static EarningsSectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Cast depends on the section summary layout mapping to this class.
    return (EarningsSectionSummaryBinding) ViewDataBinding.r(inflater, R.layout.earnings_center_section_summary, root, attachToRoot, component);
  }
}
