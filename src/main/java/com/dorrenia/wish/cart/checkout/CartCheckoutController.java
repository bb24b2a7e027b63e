/*
 * Sets the base for checkout buttons, which wrap a CartContext and act on a CheckoutView when
 * pressed. Subclasses decide what a press does in performAction and describe the button through a
 * ButtonInfo. refresh simply re-runs that action. Eligibility comes from the app config, and by
 * default a controller is visible and never loading.
 */
package com.dorrenia.wish.cart.checkout;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorrenia.home.R;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.util2.SpanUtils;

public abstract class CartCheckoutController {
    /**
     * Shared with subclasses, which read cart state from it when acting or building button text.
     */
    protected CartContext checkout;

    public CartCheckoutController(CartContext checkout) {
        this.checkout = checkout;
    }

    public void refresh(CheckoutView callback, boolean isVisible, int lineItemSize) {
        // lineItemSize is ignored here, and isVisible is passed on as performAction's
        // isInitialClick argument.
        performAction(callback, isVisible);
    }

    public boolean isEligible(CartContext checkout) {
        // Checks the context passed in, not the stored checkout field.
        return AppConfig2.getInstance().isCheckoutEligible(checkout);
    }

    public boolean isLoading() {
        return false;
    }

    public abstract boolean isPrimary();
    public boolean isVisible() {
        return true;
    }

    public abstract void performAction(CheckoutView checkoutView, boolean isInitialClick);
    // Returns info about the button.
    public abstract ButtonInfo getButton();

    public static class ButtonInfo {
        public enum ButtonStyle {
            BUTTON,
            SLIDER,
            GOOGLE_PAY,
            KLARNA_PAY_IN_FOUR,
            OFFLINE_CASH
        }

        public ButtonStyle getStyle() {
            return ButtonStyle.BUTTON;
        }
        public boolean isLoading() { return  false; }

        public String getTitle() {
            // throw null raises NullPointerException, so a subclass must override getTitle before
            // getLabel or buildLabel use it.
            throw null;
        }

        public String getSubtitle() {
            throw null;
        }

        public CharSequence getLabel(Context context) {
            return buildLabel(context, getTitle());
        }

        // Prefixes the title with a lock icon when the drawable is available.
        public static CharSequence buildLabel(Context context, String title) {
            Drawable lockDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_lock);
            if (lockDrawable == null) {
                return title;
            }

            // The icon is a square whose sides both come from the fourteen_padding dimension.
            int iconDimension = context.getResources().getDimensionPixelSize(R.dimen.fourteen_padding);
            lockDrawable.setBounds(0, 0, iconDimension, iconDimension);
            // The three spaces separate the icon from the title text.
            return SpanUtils.prependDrawableText(title, lockDrawable, "   ");
        }
    }

    /**
     * The titles a payment context gives its payment screen.
     */
    public abstract static class PaymentTitles implements PaymentTitleTexts {
    }
}
