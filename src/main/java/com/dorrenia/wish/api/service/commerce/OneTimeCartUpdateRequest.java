/*
 * Sends a single product selection to one-time-cart/update as an express-checkout cart and
 * rebuilds the returned cart plus any optional shipping, billing, checkout offer, loan tab and
 * payment structure sections. The cart_info object is required; shipping_info,
 * user_billing_details and checkout_offer are each parsed inside a guard so a bad section becomes
 * null or is skipped, while commerce_loan_tab_spec and payment_structure_spec are parsed without
 * one. The assembled values reach the callback through postRunnable, and failure messages reach
 * the value listener the same way.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.model.ExpiringNotice;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;

public class OneTimeCartUpdateRequest extends SingleRequestService {
    public interface OneTimeCartUpdateCallback {
        void onOneTimeCartUpdated(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, CartDiscountInfo cartDiscountInfo, CartPaymentInfo cartPaymentInfo);
    }

    public void updateOneTimeCart(String productId, String variationId, String shippingOptionId, int quantity, String addToCartOfferId, String buddyBuyOfferId, AddToCartSource addToCartSource, final OneTimeCartUpdateCallback callback, final BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("one-time-cart/update");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.addParameter("shipping_option_id", shippingOptionId);
        request.addParameter("quantity", quantity);
        // The cart type is fixed here; callers cannot choose another one through this method.
        request.addParameter("cart_type", CartContext.CartType.COMMERCE_EXPRESS_CHECKOUT.getValue());
        request.addParameter("add_to_cart_offer_id", addToCartOfferId);
        request.addParameter("buddy_buy_offer_id", buddyBuyOfferId);

        // product_source is sent only when a source is given, unlike the other parameters, which
        // are added whatever their value.
        if (addToCartSource != null) {
            request.addParameter("product_source", addToCartSource.toString());
        }

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // getJSONObject throws JSONException when cart_info is missing or not an object,
                // which ends onSuccess before anything is posted to the callback.
                final Cart cart = new Cart(response.getData().getJSONObject("cart_info"));
                // Malformed optional sections are treated as absent
                ShippingAddress shippingAddress;
                if (JsonUtils.hasKey(response.getData(), "shipping_info")) {
                    try {
                        shippingAddress = new ShippingAddress(response.getData().getJSONObject("shipping_info"));
                    } catch (Throwable t) {
                        shippingAddress = null;
                    }
                } else {
                    shippingAddress = null;
                }
                AchBillingInfo achBillingInfo;
                if (JsonUtils.hasKey(response.getData(), "user_billing_details")) {
                    try {
                        achBillingInfo = new AchBillingInfo(response.getData().getJSONObject("user_billing_details"));
                    } catch (Throwable t) {
                        achBillingInfo = null;
                    }
                } else {
                    achBillingInfo = null;
                }
                // A checkout offer that fails to parse is dropped, and the cart is delivered
                // without an expiring notice.
                if (JsonUtils.hasKey(response.getData(), "checkout_offer")) {
                    try {
                        cart.setExpiringNotice(new ExpiringNotice(response.getData().getJSONObject("checkout_offer")));
                    } catch (Throwable t) {
                        // ignored
                    }
                }
                // These two sections have no try block, so a present but unparsable spec throws
                // out of onSuccess and the callback is never reached.
                final CartDiscountInfo cartDiscountInfo = JsonUtils.hasKey(response.getData(), "commerce_loan_tab_spec") ?
                        new CartDiscountInfo(response.getData().getJSONObject("commerce_loan_tab_spec")) : null;
                final CartPaymentInfo cartPaymentInfo = JsonUtils.hasKey(response.getData(), "payment_structure_spec") ?
                        new CartPaymentInfo(response.getData().getJSONObject("payment_structure_spec")) : null;
                if (callback != null) {
                    // shippingAddress and achBillingInfo are assigned in several branches, so they
                    // are not effectively final and must be copied into final locals before the
                    // anonymous Runnable can capture them.
                    final ShippingAddress finalShippingAddress = shippingAddress;
                    final AchBillingInfo finalAchBillingInfo = achBillingInfo;
                    postRunnable(new Runnable() {
                        public void run() {
                            callback.onOneTimeCartUpdated(cart, finalShippingAddress, finalAchBillingInfo, cartDiscountInfo, cartPaymentInfo);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, String failureMessage) {
                if (listener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(failureMessage);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
