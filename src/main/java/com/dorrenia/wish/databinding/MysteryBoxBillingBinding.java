/*
 * Abstract binding for a billing content layout holding a header view and two payment form views.
 * Its inflate overloads take no parent, so the view is always built detached and returned cast to
 * this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.paymentform.CreditCardPaymentFormViewRedesign;
import com.dorrenia.wish.activity.cart.billing.paymentform.PayPalPaymentFormView;
import com.dorrenia.wish.activity.signup.freegift.SignupBillingHeaderViewRedesign;

public abstract class MysteryBoxBillingBinding extends ViewDataBinding {

    public final CreditCardPaymentFormViewRedesign creditCardForm;
    public final PayPalPaymentFormView payPalForm;
    public final SignupBillingHeaderViewRedesign headerView;

    /**
     * Argument order is header, card form, then the second payment form; each lands in the field
     * of the same name.
     */
    protected MysteryBoxBillingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SignupBillingHeaderViewRedesign headerView
            , CreditCardPaymentFormViewRedesign creditCardForm
            , PayPalPaymentFormView payPalForm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.creditCardForm = creditCardForm;
        this.payPalForm = payPalForm;
    }
    public static MysteryBoxBillingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MysteryBoxBillingBinding inflate(LayoutInflater inflater
            , Object component) {
        // A null parent with attachToRoot false means the root element's layout attributes get no
        // parent to resolve against until the caller adds the view somewhere.
        return (MysteryBoxBillingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mystery_box_billing_content_view, null, false, component);
    }

}
