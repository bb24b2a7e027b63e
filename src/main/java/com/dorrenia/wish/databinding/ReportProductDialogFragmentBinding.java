/*
 * Abstract binding base for the report-product dialog. The protected constructor stores six views
 * handed over by a generated subclass in public final fields, each argument going to the field of
 * the same name. Neither inflate overload takes a parent, so the layout is always inflated
 * detached.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.FormTextInputLayout;

public abstract class ReportProductDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AutoReleasableImageView closeButton;

  @NonNull
  public final ThemedTextView titleText;

  @NonNull
  public final FormTextInputLayout reasonInput;

  @NonNull
  public final NetworkImageView productImage;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final ThemedTextView submitText;

  protected ReportProductDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoReleasableImageView closeButton, ThemedTextView titleText,
      FormTextInputLayout reasonInput, NetworkImageView productImage,
      RadioGroup reasonGroup, ThemedTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.reasonInput = reasonInput;
    this.productImage = productImage;
    this.reasonGroup = reasonGroup;
    this.submitText = submitText;
  }

  @NonNull
  public static ReportProductDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which may be null, to the overload that does the inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportProductDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout's root layout
    // params. Whoever adds the returned root view to a container decides its layout params.
    return inflateInternal(inflater, R.layout.report_product_dialog_fragment, null, false, component);
  }
}
