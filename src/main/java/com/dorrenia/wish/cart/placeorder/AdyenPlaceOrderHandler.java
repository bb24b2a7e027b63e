/*
 * Submits a cart order through PlaceOrderService, optionally with encrypted card data and an
 * installment count, and routes the server's reply to one of five callbacks. A plain success or
 * failure goes straight to the caller's listeners. Identify and challenge replies go to
 * AdyenThreeDsHelper, which gets the same success, action and failure callbacks, so a later step
 * ends in the same place. A redirect reply opens a web view instead. The three public entry points
 * differ only in the installments and card text they pass to the shared private method.
 */
package com.dorrenia.wish.cart.placeorder;

import android.content.Intent;
import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.CheckoutErrorSpec;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.ErrorLogger;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.AddChallengeInfo;
import com.dorrenia.wish.api.service.commerce.IdentifyShopperService;
import com.dorrenia.wish.api.service.commerce.PlaceOrderService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext.CartType;
import com.dorrenia.wish.model.AdyenChallengeShopperResponse;
import com.dorrenia.wish.model.AdyenIdentifyShopperResponse;
import com.dorrenia.wish.model.AdyenRedirectResponse;
import com.dorrenia.wish.http.HttpAuthCredentials;
import com.dorrenia.wish.payments.adyen.AdyenCardEncrypter;
import com.dorrenia.wish.payments.adyen.AdyenThreeDsHelper;

import f.a.b.Transaction;

import java.util.Date;
import java.util.HashMap;

public class AdyenPlaceOrderHandler extends PlaceOrderHandler {
    private ServiceRegistry orderService = new ServiceRegistry();

    public AdyenPlaceOrderHandler(PlaceOrderHost placeOrderHost) {
        super(placeOrderHost);
    }

    /**
     * Shared by all three entry points. The steps run in a fixed order: analytics, cart session
     * reset, callback setup, optional encryption, then a single submitOrder call. The listeners
     * hear nothing until a callback fires or encryption fails.
     */
    private void placeAdyenOrder(final PlaceOrderSuccessListener successListener, final PlaceOrderListener listener, final int installments, String cardSourceText) {
        final HashMap<String, String> analyticsMap = new HashMap<>();
        analyticsMap.put("cart_type", this.host.getCartContext().getCartType().toString());
        EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER.logWithMap(analyticsMap);
        // Runs before encryption, so the session is reset even when encryption then fails.
        host.resetCartSession();
        // Only express-checkout carts that carry express info send a token; every other cart,
        // including an express cart without that info, sends null.
        String expressTokenForPlaceOrderApi = host.getCartContext().getCartType() == CartType.COMMERCE_EXPRESS_CHECKOUT && host.getCartContext().getExpressCheckoutInfo() != null
                ? host.getCartContext().getExpressCheckoutInfo().getExpressToken()
                : null;

        // On success, progress is hidden and payment state is cleared through resetCheckout. The
        // caller then gets a result holding only the order id. The 3DS helpers receive this same
        // callback, so a finished identify or challenge step also lands here.
        PlaceOrderService.SuccessCallback successCallback = new PlaceOrderService.SuccessCallback() {
            @Override
            public void onSuccess(String orderId) {
                // unlock the ui, hide progress dialogs
                host.hideProgress();

                // reset checkout states
                resetCheckout();

                EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER_SUCCESS.logWithMap(analyticsMap);

                PlaceOrderResult placeOrderResult = new PlaceOrderResult();
                placeOrderResult.orderId = orderId;

                successListener.onSuccess(AdyenPlaceOrderHandler.this, placeOrderResult);
            }
        };

        // Used by the direct reply and by the 3DS helpers. A null message is replaced by the
        // generic payment error string. applyCartResult copies any dialog specs from errorSpec
        // into the result; a null spec leaves them null.
        PlaceOrderService.FailureCallback failureCallback = new PlaceOrderService.FailureCallback() {
            @Override
            public void onFailure(String message, int errorCode, CheckoutErrorSpec errorSpec) {
                host.hideProgress();
                EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER_FAILURE.logWithMap(analyticsMap);

                String errorMessage = message != null ? message : WishApplication.getInstance().getString(R.string.general_payment_error);
                PlaceOrderResult placeOrderResult = new PlaceOrderResult();
                placeOrderResult.errorMessage = errorMessage;
                placeOrderResult.errorCode = errorCode;
                placeOrderResult.applyCartResult(errorSpec);
                listener.onFailure(AdyenPlaceOrderHandler.this, placeOrderResult);
            }
        };

        // For a challenge reply, the helper gets the AddChallengeInfo service, the transaction and
        // the token. It finishes through the shared success or failure callback.
        PlaceOrderService.ActionCallback actionCallback = new PlaceOrderService.ActionCallback() {
            @Override
            public void onAction(AdyenChallengeShopperResponse response, Transaction transaction, String threeDsToken) {
                AdyenThreeDsHelper.startChallenge(
                        host,
                        response,
                        orderService.getService(AddChallengeInfo.class),
                        transaction,
                        threeDsToken,
                        successCallback,
                        failureCallback);
            }
        };

        // actionCallback is handed on, so a challenge that follows identification takes the same
        // path as a direct challenge reply. That is why this is declared after actionCallback.
        PlaceOrderService.IdentifyCallback identifyCallback = new PlaceOrderService.IdentifyCallback() {
            @Override
            public void onAction(AdyenIdentifyShopperResponse response) {
                AdyenThreeDsHelper.startIdentifyShopper(
                        host,
                        response,
                        orderService.getService(IdentifyShopperService.class),
                        successCallback,
                        actionCallback,
                        failureCallback);
            }
        };

        // A redirect reply calls neither listener. The web view takes over and the checkout screen
        // is finished.
        PlaceOrderService.RedirectCallback redirectCallback = new PlaceOrderService.RedirectCallback() {
            @Override
            public void onRedirect(AdyenRedirectResponse response) {
                AdyenPlaceOrderHandler.this.launch3dsWebView(response);
            }
        };

        // encrypt selected card data
        String encryptedCardData = null;
        // placeOrder and placeOrderWithInstallments pass null card text, so encryptedCardData
        // stays null for them and nothing is encrypted.
        if (cardSourceText != null) {
            AdyenCardEncrypter adyenCardEncrypter = new AdyenCardEncrypter();
            adyenCardEncrypter.setCardData(cardSourceText);
            adyenCardEncrypter.setGenerationTime(new Date());
            try {
                encryptedCardData = adyenCardEncrypter.encrypt();
            } catch (Throwable e) {
                // Any Throwable from the encrypter is caught. Its text is added to the shared
                // analytics map before the failure event and the SDK error are logged.
                analyticsMap.put("error_message", e.toString());
                EventTracker.EventName.CLICK_MOBILE_NATIVE_PLACE_ORDER_FAILURE.logWithMap(analyticsMap);
                ErrorLogger.logError(ErrorLogger.Event.NATIVE_ADYEN_ENCRYPT_CARD, ErrorLogger.Type.ADYEN_SDK_ERROR, analyticsMap);

                PlaceOrderResult placeOrderResult = new PlaceOrderResult();
                // This result carries error code 19 and no message, unlike the server failure
                // path, which always fills errorMessage.
                placeOrderResult.errorCode = 19;
                // The listener has already failed here, so the order is not submitted.
                listener.onFailure(AdyenPlaceOrderHandler.this, placeOrderResult);
                return;
            }
        }

        orderService.getService(PlaceOrderService.class).submitOrder(
                host.getCartContext().getCartId(),
                host.getCartContext().getCartKey(),
                host.getCartContext().getCartType().getValue(),
                expressTokenForPlaceOrderApi,
                installments,
                encryptedCardData,
                redirectCallback,
                identifyCallback,
                actionCallback,
                successCallback,
                failureCallback
        );
    }

