/*
 * Starts the order confirmation screen and carries the finished order's details in intent extras.
 * createIntent writes each value under its EXTRA_ key, and the getters read them back from
 * getIntent() with the matching typed call. The two factory overrides give the base activity the
 * fragment and presenter that show the screen, and the action bar title comes from a string
 * resource.
 */
package com.dorrenia.wish.activity.orderconfirmed;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

import java.util.ArrayList;

/**
 * The screen after an order went through: the order's items and what to shop next. The checkout
 * passes the order's id, amount, currency, payment mode and products for the purchase tracking.
 */
public class OrderConfirmedActivity extends BaseActivity2 {
    public static final String EXTRA_TRANSACTION_ID = "ExtraTransactionId";
    public static final String EXTRA_CART_AMOUNT = "ExtraCartAmount";
    public static final String EXTRA_CURRENCY_CODE = "ExtraCurrencyCode";
    public static final String EXTRA_PAYMENT_MODE = "ExtraPaymentMode";
    public static final String EXTRA_PRODUCT_IDS = "ExtraProductIds";

    public static Intent createIntent(Context context, String transactionId, double cartAmount, String currencyCode,
                                      String paymentMode, ArrayList<String> productIds) {
        Intent intent = new Intent(context, OrderConfirmedActivity.class);
        intent.putExtra(EXTRA_TRANSACTION_ID, transactionId);
        // The amount is stored as a double, so it has to be read with getDoubleExtra, as
        // getCartAmount does; a read with another type returns that type's default instead.
        intent.putExtra(EXTRA_CART_AMOUNT, cartAmount);
        intent.putExtra(EXTRA_CURRENCY_CODE, currencyCode);
        intent.putExtra(EXTRA_PAYMENT_MODE, paymentMode);
        intent.putStringArrayListExtra(EXTRA_PRODUCT_IDS, productIds);
        return intent;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new OrderConfirmedFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new OrderConfirmedPresenter();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.order_confirmed);
    }

    public String getTransactionId() {
        return getIntent().getStringExtra(EXTRA_TRANSACTION_ID);
    }

    public double getCartAmount() {
        // Returns 0 when the extra is missing, which cannot be told apart from an order whose
        // amount was really 0.
        return getIntent().getDoubleExtra(EXTRA_CART_AMOUNT, 0);
    }

    public String getCurrencyCode() {
        // The string getters return null when their extra was never put.
        return getIntent().getStringExtra(EXTRA_CURRENCY_CODE);
    }

    public String getPaymentMode() {
        return getIntent().getStringExtra(EXTRA_PAYMENT_MODE);
    }

    public ArrayList<String> getProductIds() {
        ArrayList<String> productIds = getIntent().getStringArrayListExtra(EXTRA_PRODUCT_IDS);
        // A missing list becomes a new empty list, so callers can iterate without a null check.
        // When the extra is present, the list returned is the one the intent gives back.
        return productIds != null ? productIds : new ArrayList<String>();
    }
}
