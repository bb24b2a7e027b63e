/*
 * Turns the checkout button into a slider once the order is ready to place. It keeps
 * PaymentModeButton's press handling and visibility. When the order is not ready it behaves like a
 * plain checkout button. Style, subtitle, title and primacy all depend on isReadyToPlaceOrder, and
 * loading follows isPlacingOrder.
 */
package com.dorrenia.wish.cart.checkout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.cart.CartContext;

public class SliderCheckoutButton extends PaymentModeButton {
    public SliderCheckoutButton(CartContext checkout) {
        super(checkout);
    }

    @Override
    public boolean isPrimary() {
        // Unlike the parent, which is always primary, this is primary only while the order can be
        // placed.
        return checkout.isReadyToPlaceOrder();
    }

    @Override
    public ButtonInfo getButton() {
        return new CartCheckoutController.ButtonInfo() {
            @Override
            public boolean isLoading() {
                // Shows loading for as long as the checkout reports an order being placed.
                return checkout.isPlacingOrder();
            }

            @Override
            public String getSubtitle() {
                if (checkout.isReadyToPlaceOrder()) {
                    return WishApplication.getInstance().getString(R.string.place_order);
                } else {
                    return WishApplication.getInstance().getString(R.string.checkout);
                }
            }

            @Override
            public ButtonStyle getStyle() {
                if (checkout.isReadyToPlaceOrder()) {
                    // Ready to place always yields SLIDER here, so getTitle's slider branch covers
                    // the ready case.
                    return ButtonStyle.SLIDER;
                }
                return ButtonStyle.BUTTON;
            }

            @Override
            public String getTitle() {
                if (!checkout.isReadyToPlaceOrder()) {
                    return WishApplication.getInstance().getString(R.string.checkout);
                }
                if (getStyle() == ButtonStyle.SLIDER) {
                    if (checkout != null
                            && checkout.getCart() != null
                            && checkout.getCart().getCheckoutButtonText() != null) {
                        // The impression is logged on every getTitle call that returns the cart's
                        // custom text, not once per screen.
                        EventTracker.EventName.IMPRESSION_CHECKOUT_BUTTON_COPY_CHANGE.log();
                        return checkout.getCart().getCheckoutButtonText();
                    }
                    // Used when the cart has no custom checkout button text.
                    return WishApplication.getInstance().getString(R.string.slide_to_pay);
                }
                return WishApplication.getInstance().getString(R.string.place_order);
            }
        };
    }
}
