/*
 * Requests subscription bottom-sheet data for a variant and a product from wish-bottom-sheet, and
 * leaves the response handling to a shared ServiceResponseHandler.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.service.callbacks.ServiceResponseHandler;
import com.dorrenia.wish.model.SubscriptionBottomSheetData;

public class BottomSheetApi extends SingleRequestService {

    public void fetchBottomSheet(String variant, String productId, BaseApiService.SuccessListener<SubscriptionBottomSheetData> callback, BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("wish-bottom-sheet");
        request.put("variant", variant);
        request.put("product_id", productId);
        // Parsing and dispatch of the response are left to ServiceResponseHandler, which is given
        // this service, both listeners and SubscriptionBottomSheetData.PARSER in place of an
        // inline ResponseListener.
        executeRequest(request, new ServiceResponseHandler<>(this, callback, listener, SubscriptionBottomSheetData.PARSER));
    }
}
