/*
 * Cash-out destinations, each carrying a fixed integer code exposed through getValue: WISH_CASH is
 * 1 and PAYPAL is 2.
 */
package com.dorrenia.wish.activity.engagementreward.cashout.payment;

import com.dorrenia.wish.util2.EnumUtils;

public enum CashoutMethod implements EnumUtils.IntValued {
    WISH_CASH(1),
    PAYPAL(2);

    private int value;

    private CashoutMethod(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
