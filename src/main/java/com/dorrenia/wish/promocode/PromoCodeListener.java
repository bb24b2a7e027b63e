package com.dorrenia.wish.promocode;

/**
 * Callback contract for a promo code entry: input edits, a pending-changes query, and submission
 * with an email.
 */
public interface PromoCodeListener {
    void onInputChanged(String input);
    boolean hasPendingChanges();
    void onSubmit(String promoCode, String email);
}
