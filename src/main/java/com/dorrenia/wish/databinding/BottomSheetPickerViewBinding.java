/*
 * Holds bottom_sheet_picker_view's three text views (title, titleText and picker) as non-null
 * final fields, which the generated subclass supplies through the protected constructor. The
 * binding can be inflated into a parent, inflated detached, or bound to a view already inflated
 * from this layout; each shorter overload only adds the default DataBindingComponent.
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
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * The binding of bottom_sheet_picker_view, holding the views that its view code reads.
 */
public abstract class BottomSheetPickerViewBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView title;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final ThemedTextView picker;

  protected BottomSheetPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedTextView title,
      ThemedTextView titleText,
      ThemedTextView picker) {
    // Views are stored as given; the three are passed positionally, so a subclass must keep this
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleText = titleText;
    this.picker = picker;
  }

  @NonNull
  public static BottomSheetPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding that the layout id maps to, cast to this class.
    return ViewDataBinding.<BottomSheetPickerViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_picker_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached: no parent and not attached, so the caller adds the root and sets its layout
    // params.
    return ViewDataBinding.<BottomSheetPickerViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_picker_view, null, false, component);
  }

  public static BottomSheetPickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which generated class to create for an existing view; the
    // result is cast to this type.
    return (BottomSheetPickerViewBinding) bind(component, view, R.layout.bottom_sheet_picker_view);
  }
}
