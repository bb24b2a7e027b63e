/*
 * Hosts the commerce cash and gift card cart as a full-screen activity with a transparent
 * background and no bottom bar. It pairs a CommerceCashCartFragment as main content with a
 * CommerceCashCartBody as presenter. Whoever launches it puts the purchase parameters into the
 * intent under the key constants below. The getters read those extras back, falling back to null
 * or a default when an extra is absent. The fragment's setupLayout passes their values to the
 * body's submitPurchase.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.giftcard.GiftCardRecipientType;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.CartNote;

public class CommerceCashCartActivity extends CartActivity {
    /**
     * Each constant names one intent extra read by a getter below, so a launcher must use exactly
     * these keys for the values to arrive.
     */
    public static String AMOUNT_EXTRA = "ExtraCommerceCashCartAmount";
    public static String TYPE_EXTRA = "ExtraCommerceCashCartType";
    public static String PRODUCT_CODE_EXTRA = "ExtraCommerceCashCartProductCode";
    public static String MESSAGE_EXTRA = "ExtraCommerceCashCartMessage";
    public static String RECIPIENT_EXTRA = "ExtraCommerceCashCartRecipient";
    public static String RECIPIENT_NAME_EXTRA = "ExtraCommerceCashCartRecipientName";
    public static String RECIPIENT_EMAIL_EXTRA = "ExtraCommerceCashCartRecipientEmail";
    public static String GIFT_CARD_THEME_EXTRA = "ExtraCommerceCashCartGiftCardTheme";

    @Override
    protected BaseMainFragment createMainFragment() {
        return new CommerceCashCartFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new CommerceCashCartBody();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.COMMERCE_CASH_CART;
    }

    public double getAmount() {
        // A missing amount reads as 0, and setupLayout still submits the purchase with that 0.
        return getIntent().getDoubleExtra(AMOUNT_EXTRA, 0);
    }

    public String getGiftCardTheme() {
        // The hasExtra guard makes an absent theme come back as null, which submitPurchase
        // receives unchanged; the message, product code, recipient email and name getters follow
        // the same pattern.
        if (getIntent().hasExtra(GIFT_CARD_THEME_EXTRA)) {
            return getIntent().getStringExtra(GIFT_CARD_THEME_EXTRA);
        }
        return null;
    }

    public String getMessage() {
        if (getIntent().hasExtra(MESSAGE_EXTRA)) {
            return getIntent().getStringExtra(MESSAGE_EXTRA);
        }
        return null;
    }

    public String getProductCode() {
        if (getIntent().hasExtra(PRODUCT_CODE_EXTRA)) {
            return getIntent().getStringExtra(PRODUCT_CODE_EXTRA);
        }
        return null;
    }

    /**
     * The cast requires the extra to have been stored as a GiftCardRecipientType; with no extra
     * the purchase is treated as for the current user.
     */
    public GiftCardRecipientType getRecipient() {
        if (getIntent().hasExtra(RECIPIENT_EXTRA)) {
            return (GiftCardRecipientType) getIntent().getSerializableExtra(RECIPIENT_EXTRA);
        }
        return GiftCardRecipientType.CURRENT_USER;
    }

    public String getRecipientEmail() {
        if (getIntent().hasExtra(RECIPIENT_EMAIL_EXTRA)) {
            return getIntent().getStringExtra(RECIPIENT_EMAIL_EXTRA);
        }
        return null;
    }

    public String getRecipientName() {
        if (getIntent().hasExtra(RECIPIENT_NAME_EXTRA)) {
            return getIntent().getStringExtra(RECIPIENT_NAME_EXTRA);
        }
        return null;
    }

    public CartNote.NoteType getCommerceCashType() {
        if (getIntent().hasExtra(TYPE_EXTRA)) {
            // The cast requires the extra to have been stored as a CartNote.NoteType; with no
            // extra the note type is STANDARD.
            return (CartNote.NoteType) getIntent().getSerializableExtra(TYPE_EXTRA);
        }
        return CartNote.NoteType.STANDARD;
    }

    @Override
    public int getBackgroundColor() {
        // The transparent color leaves the activity without a painted background of its own, so
        // only the fragment's views are drawn.
        return getResources().getColor(R.color.transparent);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean hasBottomBar() {
        return false;
    }
}
