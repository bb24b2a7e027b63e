/*
 * A callback contract with no logic of its own. The checkout screen that implements it shows the
 * dialogs, opens URLs, asks for missing input and moves between steps. Requests tied to an order
 * in progress pass the PlaceOrderHandler and its listeners, so the implementer can answer that
 * order directly.
 */
package com.dorrenia.wish.cart.listener;

import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.BillingDetailsService;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHostBinder;
import com.dorrenia.wish.cart.specs.CartOutOfStockCheckoutSpec;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoRequest;
import com.dorrenia.wish.dialog.address.AddressVerificationInfoResponse;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.PayWithWishCashPopupSpec;

import java.util.ArrayList;

/**
 * What a checkout screen does when its cart, shipping and billing sections ask for the next step.
 */
public interface CartEventListener {
    boolean isSubscriptionCheckout();

    void showBlockedUserDialog();

    void cancelShippingEntry();

    void proceedToBilling(boolean isPaypal);

    /**
     * Takes concrete ArrayLists, so callers must pass that type rather than any List.
     */
    void showBillingRedirectDialog(String title, String subtitle, ArrayList<Cart.PaymentMode> paymentModes, ArrayList<String> paymentOptions);

    /**
     * Hands over the handler, its result and both listeners, so the screen can go on with or fail
     * the pending order once the field is supplied.
     */
    void requestMissingField(PlaceOrderHandler.PlaceOrderSuccessListener successListener, PlaceOrderHandler.PlaceOrderListener errorListener, PlaceOrderHandler orderHandler, PlaceOrderHandler.PlaceOrderResult orderResult);

    void showAddressVerification(ShippingAddress shippingAddress, AddressVerificationInfoResponse response);

    void verifyShippingAddress(ShippingAddress shippingAddress, AddressVerificationInfoRequest info);

    void showPaymentTypeChooser(boolean choosePaymentType);

    void openUrl(String url, boolean openInNewTask, boolean clearWebViewHistory);

    boolean isSignupFlow();

    void onRefreshRequested();

    void showSubscriptionBrand(String subscriptionBrandDescription);

    void onSubscriptionDates(String startDate, String endDate);

    void showPayWithWishCashPopup(PayWithWishCashPopupSpec bnplPopupSpec);

    void showOutOfStockDialog(CartOutOfStockCheckoutSpec spec);

    void onItemRemoved(String productName, String productImageUrl, String variationId);

    /**
     * Answers through callback on success, or through errorListener with an error message string.
     */
    void requestBillingInfo(BillingDetailsService.BillingDetailsCallback callback, BaseApiService.ValueListener errorListener);

    /**
     * Like requestMissingField, but without a PlaceOrderResult.
     */
    void requestCvv(PlaceOrderHandler.PlaceOrderSuccessListener successListener, PlaceOrderHandler.PlaceOrderListener errorListener, PlaceOrderHandler orderHandler);

    void showSubscriptionActionDialog(SubscriptionActionLockDialogSpec lockDialogSpec, String plaidPublicToken);

    void onBillingEventSelected(boolean isSubscription, PaymentMode.CartBillingEvent billingEvent);

    void attachHost(PlaceOrderHostBinder hostBinder);
}
