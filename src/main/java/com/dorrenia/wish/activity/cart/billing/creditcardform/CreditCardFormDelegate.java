/*
 * Callbacks from the card-number edit text to its container: completion of a valid number, and
 * changes in the detected card type.
 */
package com.dorrenia.wish.activity.cart.billing.creditcardform;

import com.dorrenia.wish.util2.CardIconResolver;

public interface CreditCardFormDelegate {
    void onInputComplete();
    void onCardTypeChanged(CardIconResolver.CardType type);
}
