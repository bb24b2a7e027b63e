/*
 * Holds the single button of the add/edit payments footer cell and offers two inflate entry
 * points. The three-argument form passes DataBindingUtil's default component to the four-argument
 * form, which inflates add_edit_payments_footer_cell and returns the binding created for it.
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
import com.dorrenia.wish.ui.button.ThemedButton;

public abstract class AddEditPaymentsFooterCellBinding extends ViewDataBinding {

    public final ThemedButton footerButton;

    protected AddEditPaymentsFooterCellBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ThemedButton footerButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.footerButton = footerButton;
    }

    @NonNull
    public static AddEditPaymentsFooterCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddEditPaymentsFooterCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal returns the binding mapped to this layout id, typed to this class. When
      // root is non-null and attachToRoot is true, the inflated view is also added to root.
      return ViewDataBinding.inflateInternal(inflater, R.layout.add_edit_payments_footer_cell, root, attachToRoot, component);
    }

}
