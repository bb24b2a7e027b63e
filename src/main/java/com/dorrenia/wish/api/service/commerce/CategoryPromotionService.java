/*
 * Loads the category promotion from mobile/get-category-promotion into a RotatingPromo taken from
 * the answer's promotion object, and submits the chosen category ids to
 * mobile/select-promotion-categories. Both error paths share the private onFailure helper, which
 * posts the message only when an error listener is given.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.RotatingPromo;

import java.util.ArrayList;

/**
 * The category promotion dialog: loads its content (mobile/get-category-promotion: title,
 * message, button texts, the categories and those already picked) and saves the categories the
 * user picked (mobile/select-promotion-categories).
 */
public class CategoryPromotionService extends SingleRequestService {

    public void fetchPromotion(final BaseApiService.SuccessListener<RotatingPromo> successListener,
                               final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("mobile/get-category-promotion"), new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                final RotatingPromo promo = new RotatingPromo(response.getData().optJSONObject("promotion"));
                // successListener is called without a null check, so it must not be null.
                post(() -> successListener.onSuccess(promo));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                onFailure(errorListener, error);
            }
        });
    }

    public void submitCategories(ArrayList<String> categoryIds, final BaseApiService.CompletionListener completionListener,
                                 final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mobile/select-promotion-categories");
        // All ids go under the single key category_ids[] in one addParameter call.
        request.addParameter("category_ids[]", categoryIds);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A null completion listener is allowed; the request is still sent and success is
                // just not reported.
                if (completionListener != null) {
                    post(completionListener::onComplete);
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                onFailure(errorListener, error);
            }
        });
    }

    /**
     * Both requests use this helper, so a missing error listener is skipped the same way in each.
     */
    private void onFailure(final BaseApiService.ValueListener errorListener, final String error) {
        if (errorListener != null) {
            post(() -> errorListener.onValue(error));
        }
    }
}
