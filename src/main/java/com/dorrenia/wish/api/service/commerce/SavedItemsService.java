/*
 * Each of the three operations sends the item's ids to its endpoint. saveForLater and moveToCart
 * hand the answer to the listener that CartLoadService.updateListener builds from this service and
 * the two given listeners. remove only posts completion or the error text.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

/**
 * The cart's saved-for-later items: saving a cart item for later (cart/save-for-later), moving one
 * back into the cart (cart/saved-items/move-to-cart), both answered with the updated cart, and
 * removing one (cart/saved-items/remove).
 */
public class SavedItemsService extends SingleRequestService {

    public interface SavedItemsCallback {
        void onLoaded(java.util.ArrayList<com.dorrenia.wish.data.model.ProductItem> items);
    }

    /**
     * Takes the product and variation ids of the cart item, not the saved item's id that the other
     * two methods use.
     */
    public void saveForLater(String productId, String variationId, CartLoadService.CartUpdateListener listener,
                             BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("cart/save-for-later");
        request.addParameter("product_id", productId);
        request.addParameter("variation_id", variationId);
        executeRequest(request, CartLoadService.updateListener(this, listener, failureListener));
    }

    public void moveToCart(String itemId, boolean removeFromSaved, CartLoadService.CartUpdateListener listener,
                           BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("cart/saved-items/move-to-cart");
        request.addParameter("item_id", itemId);
        // Sent with addBooleanParameter, unlike the plain addParameter used for the other fields.
        request.addBooleanParameter("remove_from_saved", removeFromSaved);
        executeRequest(request, CartLoadService.updateListener(this, listener, failureListener));
    }

    public void remove(String itemId, final BaseApiService.CompletionListener completionListener,
                       final BaseApiService.FailureListener failureListener) {
        ApiRequest request = new ApiRequest("cart/saved-items/remove");
        request.addParameter("item_id", itemId);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // completionListener is called without a null check, unlike failureListener, which
                // may be null.
                post(completionListener::onComplete);
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                if (failureListener != null) {
                    post(() -> failureListener.onFailure(error));
                }
            }
        });
    }
}
