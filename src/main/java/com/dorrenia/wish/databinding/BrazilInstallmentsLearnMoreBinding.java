/*
 * Exposes the container and icon of the Brazil installments learn-more layout and inflates that
 * layout through the data binding library. The constructor takes the layout's views by position
 * but keeps only those two as fields. The inflate overloads route to inflateInternal, with or
 * without a caller-supplied component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrazilInstallmentsLearnMoreBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AutoReleasableImageView icon;
  protected BrazilInstallmentsLearnMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ConstraintLayout cvLearnMore,
      AutoReleasableImageView icon, ThemedTextView iconText, View rVert25,
      View rVert75) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }
  @NonNull
  public static BrazilInstallmentsLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static BrazilInstallmentsLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root at most supplies layout parameters.
    return androidx.databinding.ViewDataBinding.<BrazilInstallmentsLearnMoreBinding>inflateInternal(inflater, R.layout.brazil_installments_learn_more, root, attachToRoot, component);
  }
}
