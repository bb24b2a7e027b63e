/*
 * Exposes two radio buttons and an installments schedule box from
 * cart_fragment_installments_selection_section, and inflates that layout through the data-binding
 * runtime.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.installments.InstallmentsScheduleBox;
import com.dorrenia.wish.ui.button.WishRadioButton;

public abstract class InstallmentsSelectionBinding extends ViewDataBinding {
    @NonNull
    public final WishRadioButton firstRadioButton;
    @NonNull
    public final WishRadioButton secondRadioButton;
    @NonNull
    public final InstallmentsScheduleBox schedules;

    /**
     * The two WishRadioButton arguments are told apart only by position, first then second. The
     * schedule box arrives as scheduleBox and is stored in schedules.
     */
    protected InstallmentsSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WishRadioButton firstRadioButton
        , WishRadioButton secondRadioButton
        , InstallmentsScheduleBox scheduleBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.schedules = scheduleBox;
    }

    /**
     * Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent(). With
     * attachToParent true, the inflated root is added to parent, which then must not be null.
     */
    @NonNull
    public static InstallmentsSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstallmentsSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (InstallmentsSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_installments_selection_section, parent, attachToParent, component);
    }
}
