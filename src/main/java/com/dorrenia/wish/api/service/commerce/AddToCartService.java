/*
 * Builds cart/add requests from product, variation and quantity. Each entry point then adds its
 * own fields: feed or page context, a wishlist, or a chosen shipping option. All three share
 * request for the base fields and parse for the answer, so every success reads the same cart,
 * address, billing, discount and payment parts; they differ only in which callback shape receives
 * them. Callbacks are delivered with post, and when a failure listener is null its error is
 * dropped.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.AddToCartResponse;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.model.CartPaymentInfo;

import org.json.JSONObject;

/**
 * Adds a product (one variation, a quantity) to the cart (cart/add). The answer is the updated
 * cart with its address and billing details, read as CartLoadService reads a cart answer.
 */
public class AddToCartService extends SingleRequestService {

    /**
     * Receives the whole parsed answer; requestService uses it.
     */
    public interface SuccessCallback {
        void onSuccess(AddToCartResponse response);
    }

    /**
     * Receives the answer split into its five parts; the quantity-based addToCart uses it.
     */
    public interface SuccessListener {
        void onAddedToCart(Cart cart, ShippingAddress shippingAddress, AchBillingInfo bankAccountSummary,
                           CartDiscountInfo discountInfo, CartPaymentInfo paymentInfo);
    }

    /**
     * Gets the error text and an optional title taken from the answer's error_title.
     */
    public interface FailureListener {
        void onFailure(String message, String title);
    }

    /**
     * Adds the product from a feed or product page: where it was tapped (origin, position), the
     * search that found it, its line already in the cart, a subscribe-and-save interval (-1 for
     * none) and the feed it came from for logging. The answer goes to the product data callback.
     */
    public void addToCart(String productId, String variationId, String origin, int position, boolean addToCart,
                          boolean oneClickBuy, String origPosId, String logInfo, String searchQuery,
                          com.dorrenia.wish.model.CartItem cartItem, AddToCartSource source, int wishSaverInterval,
                          com.dorrenia.wish.feed2.FeedData feedData, final ProductDataService.ProductDataCallback callback,
                          final FailureListener failureListener) {
        // This entry point always sends quantity 1.
        ApiRequest request = request(productId, variationId, 1);
        request.addParameter("origin", origin);
        request.addParameter("position", position);
        request.addBooleanParam("add_to_cart", addToCart);
        request.addBooleanParam("one_click_buy", oneClickBuy);
        request.addParameter("orig_pos_id", origPosId);
        request.addParameter("log_info", logInfo);
        request.addParameter("search_query", searchQuery);
        // Sends the enum constant's name, or passes null to addParameter when there is no source.
        request.addParameter("source", source != null ? source.name() : null);
        // -1 means no subscribe-and-save interval, so the parameter is left out entirely; any
        // other value, 0 included, is sent as given, e.g. an interval of 2 adds
        // wish_saver_interval=2.
        if (wishSaverInterval != -1) {
            request.addParameter("wish_saver_interval", wishSaverInterval);
        }
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final JSONObject data = response.getData();
                final AddToCartResponse result = parse(data);
                // The pickup header is only built when its key is present; otherwise the callback
                // receives null for it.
                final com.dorrenia.wish.model.PickupV3HeaderSpec pickupHeader = data.has("pickup_v3_header_spec")
                        ? new com.dorrenia.wish.model.PickupV3HeaderSpec(data.optJSONObject("pickup_v3_header_spec")) : null;
                // The last argument is always a new empty list; this entry point never fills it.
                post(() -> callback.onLoaded(result.getCart(), result.getShippingAddress(), result.getBillingInfo(),
                        result.getDiscountInfo(), result.getPaymentInfo(), pickupHeader, new java.util.ArrayList<>()));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The title comes from the error answer's data when there is one, otherwise it is
                // null; the listener gets the raw error string, not getErrorMessage's text.
                final String title = response != null && response.getData() != null
                        ? response.getData().optString("error_title", null) : null;
                // A null failure listener silences the error.
                if (failureListener != null) {
                    post(() -> failureListener.onFailure(error, title));
                }
            }
        });
    }

    /**
     * Adds one of the product, from a wishlist when wishlistId is given.
     */
    public void requestService(String productId, String variationId, boolean oneClickBuy, String wishlistId,
                               final SuccessCallback successCallback, final BaseApiService.ValueListener failureListener) {
        // Quantity is fixed at 1 here as well; wishlist_id is added alongside the base fields.
        ApiRequest request = request(productId, variationId, 1);
        request.addBooleanParam("one_click_buy", oneClickBuy);
        request.addParameter("wishlist_id", wishlistId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final AddToCartResponse result = parse(response.getData());
                post(() -> successCallback.onSuccess(result));
            }

            @Override
            public void onError(ApiResponse response, String error) {
                // Unlike the feed entry point, the text comes from getErrorMessage and is computed
                // before posting.
                final String message = getErrorMessage(response, error);
                if (failureListener != null) {
                    post(() -> failureListener.onValue(message));
                }
            }
        });
    }

    /**
     * Adds a caller-chosen quantity with a chosen shipping option, the caller's parameters string
     * and click tracking info; the answer reaches successListener split into its five parts.
     */
    public void addToCart(String productId, String variationId, String shippingOptionId, int quantity, String parameters,
                          String clickTrackingInfo, AddToCartSource source, final SuccessListener successListener,
                          final BaseApiService.FailureListener failureListener) {
        // Quantity comes from the caller here, while the other two entry points always send 1.
        ApiRequest request = request(productId, variationId, quantity);
        request.addParameter("shipping_option_id", shippingOptionId);
        request.addParameter("parameters", parameters);
        request.addParameter("click_tracking_info", clickTrackingInfo);
        request.addParameter("source", source != null ? source.name() : null);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Same parsing as the other entry points; only the five parts reach this listener,
                // not the AddToCartResponse itself.
                final AddToCartResponse result = parse(response.getData());
                post(() -> successListener.onAddedToCart(result.getCart(), result.getShippingAddress(),
                        result.getBillingInfo(), result.getDiscountInfo(), result.getPaymentInfo()));
            }

            @Override
            public void onError(ApiResponse response, String error) {
                final String message = getErrorMessage(response, error);
                if (failureListener != null) {
                    post(() -> failureListener.onFailure(message));
                }
            }
        });
    }

    /**
     * Base fields shared by every cart/add call; each entry point adds its own parameters
     * afterwards.
     */
    private static ApiRequest request(String productId, String variationId, int quantity) {
        ApiRequest request = new ApiRequest("cart/add");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        request.addParameter("quantity", quantity);
        return request;
    }

    /**
     * Package-private, so other classes in this package can read a cart answer the same way. The
     * cart comes from cart_info, and the address and billing come from CartLoadService's readers.
     * The discount and payment specs are built only when their keys exist, so either can be null.
     */
    static AddToCartResponse parse(JSONObject data) {
        return new AddToCartResponse(new Cart(data.optJSONObject("cart_info")),
                CartLoadService.shippingAddress(data), CartLoadService.billingInfo(data),
                data.has("commerce_loan_tab_spec") ? new CartDiscountInfo(data.optJSONObject("commerce_loan_tab_spec")) : null,
                data.has("payment_structure_spec") ? new CartPaymentInfo(data.optJSONObject("payment_structure_spec")) : null);
    }
}
