/*
 * Loads the cart from cart/get for a given secret shipping id, splits the answer into the cart,
 * address, billing details and optional sections, then in one posted block stores the cart in
 * CartState and calls the load listener. The static helpers shippingAddress and billingInfo and
 * the updateListener factory let the services that change the cart read the same answer shape,
 * push the same CartState update and report to a CartUpdateListener. A failure listener is
 * optional everywhere here; a null one drops the error.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.subscription.SubscriptionCartBannerSpec;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.CartRewardInfo;
import com.dorrenia.wish.data.model.CartShippingInfo;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.BuyerGuaranteeBannerSpec;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.model.PickupV3HeaderSpec;
import com.dorrenia.wish.model.SpecList;
import com.dorrenia.wish.persistence.CartState;

import java.util.List;

import org.json.JSONObject;

/**
 * Loads the user's cart (cart/get) with its shipping address, billing details and the cart
 * screen's side sections. A cart answer has the cart under "cart_info", the address under
 * "shipping_info" and the billing details under "user_billing_details", as the other cart
 * services read them.
 */
public class CartLoadService extends SingleRequestService {

    /**
     * The last three arguments, the subscription banner, buyer-guarantee banner and spec lists,
     * are always null when requestCart calls it.
     */
    public interface CartLoadListener {
        void onCartLoaded(Cart cart, ShippingAddress shippingAddress, AchBillingInfo billingInfo, CartDiscountInfo discountInfo,
                          CartShippingInfo shippingInfo, CartPaymentInfo paymentInfo, CartRewardInfo rewardInfo,
                          PickupV3HeaderSpec pickupV3HeaderSpec, SubscriptionCartBannerSpec subscriptionCartBannerSpec,
                          BuyerGuaranteeBannerSpec buyerGuaranteeBannerSpec, List<SpecList> specLists);
    }

    /**
     * What the services that change the cart answer with.
     */
    public interface CartUpdateListener {
        void onCartUpdated(Cart cart, ShippingAddress shippingAddress, AchBillingInfo billingInfo);
    }

    /**
     * failureListener may be null, but listener is used without a check, so it must be set.
     */
    public void requestCart(String secretShippingId, final CartLoadListener listener, final BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("cart/get");
        request.addParameter("secret_shipping_id", secretShippingId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final JSONObject data = response.getData();
                final Cart cart = new Cart(data.optJSONObject("cart_info"));
                final ShippingAddress address = shippingAddress(data);
                final AchBillingInfo billingInfo = billingInfo(data);
                // Sections checked with has() arrive as null when absent, so an answer with no
                // payment_structure_spec gives a null paymentInfo; the shipping and reward info
                // below are always built, even when their object is missing.
                final CartDiscountInfo discountInfo = data.has("commerce_loan_tab_spec")
                        ? new CartDiscountInfo(data.optJSONObject("commerce_loan_tab_spec")) : null;
                final CartPaymentInfo paymentInfo = data.has("payment_structure_spec")
                        ? new CartPaymentInfo(data.optJSONObject("payment_structure_spec")) : null;
                final CartShippingInfo shippingInfo = new CartShippingInfo(data.optJSONObject("cart_shipping_info"));
                final CartRewardInfo rewardInfo = new CartRewardInfo(data.optJSONObject("cart_reward_info"));
                final PickupV3HeaderSpec pickupHeader = data.has("pickup_v3_header_spec")
                        ? new PickupV3HeaderSpec(data.optJSONObject("pickup_v3_header_spec")) : null;
                // CartState gets the new cart before the listener runs, inside the same posted
                // block, so the listener already sees the shared cart state updated.
                post(() -> {
                    CartState.getInstance().updateCartInfo(cart);
                    listener.onCartLoaded(cart, address, billingInfo, discountInfo, shippingInfo, paymentInfo, rewardInfo,
                            pickupHeader, null, null, null);
                });
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (failureListener != null) {
                    post(() -> failureListener.onFailure(error));
                }
            }
        });
    }

    /**
     * Returns null when the answer has no shipping_info object, so callers must accept a missing
     * address.
     */
    static ShippingAddress shippingAddress(JSONObject data) {
        JSONObject json = data.optJSONObject("shipping_info");
        return json != null ? new ShippingAddress(json) : null;
    }

    /**
     * The same rule holds for user_billing_details: a missing object gives null billing info.
     */
    static AchBillingInfo billingInfo(JSONObject data) {
        JSONObject json = data.optJSONObject("user_billing_details");
        return json != null ? new AchBillingInfo(json) : null;
    }

    /**
     * The answer listener of a service that changes the cart: it hands the updated cart, address
     * and billing details to the update listener, or the error to the failure listener.
     */
    static ResponseListener updateListener(final BaseApiService service, final CartUpdateListener listener,
                                           final BaseApiService.FailureListener failureListener) {
        // The service is passed in because this listener is created statically and needs that
        // service's post to deliver results.
        return new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final JSONObject data = response.getData();
                final Cart cart = new Cart(data.optJSONObject("cart_info"));
                final ShippingAddress address = shippingAddress(data);
                final AchBillingInfo billingInfo = billingInfo(data);
                // The cart is built before this check, so the update listener always receives a
                // Cart object; only the CartState update is skipped when cart_info is absent.
                if (data.has("cart_info")) {
                    // the badges count the changed cart's items
                    service.post(() -> CartState.getInstance().updateCartInfo(cart));
                }
                if (listener != null) {
                    // This is a separate post, queued after the CartState post above.
                    service.post(() -> listener.onCartUpdated(cart, address, billingInfo));
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (failureListener != null) {
                    service.post(() -> failureListener.onFailure(error));
                }
            }
        };
    }
}
