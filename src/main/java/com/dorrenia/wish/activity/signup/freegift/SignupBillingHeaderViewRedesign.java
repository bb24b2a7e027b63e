/*
 * Billing header for the free-gift signup flow that keeps all of BillingHeaderView's behaviour and
 * swaps in only the redesigned layout resource.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrenia.home.R;

public class SignupBillingHeaderViewRedesign extends BillingHeaderView {
    public SignupBillingHeaderViewRedesign(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.signup_billing_header_redesign;
    }
}
