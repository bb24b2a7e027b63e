/*
 * Exposes a CollapsableContainer and a spacer View for its layout, and inflates that layout
 * through two inflate overloads; the shorter one supplies the default binding component.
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
import com.dorrenia.wish.activity.productdetails.CollapsableContainer;

public abstract class VatCustomsViewBinding extends ViewDataBinding {
  @NonNull
  public final CollapsableContainer vatCustomsCollapsibleContainer;

  @NonNull
  public final View spacerView;

  /**
   * The collapsableContainer argument is stored as vatCustomsCollapsibleContainer.
   */
  protected VatCustomsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsableContainer collapsableContainer, View spacerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vatCustomsCollapsibleContainer = collapsableContainer;
    this.spacerView = spacerView;
  }

  @NonNull
  public static VatCustomsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VatCustomsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.vat_customs_view; the view is attached to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vat_customs_view, root, attachToRoot, component);
  }
}
