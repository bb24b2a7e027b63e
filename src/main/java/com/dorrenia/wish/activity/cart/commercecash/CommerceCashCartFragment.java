/*
 * Main content fragment of the commerce cash screen. setupLayout centers the container and starts
 * the purchase through the body. Once the cart context is filled, showCart docks the container at
 * the bottom on a white background and slides it up, and loadCartItems builds its single-row items
 * controller. Tapping the area behind the cart logs a close event and goes back. After payment,
 * showPopup or showGiftCardPurchase hides the container and opens a dialog whose dismissal closes
 * the screen.
 */
package com.dorrenia.wish.activity.cart.commercecash;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CartFragment;
import com.dorrenia.wish.activity.cart.giftcard.GiftCardPopupDialogFragment;
import com.dorrenia.wish.activity.giftcard.GiftCardRecipientType;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.dialog.BaseDialogFragment;

import java.util.HashMap;
import java.util.Objects;

public class CommerceCashCartFragment extends CartFragment {

    /**
     * Null until setupClickableBackground finds it in the main view.
     */
    private View cartClickableBackground;

    private void setupClickableBackground() {
        // This guard makes the setup idempotent, so initializeLayout, hideCartViews and showCart
        // can all call it while the listener is attached only once.
        if (cartClickableBackground != null) {
            return;
        }
        cartClickableBackground = findMainView(R.id.cart_fragment_clickable_background);
        cartClickableBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
                    @Override
                    public void onReady(CartActivity baseActivity) {
                        HashMap<String, String> extras = new HashMap<>();
                        // The close event is tagged with the commerce cash cart type, which
                        // separates it from other carts' close clicks.
                        extras.put("cart_type", CartContext.CartType.COMMERCE_CASH.toString());
                        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_CART_CLOSE, extras);

                        baseActivity.onBackPressed();
                    }
                });
            }
        });
    }

    @Override
    protected void initializeLayout() {
        super.initializeLayout();

        setupClickableBackground();
    }

    @Override
    public void setupLayout() {
        if (cartContainer != null) {
            FrameLayout.LayoutParams rlLayoutParams = (FrameLayout.LayoutParams) cartContainer.getLayoutParams();
            // Centered with wrapped height while the server request is pending; showCart later
            // moves it to the bottom.
            rlLayoutParams.gravity = Gravity.CENTER;
            rlLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            cartContainer.setLayoutParams(rlLayoutParams);
            // A resource id of 0 clears the container's background until showCart sets the white
            // one.
            cartContainer.setBackgroundResource(0);
        }
        // The purchase request is sent from here, so each run of setupLayout issues a new request.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<CommerceCashCartActivity, CommerceCashCartBody>() {
            @Override
            public void onMainFragmentReady(CommerceCashCartActivity baseActivity, CommerceCashCartBody fragment) {
                fragment.submitPurchase(baseActivity.getAmount(), baseActivity.getCommerceCashType(), baseActivity.getProductCode(),
                        baseActivity.getMessage(), baseActivity.getRecipient(), baseActivity.getRecipientName(),
                        baseActivity.getRecipientEmail(), baseActivity.getGiftCardTheme());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commerce_cash_cart_fragment;
    }

    @Override
    public void loadCartItems(boolean isInitialCartLoad) {
        runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity baseActivity) {
                Bundle savedState = null;
                // Saved state is reused only for the first build, when no items view exists yet;
                // later reloads start fresh.
                if (itemsView == null) {
                    savedState = getSavedState();
                }
                CommerceCashCartItems commerceCashCartItems = new CommerceCashCartItems(CommerceCashCartFragment.this, baseActivity, savedState);
                showCartView(commerceCashCartItems, CartFragment.CartViewType.ITEMS, savedState);
            }
        });
    }

    public void showPopup(String message) {
        // Without a note there is nothing to confirm, so no popup appears and the container stays
        // as it is.
        if (getCartContext().getCartNote() == null) {
            return;
        }
        cartContainer.setVisibility(View.GONE);
        final CommerceCashPopupFragment popup = CommerceCashPopupFragment.newInstance(message);
        if (popup != null) {
            runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
                @Override
                public void onReady(CartActivity baseActivity) {
                    // Only dismissal closes the screen; the result callback does nothing.
                    baseActivity.showDialog(popup, new BaseDialogFragment.DialogListener() {
                        @Override
                        public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle result) {

                        }

                        @Override
                        public void onDismissed(BaseDialogFragment dialogFragment) {
                            baseActivity.closeScreen();
                        }
                    });
                }
            });
        }
    }

    public void showGiftCardPurchase(final String recipientName, final String recipientEmail, final GiftCardRecipientType type) {
        if (getCartContext().getCartNote() == null) {
            return;
        }
        cartContainer.setVisibility(View.GONE);
        withMainFragment(new BaseWishFragment.MainFragmentCallback<CommerceCashCartActivity, CommerceCashCartBody>() {
            @Override
            public void onMainFragmentReady(final CommerceCashCartActivity baseActivity, CommerceCashCartBody mainFragment) {
                // The last flag is true only for DIFFERENT_USER when both strings match. The body
                // passes the buyer's email first and the recipient second, so the flag holds when
                // the note had no recipient email or the recipient equals the buyer; with buyer b
                // and recipient r the flag is false.
                baseActivity.showDialog(GiftCardPopupDialogFragment.newInstance(recipientName, recipientEmail,
                        type == GiftCardRecipientType.DIFFERENT_USER && Objects.equals(recipientName, recipientEmail)), new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle result) {

                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialogFragment) {
                        baseActivity.closeScreen();
                    }
                });
            }
        });
    }

    @Override
    public void hideCartViews() {
        setupClickableBackground();

        // The background is hidden too, so no tap target remains behind the error dialog.
        cartContainer.setVisibility(View.GONE);
        cartClickableBackground.setVisibility(View.GONE);
    }

    @Override
    public void showCart(CartContext cartContext) {
        super.showCart(cartContext);

        setupClickableBackground();

        // Docks the container at the bottom on a white background, replacing the centered,
        // backgroundless state from setupLayout.
        FrameLayout.LayoutParams rlLayoutParams = (FrameLayout.LayoutParams) cartContainer.getLayoutParams();
        rlLayoutParams.gravity = Gravity.BOTTOM;
        rlLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        cartContainer.setLayoutParams(rlLayoutParams);
        cartContainer.setBackgroundResource(R.drawable.white_background);

        // The container starts one background-height below its place and slides up over 400 ms;
        // before layout, getHeight is 0 and the container appears without moving.
        TranslateAnimation cartAnimation = new TranslateAnimation(0, 0, cartClickableBackground.getHeight(), 0);
        cartAnimation.setDuration(400);
        cartContainer.startAnimation(cartAnimation);
    }

}
