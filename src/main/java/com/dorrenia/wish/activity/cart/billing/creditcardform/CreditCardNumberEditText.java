/*
 * A card-number input that classifies, formats and checks the number on each edit. From four
 * characters on, it asks CardIconResolver for the card type and rolls back any edit that makes the
 * type Invalid, with a shake and a red flash. It then reformats the text for the type and, once
 * the text reaches the type's length, reports completion or flashes an error. beforeTextChanged
 * keeps the prior text for the rollback. Type changes go to the delegate, including a reset to
 * Invalid when the text drops below four characters.
 */
package com.dorrenia.wish.activity.cart.billing.creditcardform;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.util2.CardIconResolver;

public class CreditCardNumberEditText extends CreditCardBaseEditText {
    private CreditCardFormDelegate delegate;
    /**
     * Snapshot taken by beforeTextChanged, restored when an edit yields an Invalid type.
     */
    private String previousText;
    /**
     * Null until four characters are typed and again after the text drops below four; compared so
     * that onCardTypeChanged fires only on a change.
     */
    private CardIconResolver.CardType cardType;

    public CreditCardNumberEditText(Context context) {
        super(context);

        initView();
    }

    private void shakeAndHighlightError() {
        this.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
        this.setTextColor(Color.RED);
        // The Handler binds to the current thread's looper, so this runs on the UI thread; after
        // 300 ms the text color returns to primary.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTextColor(WishApplication.getInstance().getResources().getColor(R.color.text_primary));
            }
        }, 300);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();

        // Shorter input is not classified, so only the reset branch below can run.
        if (text.length() >= 4) {
            CardIconResolver.CardType newCardType = CardIconResolver.getCardType(text);
            int selection = getSelectionStart();
            if (newCardType.equals(CardIconResolver.CardType.Invalid)) {
                // The listener is removed so that setText does not call this method again.
                removeTextChangedListener(this);

                setText(previousText);
                // The caret goes to index 3 at most; for example, after restoring the
                // four-character text "4111" it sits at 3, not at the end.
                setSelection(Math.min(3, getText().length()));

                addTextChangedListener(this);
                shakeAndHighlightError();
                setValid(false);
                return;
            }

            // Enum constants compare by reference; the delegate hears only when the type differs
            // from the last one stored.
            if (cardType != newCardType){
                if (delegate != null) {
                    delegate.onCardTypeChanged(newCardType);
                }
            }
            cardType = newCardType;

            String newText = CardIconResolver.formatCardNumber(text, newCardType);

            if (!text.equalsIgnoreCase(newText)){
                removeTextChangedListener(this);
                setText(newText);

                // If formatting grew the text and the caret was at the end, it moves one place
                // right. For example, if "41111" with the caret at 5 is formatted to "4111 1", the
                // caret becomes 6. It moves by one at most, however many characters were added.
                if (newText.length() > text.length() && selection >= text.length()) {
                    selection++;
                }

                // If somehow the selection was set at greater length than the new view text, just put it within the text field.
                setSelection(Math.min(selection, newText.length()));
                addTextChangedListener(this);
            }

            // HiperCard skips the length check, so it never triggers completion or the error flash
            // here.
            if (newCardType != CardIconResolver.CardType.HiperCard){
              // The formatted text is both measured and passed to getCardNumberLength.
              if (newText.length() >= CardIconResolver.getCardNumberLength(newCardType, newText)) {
                // If card number is already valid
                if (CardIconResolver.isValidCardNumber(newText)) {
                  if (delegate != null) {
                    delegate.onInputComplete();
                  }
                } else {
                  // A failed check at full length only flashes the error; the text and the valid
                  // flag stay as they are.
                  shakeAndHighlightError();
                }
              }
            }
        } else if (cardType != null) {
            // Clearing the type lets the next four-character entry report its type again.
            cardType = null;
            if (delegate != null) {
                delegate.onCardTypeChanged(CardIconResolver.CardType.Invalid);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        this.setHint(R.string.card_number);

        if ("BR".equals(ProfileDataCenter.getInstance().getCountryCode())) { // Brazil hard-code
            // Brazilian profiles get a different hint string, which replaces the one set above.
            this.setHint(R.string.credit_card_number);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_form));
        this.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.text_primary));
        this.setHintTextColor(WishApplication.getInstance().getResources().getColor(R.color.text_hint));
        this.setPadding(0, 0, 0, 0);
    }

    @Override
    public boolean isValid() {
        // Worked out from the current text on each call, ignoring the flag set by setValid.
        String numberText = this.getText().toString();
        return CardIconResolver.isValidCardNumber(numberText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    public CardIconResolver.CardType getCardType() {
        return cardType;
    }

    public CreditCardFormDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(CreditCardFormDelegate delegate) {
        this.delegate = delegate;
    }
}
