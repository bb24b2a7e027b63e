/*
 * Places an order through the Braintree SDK and the app's order services, in up to three stages.
 * First a client token is requested, a card number may be tokenized into a nonce, and device data
 * is collected. placeBraintreeOrder then submits the order with that nonce, a cached one, or
 * neither. If the server reply requires action, a second client token is fetched, 3-D Secure
 * verification runs, and its outcome goes to BraintreeSubmitNonceService. Listeners are registered
 * on the shared BraintreeManager, and each stage calls removeListeners on the client before adding
 * its own.
 */
package com.dorrenia.wish.cart.placeorder;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.DataCollector;
import com.braintreepayments.api.ThreeDSecure;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeResponseListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.ThreeDSecureRequest;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.analytics.ErrorLogger;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.BraintreePlaceOrderService;
import com.dorrenia.wish.api.service.commerce.BraintreeSubmitNonceService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.CartContext.CartType;
import com.dorrenia.wish.checkout.braintree.BraintreeManager;
import com.dorrenia.wish.checkout.braintree.BraintreeCallback;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.BraintreeConfig;
import com.dorrenia.wish.model.CompleteBraintreePaymentResponse;
import com.dorrenia.wish.model.CreditCardInfo;
import com.google.android.gms.common.util.BiConsumer;

import java.util.HashMap;
import java.util.Map;

public class BraintreePlaceOrderHandler extends PlaceOrderHandler {
    /**
     * Both fields are replaced each time a client token arrives in placeOrderWithCard.
     * errorCallback is always registered; nonceCallback only when a card number is given.
     */
    PaymentMethodNonceCreatedListener nonceCallback;
    BraintreeErrorListener errorCallback;

    private ServiceRegistry orderService = new ServiceRegistry();

    public BraintreePlaceOrderHandler(PlaceOrderHost placeOrderHost) {
        super(placeOrderHost);
    }

    /**
     * Logs the click, plus an extra event for subscription carts, then delegates with no card, so
     * nothing is tokenized. placeOrderWithCard does not log the click event itself.
     */
    @Override
    public void placeOrder(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener) {
        HashMap<String, String> analyticsMap = new HashMap<>();
        CartType cartType = host.getCartContext().getCartType();
        analyticsMap.put("cart_type", cartType.toString());
        EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER.logWithMap(analyticsMap);
        if (cartType == CartType.COMMERCE_SUBSCRIPTION) {
            EventTracker.EventName.CLICK_SUBSCRIPTION_BRAINTREE_BILLING.log();
        }
        placeOrderWithCard(successListener, listener, null);
    }

