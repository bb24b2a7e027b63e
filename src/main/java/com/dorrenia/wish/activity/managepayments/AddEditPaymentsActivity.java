/*
 * Builds and reads back the extras for a card add or edit screen. The two static factories write a
 * payment type plus either a card or a billing-address flag into the intent, and the getters below
 * read the same keys back on each call. Whether a card extra is present is what marks the screen
 * as an edit rather than an add, and that choice drives the impression screen. The overridden
 * factory methods supply the fragment and presenter instances for the base activity.
 */
package com.dorrenia.wish.activity.managepayments;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CreditCardInfo;
import com.dorrenia.wish.util2.IntentUtils;

public class AddEditPaymentsActivity extends BaseActivity2 {
    /**
     * Edit flow: the card passed here is what later makes hasCreditCard true. The billing-address
     * flag is not written, so isRequireFullBillingAddress reads false for these intents.
     */
    public static Intent createEditCardIntent(@NonNull Context context, @Nullable Cart.CreditCardProcessor paymentType,
                                              @Nullable CreditCardInfo creditCardInfo) {
        Intent intent = new Intent(context, AddEditPaymentsActivity.class);
        IntentUtils.putExtra(intent, "payment_type", paymentType);
        IntentUtils.putExtra(intent, "credit_card_info", creditCardInfo);
        return intent;
    }

    public static Intent createAddCardIntent(@NonNull Context context, @Nullable Cart.CreditCardProcessor paymentType,
                                             boolean requireFullBillingAddress) {
        // Add flow: no card extra is written, so getImpressionScreen reports ADD_CREDIT_CARD.
        Intent intent = new Intent(context, AddEditPaymentsActivity.class);
        IntentUtils.putExtra(intent, "payment_type", paymentType);
        intent.putExtra("require_full_billing_address", requireFullBillingAddress);
        return intent;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new AddEditPaymentsFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new AddEditPaymentsPresenter();
    }

    @Override
    public Screen getImpressionScreen() {
        if (hasCreditCard()) {
            return Screen.EDIT_CREDIT_CARD;
        }else{
            return Screen.ADD_CREDIT_CARD;
        }
    }

    @NonNull
    public Cart.CreditCardProcessor getPaymentType() {
        Cart.CreditCardProcessor paymentType = IntentUtils.getExtra(getIntent(), "payment_type", Cart.CreditCardProcessor.class);
        // A missing or null type falls back to Unknown, so callers never receive null.
        return paymentType == null ? Cart.CreditCardProcessor.Unknown : paymentType;
    }

    @Nullable
    public CreditCardInfo getCreditCard() {
        return IntentUtils.getExtra(getIntent(), "credit_card_info", CreditCardInfo.class);
    }

    public boolean hasCreditCard() {
        return getCreditCard() != null;
    }

    public boolean isRequireFullBillingAddress() {
        // Defaults to false when the extra is absent.
        return getIntent().getBooleanExtra("require_full_billing_address", false);
    }
}
