/*
 * Places an order for the cart through BoletoPlaceOrderService, with no card data and no extra
 * authorization step. The analytics map built at the start is shared by the click, success and
 * failure events. The caller learns the outcome through whichever listener matches the service
 * callback that fires.
 */
package com.dorrenia.wish.cart.placeorder;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.BoletoPlaceOrderService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.cart.CartContext.CartType;

import java.util.HashMap;

public class BoletoPlaceOrderHandler extends PlaceOrderHandler {
    private BoletoPlaceOrderService orderService = new BoletoPlaceOrderService();

    public BoletoPlaceOrderHandler(PlaceOrderHost placeOrderHost) {
        super(placeOrderHost);
    }

    @Override
    public void placeOrder(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener) {
        final HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("cart_type", this.host.getCartContext().getCartType().toString());
        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_BOLETO_PLACE_ORDER, analyticsMap);
        host.resetCartSession();
        String expressTokenForPlaceOrderApi = host.getCartContext().getCartType() == CartType.COMMERCE_EXPRESS_CHECKOUT && host.getCartContext().getExpressCheckoutInfo() != null
                ? host.getCartContext().getExpressCheckoutInfo().getExpressToken()
                : null;

        orderService.submitOrder(
                host.getCartContext().getCartId(),
                host.getCartContext().getCartKey(),
                host.getCartContext().getCartType().getValue(),
                expressTokenForPlaceOrderApi,
                new BoletoPlaceOrderService.SuccessCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        // unlock the ui, hide progress dialogs
                        host.hideProgress();

                        // reset checkout states
                        resetCheckout();

                        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_MOBILE_NATIVE_BOLETO_PLACE_ORDER_SUCCESS, analyticsMap);

                        PlaceOrderResult placeOrderResult = new PlaceOrderResult();
                        placeOrderResult.orderId = orderId;

                        successListener.onSuccess(BoletoPlaceOrderHandler.this, placeOrderResult);
                    }
                },
                new BoletoPlaceOrderService.FailureCallback() {
                    @Override
                    public void onFailure(String message, int errorCode, CheckoutErrorSpec errorSpec) {
                        host.hideProgress();
                        EventTracker.EventName.CLICK_MOBILE_NATIVE_BOLETO_PLACE_ORDER_FAILURE.logWithMap(analyticsMap);
                        String errorMessage = message != null ? message : WishApplication.getInstance().getString(R.string.general_payment_error);
                        PlaceOrderResult placeOrderResult = new PlaceOrderResult();
                        placeOrderResult.errorMessage = errorMessage;
                        placeOrderResult.errorCode = errorCode;
                        placeOrderResult.applyCartResult(errorSpec);
                        listener.onFailure(BoletoPlaceOrderHandler.this, placeOrderResult);
                    }
                }
        );
    }
}
