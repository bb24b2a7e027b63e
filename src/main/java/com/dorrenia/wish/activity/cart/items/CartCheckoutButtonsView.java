/*
 * Builds the cart's checkout bar from the cart_fragment_checkout layout and shows one of five
 * buttons, chosen by the button style the host controller reports at construction. Every button
 * leads into the host's cart fragment and starts checkout with a source string. The plain and
 * slider buttons instead pass the cart's remaining hours when the cart context has them.
 * buttonMode is stored before setupViews runs, and setupViews relies on it to choose the visible
 * button.
 */
package com.dorrenia.wish.activity.cart.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.checkout.CartCheckoutController;
import com.dorrenia.wish.data.datacenter.ExperimentDataCenter;
import com.dorrenia.wish.ui.button.SliderButton;

public class CartCheckoutButtonsView extends LinearLayout {

    private View googleButton;
    private TextView checkoutButton;
    private TextView offlineCashButton;
    private SliderButton sliderButton;
    private ImageButton payInFourButton;
    /**
     * Read from the host once in the constructor; setupViews branches on it, and any style other
     * than the four named ones falls through to the standard checkout button.
     */
    CartCheckoutController.ButtonInfo.ButtonStyle buttonMode;
    private CartItemsController cartItemsHost;

    public CartCheckoutButtonsView(Context context, CartItemsController host) {
        super(context);
        cartItemsHost = host;

        // Must be assigned before setupViews is called, because setupViews reads it to decide
        // which button to show.
        buttonMode = host.getButtonMode();
        setupViews();
    }

    private void onPayInFourClick(View view) {
        EventTracker.EventName.CLICK_CHECKOUT_WITH_PAY_IN_FOUR.log();
        // The string passed here names the pay-in-four button as the checkout source, in the same
        // way the other buttons pass their own names.
        cartItemsHost.getCartFragment().startCheckout(false, "pay_in_four_button");
    }

    private void onOfflineCashClick(View view) {
        EventTracker.EventName.CLICK_OFFLINE_CASH_CHECKOUT_BUTTON.log();
        cartItemsHost.getCartFragment().startCheckout(false, "pay_cash_button");
    }

    public void setupViews() {
        // Inflating with this view as root attaches the layout's children to it and returns the
        // root, so the findViewById calls below search those children.
        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.cart_fragment_checkout, this);
        // This context is read once, only for the checkout label; the click listeners below fetch
        // the cart context again when clicked, so they use whatever context the fragment holds at
        // that moment.
        final CartContext cartContext = cartItemsHost.getCartFragment().getCartContext();
        googleButton = mainView.findViewById(R.id.cart_fragment_cart_items_google_button);
        googleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cartItemsHost.getCartFragment().startCheckout(false, "google_pay_button");
            }
        });
        checkoutButton = mainView.findViewById(R.id.cart_fragment_cart_items_checkout_button);
        // An experiment flag swaps in the red-orange background; otherwise the background from the
        // layout stays.
        if (ExperimentDataCenter.getInstance().shouldUseRedOrangeCheckoutButton()) {
            checkoutButton.setBackground(
                    getResources().getDrawable(R.drawable.rounded_button_selector_red_orange));
        }
        checkoutButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commerce-cash carts log an extra click event carrying the context's logging info
                // before checkout starts.
                if (cartItemsHost.getCartFragment().getCartContext() != null && cartItemsHost.getCartFragment().getCartContext().getCartType() == CartContext.CartType.COMMERCE_CASH) {
                    EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_CASH_CART_CHECKOUT_BUTTON, cartItemsHost.getCartFragment().getCartContext().getLoggingInfo());
                }
                // When the cart context reports remaining hours, checkout starts with that hour
                // count instead of with the checkout_button source string.
                if (cartItemsHost.getCartFragment().getCartContext().hasHoursRemaining()) {
                    int hoursRemaining = cartItemsHost.getCartFragment().getCartContext().getHoursRemaining();
                    cartItemsHost.getCartFragment().startCheckoutWithHoursRemaining(false, hoursRemaining);
                } else {
                    cartItemsHost.getCartFragment().startCheckout(false, "checkout_button");
                }
            }
        });

        sliderButton = mainView.findViewById(R.id.cart_fragment_cart_items_checkout_slider_button);
        // The slider fires through its slide listener rather than a click, and its handler matches
        // the checkout button's except for the logged event and the slide_button source.
        sliderButton.setSlideListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartItemsHost.getCartFragment().getCartContext() != null && cartItemsHost.getCartFragment().getCartContext().getCartType() == CartContext.CartType.COMMERCE_CASH) {
                    EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_CASH_CART_SLIDE_BUTTON, cartItemsHost.getCartFragment().getCartContext().getLoggingInfo());
                }
                if (cartItemsHost.getCartFragment().getCartContext().hasHoursRemaining()) {
                    int hoursRemaining = cartItemsHost.getCartFragment().getCartContext().getHoursRemaining();
                    cartItemsHost.getCartFragment().startCheckoutWithHoursRemaining(false, hoursRemaining);
                } else {
                    cartItemsHost.getCartFragment().startCheckout(false, "slide_button");
                }
            }
        });

        offlineCashButton = mainView.findViewById(R.id.cart_fragment_cart_items_offline_cash_checkout_button);
        offlineCashButton.setOnClickListener(this::onOfflineCashClick);
        payInFourButton = mainView.findViewById(R.id.cart_fragment_cart_items_pay_in_four_button);
        payInFourButton.setOnClickListener(this::onPayInFourClick);

        // The label comes from the checkout controller's button and is used only as the slider's
        // slide text.
        CharSequence checkoutText = cartContext.getCheckoutController().getButton().getLabel(getContext());

        // All five buttons are hidden first, so after the branch below only the chosen one is
        // visible, whatever visibility the layout sets.
        googleButton.setVisibility(View.GONE);
        checkoutButton.setVisibility(View.GONE);
        sliderButton.setVisibility(View.GONE);
        payInFourButton.setVisibility(View.GONE);
        offlineCashButton.setVisibility(View.GONE);

        // Only the button matching the current checkout mode is shown
        if(buttonMode == CartCheckoutController.ButtonInfo.ButtonStyle.GOOGLE_PAY) {
            googleButton.setVisibility(View.VISIBLE);
        } else if(buttonMode == CartCheckoutController.ButtonInfo.ButtonStyle.SLIDER) {
            sliderButton.setVisibility(View.VISIBLE);
            // The slider is reset before its texts are set so it starts from its initial state,
            // with the confirmed string as the message after a successful slide.
            sliderButton.resetSlider();
            sliderButton.setSlideSuccessMessageString(getContext().getString(R.string.confirmed));
            sliderButton.setSlideText(checkoutText);
        } else if (buttonMode == CartCheckoutController.ButtonInfo.ButtonStyle.KLARNA_PAY_IN_FOUR) {
            payInFourButton.setVisibility(View.VISIBLE);
        } else if (buttonMode == CartCheckoutController.ButtonInfo.ButtonStyle.OFFLINE_CASH) {
            offlineCashButton.setVisibility(View.VISIBLE);
        } else {
            // Any other style, including null, falls through to the standard checkout button.
            checkoutButton.setVisibility(View.VISIBLE);
        }
    }
}
