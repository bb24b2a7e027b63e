/*
 * Places an order that needs no payment. It logs a click event tagged with the cart type, resets
 * the host's cart session, then sends the cart's currency, checkout options and cart type value to
 * FreeOrderService, along with the cart's checkout source for express-checkout carts. The service
 * answers through one of two callbacks. Both hide the host's progress indicator and log a success
 * or failure event with the same extras map, then pass a PlaceOrderResult to the matching
 * listener.
 */
package com.dorrenia.wish.cart.placeorder;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.FreeOrderService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.cart.CartContext;

import java.util.HashMap;

public class FreeOrderHandler extends PlaceOrderHandler {
    private FreeOrderService freeOrderService = new FreeOrderService();

    public FreeOrderHandler(PlaceOrderHost host) {
        super(host);
    }

    @Override
    public void placeOrder(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener) {
        // The map is final so both asynchronous callbacks reuse it, which gives the click, success
        // and failure events the same cart_type value.
        final HashMap<String, String> extras = new HashMap<>();
        extras.put("cart_type", host.getCartContext().getCartType().toString());
        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_FREE_ORDER, extras);

        host.resetCartSession();

        // Stays null for any cart type other than express checkout, or when the context holds no
        // cart, and the service then receives null.
        String express_checkout_source = null;
        if (host.getCartContext().getCartType() == CartContext.CartType.COMMERCE_EXPRESS_CHECKOUT &&
            host.getCartContext().getCart() != null) {
            express_checkout_source = host.getCartContext().getCart().getCheckoutSource();
        }

        freeOrderService.requestService(
                host.getCartContext().getCurrencyCode(),
                host.getCartContext().getCheckoutOptions(),
                host.getCartContext().getCartType().getValue(),
                express_checkout_source,
                new FreeOrderService.SuccessCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        host.hideProgress();
                        // Checkout state is reset only on success; the error callback leaves it as
                        // it is.
                        resetCheckout();
                        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_FREE_ORDER_SUCCESS, extras);

                        PlaceOrderResult result = new PlaceOrderResult();
                        result.orderId = orderId;
                        successListener.onSuccess(FreeOrderHandler.this, result);
                    }
                },
                new FreeOrderService.ErrorCallback() {
                    @Override
                    public void onError(String errorMessage, int errorCode, CheckoutErrorSpec errorSpec) {
                        host.hideProgress();
                        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_FREE_ORDER_FAILURE, extras);

                        // A null message from the service falls back to the free-order error
                        // string, so the failure result always carries text for the listener.
                        if (errorMessage == null) {
                            errorMessage = WishApplication.getInstance().getString(R.string.free_order_payment_error);
                        }
                        PlaceOrderResult result = new PlaceOrderResult();
                        result.errorMessage = errorMessage;
                        result.errorCode = errorCode;
                        result.applyCartResult(errorSpec);
                        listener.onFailure(FreeOrderHandler.this, result);
                    }
                });
    }
}