    /**
     * Opens the issuer step in a web view once the host's CartActivity is ready. The redirect
     * fields are POSTed to a server path built by HttpAuthCredentials.
     */
    private void launch3dsWebView(AdyenRedirectResponse response) {
        host.runWhenReady(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(final CartActivity activity) {
                Intent intent = new Intent();

                HashMap<String, String> params = new HashMap<>();
                // Each field is posted only when non-empty. For example, a reply with an empty md
                // posts only pa_req, issuer_url and term_url.
                if (!TextUtils.isEmpty(response.getPaReq())) {
                    params.put("pa_req", response.getPaReq());
                }
                if (!TextUtils.isEmpty(response.getMd())) {
                    params.put("md", response.getMd());
                }
                if (!TextUtils.isEmpty(response.getIssuerUrl())) {
                    params.put("issuer_url", response.getIssuerUrl());
                }
                if (!TextUtils.isEmpty(response.getTermUrl())) {
                    params.put("term_url", response.getTermUrl());
                }
                String url = HttpAuthCredentials.getInstance().buildUrl("adyen/threedsone");

                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("ExtraUrl", url);
                intent.putExtra("ExtraPostRequestParams", params);
                intent.putExtra("ExtraSource", WebViewActivity.WebViewSource.CART);

                activity.startActivity(intent);
                // finishCheckout runs right after startActivity, so the checkout screen closes
                // while the web view opens.
                activity.finishCheckout();
            }
        });
    }

    @Override
    public void placeOrder(PlaceOrderSuccessListener successListener, PlaceOrderListener listener) {
        // Passes no installments and no card text, so the order goes out without encrypted card
        // data.
        placeAdyenOrder(successListener, listener, 0, null);
    }

    @Override
    public void placeOrderWithCard(PlaceOrderSuccessListener successListener, PlaceOrderListener listener, String cardSourceText) {
        // Clamps the installment count stored on the cart context at zero. A stored -1 becomes 0,
        // and a stored 3 stays 3.
        placeAdyenOrder(successListener, listener, Math.max(host.getCartContext().getInstallmentCount(), 0), cardSourceText);
    }

    @Override
    public void placeOrderWithInstallments(PlaceOrderSuccessListener successListener, PlaceOrderListener listener, int installments) {
        // Only a positive count is saved on the cart context, where a later placeOrderWithCard
        // reads it. The argument itself is passed on unchanged, so 0 or a negative value still
        // reaches placeAdyenOrder.
        if (installments > 0) {
            host.getCartContext().setInstallmentCount(installments);
        }
        placeAdyenOrder(successListener, listener, installments, null);
    }
}
