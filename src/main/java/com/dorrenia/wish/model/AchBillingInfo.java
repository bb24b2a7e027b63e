/*
 * Reads a user's saved payment details from server JSON: two wallet accounts, cards grouped by
 * processor number, bank accounts, and several ids and flags. Most getters read the wrapped JSON
 * on each call. The two wallet getters cache their object in a field, so later changes to it
 * persist, while the card and account getters build new objects every time.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A bank account (ACH) of the user's billing details.
 */
public class AchBillingInfo extends JsonModel {

    public AchBillingInfo(JSONObject json) {
        super(json);
    }

    protected AchBillingInfo(Parcel in) {
        super(in);
    }

    /**
     * Null until the first getPayPalInfo call finds its JSON object; after that the same instance
     * is always returned.
     */
    private WishBraintreePayPalInfo payPalInfo;

    /**
     * The saved PayPal account, one instance per billing info, so a cleared token stays cleared.
     */
    public WishBraintreePayPalInfo getPayPalInfo() {
        JSONObject payPal = object("braintree_paypal_info");
        // isNull is true for a missing key too, so both an absent and a null email or token become
        // null.
        if (payPalInfo == null && payPal != null) {
            payPalInfo = new WishBraintreePayPalInfo(payPal.isNull("email") ? null : payPal.optString("email", null),
                    payPal.isNull("billing_agreement_token") ? null : payPal.optString("billing_agreement_token", null));
        }
        return payPalInfo;
    }

    private WishBraintreeVenmoInfo venmoInfo;

    /**
     * The saved Venmo account, one instance per billing info, so a cleared token stays cleared.
     */
    public WishBraintreeVenmoInfo getVenmoInfo() {
        JSONObject venmo = object("braintree_venmo_info");
        if (venmoInfo == null && venmo != null) {
            // username goes through optString without a null check, so it is never null, unlike
            // the token.
            venmoInfo = new WishBraintreeVenmoInfo(venmo.optString("username"),
                    venmo.isNull("payment_method_token") ? null : venmo.optString("payment_method_token", null));
        }
        return venmoInfo;
    }

    /**
     * The saved card for the given processor ("credit_card_info", keyed by the processor's
     * number); null when there is none.
     */
    public CreditCardInfo getCreditCardInfo(Cart.CreditCardProcessor processor) {
        JSONObject cards = object("credit_card_info");
        // A card exists only when the processor and its entry are both present; e.g. a processor
        // whose getValue is 2 is looked up under the key "2".
        JSONObject card = cards != null && processor != null ? cards.optJSONObject(String.valueOf(processor.getValue())) : null;
        return card != null ? new CreditCardInfo(card) : null;
    }

    /**
     * The saved cards of the given processor ("credit_cards", lists keyed by the processor's
     * number).
     */
    public java.util.List<CreditCardInfo> getCreditCardsForType(Cart.CreditCardProcessor processor) {
        java.util.List<CreditCardInfo> cards = new java.util.ArrayList<>();
        JSONObject byProcessor = object("credit_cards");
        org.json.JSONArray array = byProcessor != null && processor != null
                ? byProcessor.optJSONArray(String.valueOf(processor.getValue())) : null;
        // A null processor, a missing group or a non-array value yields an empty list, never null.
        for (int i = 0; array != null && i < array.length(); i++) {
            cards.add(new CreditCardInfo(array.optJSONObject(i)));
        }
        return cards;
    }

    /**
     * The saved card with the given id, among the cards of every processor; null when none.
     */
    public CreditCardInfo findCreditCardInfo(String cardId) {
        JSONObject byProcessor = object("credit_cards");
        // Scans every processor's list in the object's iteration order and returns the first card
        // whose id matches; a null cardId never matches because equals is called on the card's id.
        for (java.util.Iterator<String> keys = byProcessor != null ? byProcessor.keys() : java.util.Collections.<String>emptyIterator(); keys.hasNext(); ) {
            org.json.JSONArray array = byProcessor.optJSONArray(keys.next());
            for (int i = 0; array != null && i < array.length(); i++) {
                CreditCardInfo card = new CreditCardInfo(array.optJSONObject(i));
                if (card.getId() != null && card.getId().equals(cardId)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * The payment mode the user pays with unless they pick another (its key, e.g. "PaymentModeCC").
     */
    /** The logo of the user's saved card (the payment button shows it), or null. */
    public ImageSource getCardImage() {
        String url = string("card_image_url");
        return url != null ? new ImageSource(url) : null;
    }

    public String getDefaultPaymentMode() {
        return string("default_payment_mode");
    }

    /**
     * The user's saved ACH bank accounts.
     */
    public java.util.List<BraintreeAchInfo> getBraintreeAchInfoList() {
        java.util.List<BraintreeAchInfo> accounts = new java.util.ArrayList<>();
        // A missing or non-array value gives an empty list.
        org.json.JSONArray array = json.optJSONArray("braintree_ach_info");
        for (int i = 0; array != null && i < array.length(); i++) {
            accounts.add(new BraintreeAchInfo(array.optJSONObject(i)));
        }
        return accounts;
    }

    /**
     * The store where an offline cash payment is made.
     */
    public String getStoreId() {
        return string("store_id");
    }

    public String getSelectedId() {
        return string("selected_id");
    }

    public String getPickupStoreId() {
        return string("pickup_store_id");
    }

    public String getPaymentMethodId() {
        return string("payment_method_id");
    }

    public String getDescription() {
        return string("description");
    }

    public boolean hasPaymentMode() {
        // optBoolean is false for a missing key, so an absent flag reads as having no payment mode
        // or not pending.
        return json.optBoolean("payment_mode");
    }

    public boolean isPaymentPending() {
        return json.optBoolean("payment_pending");
    }

    /**
     * Required by Parcelable. A copy rebuilt this way starts with both cached wallet fields null,
     * so they are read again from its JSON.
     */
    public static final Creator<AchBillingInfo> CREATOR = new Creator<AchBillingInfo>() {
        @Override
        public AchBillingInfo createFromParcel(Parcel in) {
            return new AchBillingInfo(in);
        }

        @Override
        public AchBillingInfo[] newArray(int size) {
            return new AchBillingInfo[size];
        }
    };
}
