/*
 * Exposes the three row containers and two text views of the sizing layout as final fields, and
 * builds the binding for that layout through the data binding runtime. The three-argument inflate
 * adds the default binding component and defers to the deprecated four-argument form. That form's
 * inflateInternal call creates the concrete subclass for sizing_overview.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SizingOverviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ThemedTextView topText;

  @NonNull
  public final ThemedTextView bottomText;

  protected SizingOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      ThemedTextView topText, ThemedTextView bottomText) {
    // The base constructor runs before the fields below are assigned, so it cannot see any of
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.topText = topText;
    this.bottomText = bottomText;
  }

  @NonNull
  public static SizingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SizingOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SizingOverviewBinding>inflateInternal(inflater, R.layout.sizing_overview, root, attachToRoot, component);
  }
}
