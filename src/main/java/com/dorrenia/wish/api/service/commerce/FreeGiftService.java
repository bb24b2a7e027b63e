/*
 * Adds a free gift to the cart and reports either a PurchaseResult or a failure spec.
 * fetchFreeGift sends the gift id, its source and two flags. On success, the answer's ids and
 * optional cart are copied into a PurchaseResult; on error, the error data becomes a
 * GiftInCartFailureSpec. Both outcomes reach their callback through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.PurchaseResult;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.GiftInCartFailureSpec;

import org.json.JSONObject;

/**
 * Puts a free gift in the cart (cart/add-free-gift); the answer is the cart holding it, or the
 * gift that could not go in and why.
 */
public class FreeGiftService extends SingleRequestService {

    public interface SuccessCallback {
        void onSuccess(PurchaseResult result);
    }

    public interface FailureCallback {
        void onFailure(GiftInCartFailureSpec spec, String message);
    }

    public void fetchFreeGift(String giftId, String giftSource, boolean replaceExisting, boolean isFreeGift,
                              final SuccessCallback successCallback, final FailureCallback failureCallback) {
        ApiRequest request = new ApiRequest("cart/add-free-gift");
        request.addParameter("product_id", giftId);
        request.addParameter("source", giftSource);
        request.addParameter("replace_existing", replaceExisting);
        request.addParameter("is_free_gift", isFreeGift);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // Each id is null when its key is missing or holds JSON null. The isNull check
                // matters because org.json's optString would turn a JSON null into the text
                // "null".
                final PurchaseResult result = new PurchaseResult(
                        data.isNull("order_id") ? null : data.optString("order_id", null),
                        data.isNull("cart_id") ? null : data.optString("cart_id", null),
                        data.isNull("payment_id") ? null : data.optString("payment_id", null));
                JSONObject cart = data.optJSONObject("cart_info");
                // Without cart_info, no cart is set on the result here.
                if (cart != null) {
                    result.setCart(new Cart(cart));
                }
                post(() -> successCallback.onSuccess(result));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // A null response passes null to fromErrorData. The error message goes to
                // failureCallback alongside the spec.
                final GiftInCartFailureSpec spec = GiftInCartFailureSpec.fromErrorData(
                        response != null ? response.getData() : null);
                post(() -> failureCallback.onFailure(spec, error));
            }
        });
    }
}
