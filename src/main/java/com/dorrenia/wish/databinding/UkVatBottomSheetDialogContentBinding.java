/*
 * Abstract binding base for a bottom-sheet dialog's content, exposing only its body text view. Its
 * inflate overloads take no parent and always inflate detached, leaving the caller to attach the
 * returned root.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class UkVatBottomSheetDialogContentBinding extends ViewDataBinding {
  @NonNull
  public final ThemedTextView textViewBody;

  protected UkVatBottomSheetDialogContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemedTextView textViewBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewBody = textViewBody;
  }

  @NonNull
  public static UkVatBottomSheetDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UkVatBottomSheetDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the root's XML layout params are not
    // applied here.
    return inflateInternal(inflater, R.layout.uk_vat_bottom_sheet_dialog_content, null, false, component);
  }
}
