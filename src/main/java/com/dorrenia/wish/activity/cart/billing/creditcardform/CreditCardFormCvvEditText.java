/*
 * Security code input that caps its text at the length the card type allows and is valid at
 * exactly that length. The type arrives through setCardType and chooses 4 characters for
 * AmericanExpress, 3 otherwise; each edit that leaves the code valid reports to the delegate.
 */
package com.dorrenia.wish.activity.cart.billing.creditcardform;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.dorrenia.wish.util2.CardIconResolver;

/**
 * The card's security code: three digits, four for American Express.
 */
public class CreditCardFormCvvEditText extends CreditCardBaseEditText {
    private CreditCardFormDelegate delegate;
    private CardIconResolver.CardType cardType;

    public CreditCardFormCvvEditText(Context context) {
        super(context);
    }

    public CreditCardFormCvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(CreditCardFormDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The card number's type sets the code's length.
     */
    public void setCardType(CardIconResolver.CardType cardType) {
        this.cardType = cardType;
        // Rechecks the text already typed: "123" is valid until the type becomes AmericanExpress,
        // then it needs a fourth character.
        setValid(getText().length() == getCvvLength());
    }

    private int getCvvLength() {
        return cardType == CardIconResolver.CardType.AmericanExpress ? 4 : 3;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = getCvvLength();
        if (s.length() > length) {
            // The listener is taken off because setText would call afterTextChanged again; "12345"
            // becomes "1234" for AmericanExpress, cursor at the end.
            removeTextChangedListener(this);
            setText(s.subSequence(0, length));
            setSelection(length);
            addTextChangedListener(this);
        }
        setValid(getText().length() == length);
        if (isValid() && delegate != null) {
            delegate.onInputComplete();
        }
    }
}
