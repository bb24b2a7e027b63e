/*
 * Sends a promo code and where it was entered to promo-code/apply, then rebuilds the cart from the
 * answer's cart_info and hands it to the success callback through post. Errors reach the
 * ApplyPromoCodeCallback with the server's message.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.Cart;

/**
 * Applies a promo code to the user's cart (promo-code/apply) and answers with the updated cart.
 */
public class ApplyPromoCodeService extends SingleRequestService {

    /**
     * Where the code was entered; sent as "source".
     */
    public enum ApplyCodeSource {
        STANDALONE_APPLY_CODE,
        CART,
        CLAIM_COUPON_BANNER
    }

    public interface ApplyPromoCodeCallback {
        void onError(String error, SubscriptionActionLockDialogSpec subscriptionDialogSpec);
    }

    public void applyPromoCode(final BaseApiService.SuccessCallback<Cart> successCallback, final ApplyPromoCodeCallback errorCallback,
                               String code, ApplyCodeSource source) {
        ApiRequest request = new ApiRequest("promo-code/apply");
        request.addParameter("code", code);
        // The enum name is lowercased, so CLAIM_COUPON_BANNER goes out as claim_coupon_banner; a
        // null source sends a null parameter rather than throwing.
        request.addParameter("source", source != null ? source.name().toLowerCase() : null);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final Cart cart = new Cart(response.getData().optJSONObject("cart_info"));
                post(() -> successCallback.onSuccess(cart));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // The subscription dialog spec is always null on this path, so only the error text
                // reaches the callback.
                post(() -> errorCallback.onError(error, null));
            }
        });
    }
}
