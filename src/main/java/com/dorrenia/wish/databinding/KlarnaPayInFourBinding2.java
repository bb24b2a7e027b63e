/*
 * Abstract binding for a pay-in-four payment structure layout, keeping its title, amount and date
 * text, a radio button, a schedule view and a constraint layout. The protected constructor fills
 * these fields from its view arguments, and the static inflate overloads build the layout from its
 * resource id and return it cast to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.KlarnaPayInFourPaymentScheduleView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class KlarnaPayInFourBinding2 extends ViewDataBinding {

    public final ThemedTextView titleText;
    /**
     * Taken from the rootLayout argument, which is a separate parameter from the _root view handed
     * to super.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ThemedTextView amountText;
    public final ThemedTextView dateText;
    public final KlarnaPayInFourPaymentScheduleView scheduleView;
    public final AppCompatRadioButton radioButton;

    protected KlarnaPayInFourBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ThemedTextView titleText
            , ImageView iconImage
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , ThemedTextView amountText
            , ThemedTextView dateText
            , AppCompatRadioButton radioButton
            , KlarnaPayInFourPaymentScheduleView scheduleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.radioButton = radioButton;
        this.scheduleView = scheduleView;
    }
    public static KlarnaPayInFourBinding2 inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KlarnaPayInFourBinding2 inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // The cast fails with ClassCastException if the payment structure layout yields a
        // different binding type.
        return (KlarnaPayInFourBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.klarna_pay_in_four_payment_structure, root, attachToRoot, component);
    }

}
