/*
 * A card-number row built in code: a horizontal LinearLayout holding a CreditCardNumberEditText
 * that fills the spare width and a fixed-size card icon on the right. The row registers itself as
 * the edit text's delegate. It swaps the icon when the detected card type changes and passes both
 * card-type and input-complete events to an optional outer delegate. It also switches its own
 * background drawable as the edit text gains or loses focus, and exposes the text, its validity
 * and the inner edit text to the enclosing form.
 */
package com.dorrenia.wish.activity.cart.billing.creditcardform;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.util2.CardIconResolver;
import com.dorrenia.wish.util2.EditTextUtils;

public class CreditCardFormCreditCardField extends LinearLayout implements CreditCardFormDelegate {
    private CreditCardNumberEditText editText;
    private ImageView cardImageView;
    private CreditCardFormDelegate delegate;
    
    public CreditCardFormCreditCardField(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        setupViews();
    }
    
    /**
     * The view argument is unused; only the focus flag picks the drawable.
     */
    private void onEditFocusChanged(View view, boolean hasFocus) {
        setBackgroundResource(hasFocus ? R.drawable.edit_text_wide_padding_focused : 
            R.drawable.edit_text_wide_padding_normal);
    }

    @Override
    public void onInputComplete() {
        // Passes completion from the inner edit text outward; nothing happens when no outer
        // delegate is set.
        if (delegate != null) {
            delegate.onInputComplete();
        }
    }

    @Override
    public void onCardTypeChanged(CardIconResolver.CardType cardType) {
        int cardImageResourceId = CardIconResolver.getCardIconResource(cardType);
        // The generic card icon is swapped for a gray lock, so a type that maps to the default
        // icon shows a lock instead.
        if (cardImageResourceId == R.drawable.creditcard_default_minimal) {
            cardImageResourceId = R.drawable.ic_lock_gray;
        }
        cardImageView.setImageResource(cardImageResourceId);
        
        if (delegate != null) {
            delegate.onCardTypeChanged(cardType);
        }
    }
    
    public void setupViews() {
        int imageSidePadding = getResources().getDimensionPixelSize(R.dimen.screen_padding);
        
        editText = new CreditCardNumberEditText(getContext());
        // Width 0 with weight 1 lets the edit text take whatever width the fixed-size icon leaves.
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        editTextLayoutParams.gravity = Gravity.CENTER;
        editTextLayoutParams.rightMargin = imageSidePadding;
        editText.setLayoutParams(editTextLayoutParams);
        // Without this, type and completion events from typing would not reach this row or its
        // outer delegate.
        editText.setDelegate(this);
        addView(editText);

        cardImageView = new AutoReleasableImageView(getContext());
        LinearLayout.LayoutParams cardImageLayoutParams = new LinearLayout.LayoutParams(
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.cart_fragment_credit_card_form_card_image_width),
                getResources().getDimensionPixelSize(R.dimen.cart_fragment_credit_card_form_card_image_height));
        cardImageLayoutParams.gravity = Gravity.CENTER;
        cardImageView.setLayoutParams(cardImageLayoutParams);
        // The first image is credit_card_default, not the lock shown later when a type maps to the
        // default icon.
        cardImageView.setImageResource(R.drawable.credit_card_default);
        addView(cardImageView);

        setBackgroundResource(R.drawable.edit_text_wide_padding_normal);
        // The background follows the edit text's focus, not the row's own focus.
        editText.setOnFocusChangeListener((view, hasFocus) -> onEditFocusChanged(view, hasFocus));

        setOrientation(LinearLayout.HORIZONTAL);

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                .getDimensionPixelSize(R.dimen.text_size_form));
    }

    /**
     * Goes through the edit text's overridden isValid, which checks the current text instead of
     * the stored flag.
     */
    public boolean isNumberValid() {
        return editText.isValid();
    }
    
    public void resetCardImage() {
        cardImageView.setImageResource(R.drawable.ic_lock_gray);
        editText.setHintTextColor(getResources().getColor(R.color.gray4));
    }

    public CreditCardNumberEditText getEditText() {
        return editText;
    }
    
    public String getText() {
        return EditTextUtils.getTextString(editText);
    }
    
    public void setDelegate(CreditCardFormDelegate delegate) {
        this.delegate = delegate;
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
