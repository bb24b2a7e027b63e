/*
 * Defines the common contract for checkout payment handlers. Each subclass holds a host for cart
 * data and UI, implements placeOrder, and reports a PlaceOrderResult to a success listener or a
 * failure/cancel listener. The card and installment variants default to plain placeOrder and
 * ignore their extra argument, so only subclasses that override them use it.
 */
package com.dorrenia.wish.cart.placeorder;

import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.activity.cart.RequestMissingFieldPopupSpec;
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.checkout.braintree.BraintreeManager;
import com.dorrenia.wish.cart.payment.PaymentStateManager;
import com.dorrenia.wish.model.PayWithWishCashPopupSpec;
import com.dorrenia.wish.data.model.RedirectInfo;
import com.dorrenia.wish.cart.specs.CartOutOfStockCheckoutSpec;

public abstract class PlaceOrderHandler {
    protected PlaceOrderHost host;

    public PlaceOrderHandler(PlaceOrderHost placeOrderHost) {
        this.host = placeOrderHost;
    }

    /**
     * Static, so it clears state shared by every handler: the cached Braintree config and the
     * PaymentStateManager state.
     */
    public static void clearPaymentState() {
        BraintreeManager.getInstance().setConfig(null);
        PaymentStateManager.getInstance().clear();
    }

    public abstract void placeOrder(PlaceOrderSuccessListener successListener, PlaceOrderListener listener);

    public void placeOrderWithCard(PlaceOrderSuccessListener successListener, PlaceOrderListener listener, String cardSourceText) {
        placeOrder(successListener, listener);
    }

    public void placeOrderWithInstallments(PlaceOrderSuccessListener successListener, PlaceOrderListener listener, int installments) {
        placeOrder(successListener, listener);
    }

    public void resetCheckout() {
        clearPaymentState();
    }

    public interface PlaceOrderSuccessListener {
        void onSuccess(PlaceOrderHandler handler, PlaceOrderResult result);
    }

    public interface PlaceOrderListener {
        void onFailure(PlaceOrderHandler handler, PlaceOrderResult result);
        void onCancel(PlaceOrderHandler handler);
    }

    /**
     * Carries one outcome. Success results here set orderId; failures set errorMessage, errorCode
     * and whatever specs applyCartResult copies.
     */
    public static class PlaceOrderResult {
        public String errorMessage;
        public String errorDetail;
        public int errorCode;
        public boolean shouldRetry;
        public RequestMissingFieldPopupSpec cartData;
        public String orderId;
        public CartOutOfStockCheckoutSpec promoInfo;
        public RedirectInfo orderDetails;
        public SubscriptionActionLockDialogSpec subscriptionInfo;
        public PayWithWishCashPopupSpec paymentSummary;


        /**
         * With a null spec, the five spec fields keep their current values, which are null on a
         * fresh result.
         */
        public void applyCartResult(CheckoutErrorSpec errorSpec) {
            if (errorSpec == null) {
                return;
            }
            this.cartData = errorSpec.getRequestFieldPopupSpec();
            this.promoInfo = errorSpec.getCartOutOfStockCheckoutSpec();
            this.orderDetails = errorSpec.getRedirectInfo();
            this.subscriptionInfo = errorSpec.getSubscriptionDialogSpec();
            this.paymentSummary = errorSpec.getPayWithWishCashPopupSpec();
        }

        /**
         * True for just two codes, 1013 and 1022. Other codes, including the 0 and 19 the handlers
         * use, are not retryable.
         */
        public static boolean isRetryableError(int errorCode) {
            return (errorCode == 1013 ||
                    errorCode == 1022);
        }
    }
}
