package com.dorrenia.wish.promocode;

/**
 * Callback contract for a promo code entry: input edits, a pending-changes query, and submission
 * with an email; the cart service answers an applied code with a message or an error.
 */
public interface PromoCodeListener {
    void onInputChanged(String input);
    boolean hasPendingChanges();
    void onSubmit(String promoCode, String email);
    void showPromoMessage(String promoCode, String promoCodeMessage);
    void showError(String errorMessage);
}