    @Override
    public void placeOrderWithCard(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener, final String paymentMethodId) {
        final HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("cart_type", this.host.getCartContext().getCartType().toString());
        this.host.resetCartSession();
        this.host.requestClientToken(new BraintreeCallback() {
            @Override
            public void onNonceReceived(final BraintreeFragment braintreeClient) {
                // register for gateway-specific callbacks and other events
                BraintreeManager.getInstance().removeListeners(braintreeClient);
                // Fires when tokenizing succeeds. Device data is collected first, and the
                // resulting string reaches placeBraintreeOrder as tokenizedCardId, together with
                // the new nonce.
                nonceCallback = new PaymentMethodNonceCreatedListener() {
                    @Override
                    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
                        DataCollector.collectDeviceData(braintreeClient, new BraintreeResponseListener<String>() {
                            @Override
                            public void onResponse(final String tokenizedCardId) {
                                placeBraintreeOrder(successListener, listener, BraintreePlaceOrderHandler.this, tokenizedCardId, paymentMethodNonce, analyticsMap);
                            }
                        });
                    }
                };
                // Any SDK error reported while this listener is registered ends the attempt. The
                // error is logged, the result gets error code 19, and the exception text becomes
                // the user message instead of the generic string.
                errorCallback = new BraintreeErrorListener() {
                    @Override
                    public void onError(Exception error) {
                        // clean up Braintree listeners
                        BraintreeManager.getInstance().removeListeners(braintreeClient);
                        final HashMap<String, String> errorDataMap = new HashMap<>();
                        PlaceOrderResult placeOrderResult = new PlaceOrderResult();
                        errorDataMap.put("error_message", error.toString());
                        ErrorLogger.logError(ErrorLogger.Event.NATIVE_BRAINTREE_TOKENIZE_CARD, ErrorLogger.Type.BRAINTREE_SDK_ERROR, errorDataMap);
                        placeOrderResult.errorMessage = error.toString();
                        placeOrderResult.errorCode = 19;
                        // This failure event uses the error map, not the cart-type map built
                        // above.
                        EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER_FAILURE.logWithMap(errorDataMap);
                        host.hideProgress();
                        listener.onFailure(BraintreePlaceOrderHandler.this, placeOrderResult);
                    }
                };
                // Registered before tokenizing starts, so an error raised during tokenizing is
                // caught.
                BraintreeManager.getInstance().addListener(braintreeClient, errorCallback);

                // tokenize the given card first, otherwise place the order directly
                if (paymentMethodId != null) {
                    BraintreeManager.getInstance().addListener(braintreeClient, nonceCallback);
                    CardBuilder tokenizeRequest = new CardBuilder();
                    tokenizeRequest.cardNumber(paymentMethodId);
                    tokenizeRequest.validate(false);
                    Card.tokenize(braintreeClient, tokenizeRequest);
                } else {
                    // Without a card, only device data is collected and no fresh nonce is sent. A
                    // cached nonce may still apply inside placeBraintreeOrder.
                    DataCollector.collectDeviceData(braintreeClient, new BraintreeResponseListener<String>() {
                        @Override
                        public void onResponse(String tokenizedCardId) {
                            placeBraintreeOrder(successListener, listener, BraintreePlaceOrderHandler.this, tokenizedCardId, null, analyticsMap);
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMessage) {
                host.hideProgress();
                EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER_FAILURE.logWithMap(analyticsMap);
                // The message from the token request is replaced, so the caller always sees the
                // generic payment error, with errorCode left at its default of 0.
                errorMessage = WishApplication.getInstance().getString(R.string.general_payment_error);
                PlaceOrderResult placeOrderResult = new PlaceOrderResult();
                placeOrderResult.errorMessage = errorMessage;
                listener.onFailure(BraintreePlaceOrderHandler.this, placeOrderResult);
            }
        });
    }

    /**
     * The two adapters below are what the nonce-submission lambdas call. They forward to the
     * shared success and failure handlers.
     */
    private kotlin.Unit onAuthSuccess(final PlaceOrderSuccessListener successListener, final String orderId) {
        handlePlaceOrderSuccess(orderId, successListener);
        return null;
    }

    private kotlin.Unit onAuthFailure(final PlaceOrderListener listener, String errorMessage, Integer errorCode, CheckoutErrorSpec errorSpec) {
        handlePlaceOrderFailure(errorMessage, errorCode, errorSpec, listener);
        return null;
    }

    /**
     * Second stage, reached only when the order reply requires action. A token error here fails
     * the order with code 0 and no spec.
     */
    private void startBraintreeFlow(final CompleteBraintreePaymentResponse response, final String tokenizedCardId, final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener) {
        // request a client token before authorizing the payment
        host.requestClientToken(new BraintreeCallback() {
            @Override
            public void onNonceReceived(BraintreeFragment braintreeClient) {
                authorizeWithBraintree(response, braintreeClient, tokenizedCardId, successListener, listener);
            }

            @Override
            public void onError(String errorMessage) {
                handlePlaceOrderFailure(errorMessage, 0, null, listener);
            }
        });
    }

    /**
     * Runs 3-D Secure on the nonce and amount from the server reply. All three outcomes go to
     * submitPaymentNonce: a new nonce with requiresAction false, an SDK error as a null nonce with
     * false, and a cancel as a null nonce with true.
     */
    private void authorizeWithBraintree(final CompleteBraintreePaymentResponse response, BraintreeFragment braintreeClient, final String tokenizedCardId, final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener) {
        final BiConsumer<String, Boolean> callback = new BiConsumer<String, Boolean>() {
            @Override
            public void accept(String nonce, Boolean requiresAction) {
                submitPaymentNonce(response, tokenizedCardId, successListener, listener, nonce, requiresAction);
            }
        };

        BraintreeManager braintreeManager = BraintreeManager.getInstance();
        braintreeManager.removeListeners(braintreeClient);
        braintreeManager.addListener(braintreeClient, new BraintreeErrorListener() {
            @Override
            public void onError(Exception error) {
                callback.accept(null, false);
            }
        });
        braintreeManager.addListener(braintreeClient, (BraintreeCancelListener) event -> callback.accept(null, true));
        braintreeManager.addListener(braintreeClient, new PaymentMethodNonceCreatedListener() {
            @Override
            public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
                callback.accept(paymentMethodNonce.getNonce(), false);
            }
        });
        ThreeDSecureRequest authorizeRequest = new ThreeDSecureRequest();
        authorizeRequest.versionRequested("2");
        authorizeRequest.nonce(response.getNonce());
        authorizeRequest.amount(response.getAmount());

        ThreeDSecure.performVerification(braintreeClient, authorizeRequest);
    }

    /**
     * Cart type that tolerates a missing cart context by returning null. buildAnalyticsMap then
     * leaves out cart_type.
     */
    private CartType getCartType() {
        CartContext cartContext = host.getCartContext();
        if (cartContext == null) {
            return null;
        }
        return cartContext.getCartType();
    }

    private Map<String, String> buildAnalyticsMap() {
        Map<String, String> baseAnalyticsMap = new HashMap<String, String>();

        CartType cartType = getCartType();
        if (cartType != null) {
            baseAnalyticsMap.put("cart_type", cartType.toString());
        }
        return baseAnalyticsMap;
    }

    /**
     * Chooses a cached nonce, then submits. The cached nonce and the fresh one from
     * paymentMethodNonce are passed side by side, and either may be null; with no card and no
     * cache, both are null.
     */
    final void placeBraintreeOrder(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener, final PlaceOrderHandler placeOrderHandler, String tokenizedCardId, final PaymentMethodNonce paymentMethodNonce, final HashMap<String, String> analyticsMap) {
        // use the cached payment nonce if it belongs to the selected card
        String cachedNonce = null;
        AchBillingInfo achBillingInfo = host.getCartContext().getUserBillingInfo();
        CartContext cartContext = host.getCartContext();
        // The cached nonce is used only if all of these hold: the selected payment method is a
        // known card, a config is cached, the cart has express or promo info, and the card's
        // customer id equals the cached one. For example, ids A and A give the cached nonce; A and
        // B leave cachedNonce null. The config is cleared once its nonce is taken.
        if (achBillingInfo != null && achBillingInfo.findCreditCardInfo(cartContext.getPaymentMethodId()) != null) {
            BraintreeConfig braintreeCachedInfo = BraintreeManager.getInstance().getConfig();
            if (braintreeCachedInfo != null && (cartContext.getExpressCheckoutInfo() != null || cartContext.getPromoInfo() != null)) {
                CreditCardInfo ccInfo = achBillingInfo.findCreditCardInfo(cartContext.getPaymentMethodId());
                if (ccInfo != null && ccInfo.getCustomerId() != null &&
                        braintreeCachedInfo.getCustomerId() != null && ccInfo.getCustomerId().equals(braintreeCachedInfo.getCustomerId())) {
                    cachedNonce = braintreeCachedInfo.getPaymentNonce();
                    braintreeCachedInfo.clear();
                }
            }
        }

        // Same rule as elsewhere: the token is sent only for express-checkout carts that carry
        // express info.
        String expressTokenForPlaceOrderApi = host.getCartContext().getCartType() == CartType.COMMERCE_EXPRESS_CHECKOUT && host.getCartContext().getExpressCheckoutInfo() != null
                ? host.getCartContext().getExpressCheckoutInfo().getExpressToken()
                : null;

        // A successful reply goes through routeBraintreeSetup rather than ending the order,
        // because it may still require authorization.
        orderService.getService(BraintreePlaceOrderService.class).submitOrder(
                host.getCartContext().getCartId(),
                cachedNonce,
                paymentMethodNonce != null ? paymentMethodNonce.getNonce() : null,
                host.getCartContext().getCartKey(),
                tokenizedCardId,
                host.getCartContext().getCartType().getValue(),
                expressTokenForPlaceOrderApi,
                response -> routeBraintreeSetup(tokenizedCardId, successListener, listener, response),
                (errorMessage, errorCode, errorSpec) -> handleFailureCallback(listener, errorMessage, errorCode, errorSpec)
        );
    }

    /**
     * Shared failure end. A null message becomes the generic string, and subscription carts log an
     * extra failure event. The analytics map is rebuilt here from the cart context.
     */
    private void handlePlaceOrderFailure(final String errorMessage, final int errorCode, final CheckoutErrorSpec checkoutErrorSpec, final PlaceOrderListener listener) {
        host.hideProgress();
        EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER_FAILURE.logWithMap(buildAnalyticsMap());
        if (getCartType() == CartType.COMMERCE_SUBSCRIPTION) {
            EventTracker.EventName.CLICK_SUBSCRIPTION_BRAINTREE_BILLING_FAILURE.log();
        }

        String finalErrorMessage = errorMessage != null ? errorMessage : WishApplication.getInstance().getString(R.string.general_payment_error);
        PlaceOrderResult placeOrderResult = new PlaceOrderResult();
        placeOrderResult.errorMessage = finalErrorMessage;
        placeOrderResult.errorCode = errorCode;
        placeOrderResult.applyCartResult(checkoutErrorSpec);
        listener.onFailure(BraintreePlaceOrderHandler.this, placeOrderResult);
    }

    /**
     * Shared success end, used both after authorization and when no action was required.
     * Subscription carts log an extra success event after the generic one.
     */
    private void handlePlaceOrderSuccess(String orderId, PlaceOrderSuccessListener successListener) {
        // unlock the ui, hide progress dialogs
        host.hideProgress();

        // reset checkout states
        resetCheckout();

        EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER_SUCCESS.logWithMap(buildAnalyticsMap());
        if (getCartType() == CartType.COMMERCE_SUBSCRIPTION) {
            EventTracker.EventName.CLICK_SUBSCRIPTION_BRAINTREE_BILLING_SUCCESS.log();
        }

        PlaceOrderResult placeOrderResult = new PlaceOrderResult();
        placeOrderResult.orderId = orderId;

        successListener.onSuccess(BraintreePlaceOrderHandler.this, placeOrderResult);
    }

    /**
     * Sends the 3-D Secure outcome along with the server transaction id. The service's reply ends
     * the order through onAuthSuccess or onAuthFailure.
     */
    private void submitPaymentNonce(final CompleteBraintreePaymentResponse response, final String tokenizedCardId, final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener, String nonce, Boolean requiresAction) {
        orderService.getService(BraintreeSubmitNonceService.class).submitNonce(
                response.getTransactionId(),
                nonce,
                tokenizedCardId,
                requiresAction,
                orderId -> onAuthSuccess(successListener, orderId),
                (message, errorCode, spec) -> onAuthFailure(listener, message, errorCode, spec)
        );
    }

    /**
     * With no action required, the transaction id is reported as the order id. For example, a
     * reply with requiresAction false and id T1 gives orderId T1.
     */
    private void routeBraintreeSetup(String tokenizedCardId, PlaceOrderSuccessListener successListener, PlaceOrderListener listener, CompleteBraintreePaymentResponse response) {
        if (response.getRequiresAction()) {
            // additional authorization is required
            startBraintreeFlow(response, tokenizedCardId, successListener, listener);
        } else {
            handlePlaceOrderSuccess(response.getTransactionId(), successListener);
        }
    }

    private void handleFailureCallback(final PlaceOrderListener listener, String errorMessage, int errorCode, CheckoutErrorSpec errorSpec) {
        handlePlaceOrderFailure(errorMessage, errorCode, errorSpec, listener);
    }
}
