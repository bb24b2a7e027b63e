/*
 * Expiry input that rewrites each edit into MM/YY and judges validity from the four digits.
 * afterTextChanged normalises the text, getMonth and getYear read it back as numbers for
 * submission, and isValidDate compares it with the device's current month.
 */
package com.dorrenia.wish.activity.cart.billing.creditcardform;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * The card's expiry field: it puts the slash in after the month ("MM/YY") and is valid for a month
 * from 1 to 12 that has not passed.
 */
public class CreditCardFormExpiryDateEditText extends CreditCardBaseEditText {
    private CreditCardFormDelegate delegate;

    public CreditCardFormExpiryDateEditText(Context context) {
        super(context);
    }

    public CreditCardFormExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(CreditCardFormDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Anything but digits, a typed slash included, is dropped and at most four digits kept, so
        // "1a2345" gives "1234", shown as "12/34"; the slash appears only from the third digit.
        String digits = s.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        String formatted = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
        // Rewriting only when the text differs ends the cycle, and the listener is off during
        // setText so the rewrite does not re-enter this method.
        if (!formatted.equals(s.toString())) {
            removeTextChangedListener(this);
            setText(formatted);
            setSelection(formatted.length());
            addTextChangedListener(this);
        }
        setValid(isValidDate(digits));
        if (isValid() && delegate != null) {
            delegate.onInputComplete();
        }
    }

    public int getMonth() {
        String digits = getText().toString().replaceAll("[^0-9]", "");
        // 0 until two digits are typed, and not range-checked here; the card form reads it only
        // after isValid passed.
        return digits.length() >= 2 ? Integer.parseInt(digits.substring(0, 2)) : 0;
    }

    public int getYear() {
        String digits = getText().toString().replaceAll("[^0-9]", "");
        // The two year digits YY become 2000 + YY; 0 unless all four digits are present.
        return digits.length() == 4 ? 2000 + Integer.parseInt(digits.substring(2)) : 0;
    }

    private static boolean isValidDate(String digits) {
        if (digits.length() != 4) {
            return false;
        }
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = 2000 + Integer.parseInt(digits.substring(2));
        if (month < 1 || month > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the + 1; a card stays valid through its stated
        // month, since month equal to thisMonth passes.
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }
}
