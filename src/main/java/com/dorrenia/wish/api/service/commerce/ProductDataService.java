/*
 * Sends one cart/add request and parses the answer through AddToCartService.parse, plus an
 * optional pickup header and cart extra info. The private add method does all the network work and
 * reports to a ResultListener from inside post. The two public entry points only reshape that
 * result for their own callback types, each passing on a different subset of it.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.AddToCartResponse;
import com.dorrenia.wish.data.model.CartExtraInfo;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.model.PickupV3HeaderSpec;
import com.dorrenia.wish.model.SpecList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Puts a product (a variation, a quantity, from a source) in the cart (cart/add) and hands back
 * the cart screen's data for it: cart, address, billing, discount, payment, pickup header.
 */
public class ProductDataService extends SingleRequestService {

    public interface Callback {
        void onSuccess(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, CartDiscountInfo discountInfo,
                       CartPaymentInfo paymentInfo, PickupV3HeaderSpec pickupV3HeaderSpec, List<SpecList> specLists);
    }

    public interface ProductDataCallback {
        void onLoaded(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, CartDiscountInfo cartDiscountInfo,
                      CartPaymentInfo cartPaymentInfo, PickupV3HeaderSpec pickupV3HeaderSpec, List<SpecList> list);
    }

    public interface ErrorCallback {
        void onError(String message, String errorDetail);
    }

    public interface ProductDataSuccessListener {
        void onSuccess(Cart cart, ShippingAddress shippingAddress, AchBillingInfo achBillingInfo, CartDiscountInfo discountInfo,
                       CartPaymentInfo paymentInfo, CartExtraInfo cartExtraInfo, List paymentTransactions);
    }

    public interface ProductDataErrorListener {
        void onError(String errorCode, String errorMessage);
    }

    /**
     * A quantity of 0 or below is sent as 1; for example, -2 becomes 1 while 3 stays 3. The two
     * flags go through addBooleanParam, unlike the other parameters.
     */
    private void add(String productId, String variationId, String source, int quantity, boolean addToCart, boolean oneClickBuy,
                     String parentProductId, final ResultListener listener) {
        ApiRequest request = new ApiRequest("cart/add");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.addParameter("source", source);
        request.addParameter("quantity", quantity > 0 ? quantity : 1);
        request.addBooleanParam("add_to_cart", addToCart);
        request.addBooleanParam("one_click_buy", oneClickBuy);
        request.addParameter("parent_product_id", parentProductId);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final JSONObject data = response.getData();
                final AddToCartResponse result = AddToCartService.parse(data);
                // has() is checked first so that an absent key gives null instead of a model built
                // from nothing; the same check guards the extra info below.
                final PickupV3HeaderSpec pickupHeader = data.has("pickup_v3_header_spec")
                        ? new PickupV3HeaderSpec(data.optJSONObject("pickup_v3_header_spec")) : null;
                final CartExtraInfo extraInfo = data.has("cart_extra_info") ? new CartExtraInfo(data.optJSONObject("cart_extra_info")) : null;
                // All three parsed values cross to the listener in one posted call, so the public
                // callbacks below run inside that posted runnable.
                post(() -> listener.onResult(result, pickupHeader, extraInfo));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // Without a response, both code and detail are null. The code is the status number
                // as text, for example 400 becomes "400", because ProductDataErrorListener takes a
                // String.
                final String code = response != null ? String.valueOf(response.getCode()) : null;
                // error_detail is read only when the response has data, and a missing key gives
                // null through the explicit fallback.
                final String detail = response != null && response.getData() != null
                        ? response.getData().optString("error_detail", null) : null;
                post(() -> listener.onError(code, error, detail));
            }
        });
    }

    /**
     * Private bridge between add and the public methods. Its single success shape carries
     * everything either caller needs, and its error shape carries code, message and detail.
     */
    private interface ResultListener {
        void onResult(AddToCartResponse result, PickupV3HeaderSpec pickupHeader, CartExtraInfo extraInfo);

        void onError(String code, String message, String detail);
    }

    /**
     * Passes the pickup header and an empty spec list and drops the extra info. On error, only the
     * message and the server's error_detail reach errorCallback; the code is dropped.
     */
    public void request(String productId, String variationId, String source, int quantity, boolean addToCart, boolean oneClickBuy,
                        String parentProductId, final Callback callback, final ErrorCallback errorCallback) {
        add(productId, variationId, source, quantity, addToCart, oneClickBuy, parentProductId, new ResultListener() {
            @Override
            public void onResult(AddToCartResponse result, PickupV3HeaderSpec pickupHeader, CartExtraInfo extraInfo) {
                callback.onSuccess(result.getCart(), result.getShippingAddress(), result.getBillingInfo(), result.getDiscountInfo(),
                        result.getPaymentInfo(), pickupHeader, new ArrayList<>());
            }

            @Override
            public void onError(String code, String message, String detail) {
                errorCallback.onError(message, detail);
            }
        });
    }

    /**
     * Same request as above, but this passes the cart extra info, and on error the code with its
     * message. The pickup header and the error detail are not passed, and the last argument is
     * always an empty list.
     */
    public void fetchProductData(String productId, String variationId, String source, int quantity, boolean addToCart,
                                 boolean oneClickBuy, String parentProductId, final ProductDataSuccessListener successListener,
                                 final ProductDataErrorListener errorListener) {
        add(productId, variationId, source, quantity, addToCart, oneClickBuy, parentProductId, new ResultListener() {
            @Override
            public void onResult(AddToCartResponse result, PickupV3HeaderSpec pickupHeader, CartExtraInfo extraInfo) {
                successListener.onSuccess(result.getCart(), result.getShippingAddress(), result.getBillingInfo(),
                        result.getDiscountInfo(), result.getPaymentInfo(), extraInfo, new ArrayList<>());
            }

            @Override
            public void onError(String code, String message, String detail) {
                errorListener.onError(code, message);
            }
        });
    }
}
