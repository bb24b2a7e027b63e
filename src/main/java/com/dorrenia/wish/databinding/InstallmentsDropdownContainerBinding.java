/*
 * Holds typed references to the installments dropdown, its icon image and the pay-as-low text in
 * the credit card installments dropdown container layout. The binding library builds the concrete
 * subclass when either inflate overload runs, passing the located views in constructor order. The
 * three-argument overload supplies the default binding component and forwards.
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
import com.dorrenia.wish.dialog.quantitydropdown.InstallmentsDropdownView;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class InstallmentsDropdownContainerBinding extends ViewDataBinding {
    @NonNull
    public final AutoReleasableImageView iconImage;
    @NonNull
    public final InstallmentsDropdownView installmentsDropdown;
    @NonNull
    public final ThemedTextView installmentsPayAsLow;

    /**
     * The first text view argument becomes installmentsPayAsLow, and the dropdown and icon come
     * before it in the list.
     */
    protected InstallmentsDropdownContainerBinding(Object obj, View view, int i, InstallmentsDropdownView installmentsDropdownView, AutoReleasableImageView autoReleasableImageView, ThemedTextView themedTextView, ThemedTextView themedTextView2) {
        super(obj, view, i);
        this.installmentsDropdown = installmentsDropdownView;
        this.iconImage = autoReleasableImageView;
        this.installmentsPayAsLow = themedTextView;
    }

    @NonNull
    public static InstallmentsDropdownContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InstallmentsDropdownContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // viewGroup may be null; when z is true the inflated root is added to it.
        return (InstallmentsDropdownContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.credit_card_installments_dropdown_container, viewGroup, z, obj);
    }
}
