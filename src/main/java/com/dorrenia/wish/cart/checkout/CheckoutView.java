/*
 * Declares the callbacks a checkout controller uses to drive the checkout screen. It shows
 * prompts, dialogs, messages and order results, toggles payment, and moves the flow on. It also
 * reports whether work is still pending. PaymentModeButton calls the loan, address, banking,
 * payment-enable and proceed methods while routing a press.
 */
package com.dorrenia.wish.cart.checkout;

import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.CommerceRequest;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHandler;
import com.dorrenia.wish.cart.placeorder.PlaceOrderHostBinder;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.cart.specs.CartOutOfStockCheckoutSpec;
import com.dorrenia.wish.model.PayWithWishCashPopupSpec;

import java.util.ArrayList;

public interface CheckoutView {
    void onPaymentResult(PayWithWishCashPopupSpec spec);
    void handleResponse(CommerceRequest.Result result, BaseApiService.ValueListener listener);
    void handleResult(CartOutOfStockCheckoutSpec spec);
    /**
     * Called when the payment mode is a commerce loan but loans are disabled or the checkout
     * cannot use one.
     */
    void showLoanRequired();
    /**
     * PaymentModeButton passes true when the checkout lacks a valid shipping address and has a
     * cart.
     */
    void showAddressRequired(boolean continueImmediately);
    /**
     * Called with true and ADYEN_BANKING when Adyen banking is chosen but no banking details exist
     * yet.
     */
    void showBankingOption(boolean enableCod, PaymentMode.CartBillingEvent cartBillingEvent);
    void showSubscription(SubscriptionActionLockDialogSpec spec, String selectedPaymentMode);
    void showOrderConfirmation(String orderId, String orderNumber, ArrayList<Cart.SwitchPaymentMode> newPaymentTypes, ArrayList<String> orderSystemIds);
    void showOrderSummary(PlaceOrderHandler.PlaceOrderSuccessListener onSuccessListener, PlaceOrderHandler.PlaceOrderListener onErrorListener, PlaceOrderHandler handler);
    void showOrderSummaryWithFees(PlaceOrderHandler.PlaceOrderSuccessListener onSuccessListener,
                                  PlaceOrderHandler.PlaceOrderListener onErrorListener,
                                  PlaceOrderHandler placeOrderHandler,
                                  PlaceOrderHandler.PlaceOrderResult placeOrderResult);

    /**
     * PaymentModeButton passes true both when the order is not ready and when a ready order still
     * needs a payment update.
     */
    void setPaymentEnabled(boolean enable);
    void updateBillingAddress(String empty, String buttonText, String empty2);
    void showShippingInfo(PlaceOrderHostBinder delegate);
    void showNotice(String noticeText, boolean isReliable, boolean isClickable);
    void showPromoMessage(String text);
    void showMessage(String header, String message);
    void showToast(String message);
    /**
     * Reached only once the order is ready to place and needs no payment update.
     */
    void proceedToCheckout();
    void refresh();
    void dismiss();
    boolean hasPendingAction();
    boolean isProcessing();
}
