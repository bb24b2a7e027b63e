/*
 * Fetches one page of related items for a cid, given an offset and a count, and wraps the response
 * data in a ProductRelatedItemsSpec. The spec is built on the network callback whether or not a
 * callback exists. It is then handed to pbRelatedCallback through runOnUiThread, and errors go to
 * the optional value listener in the same way.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.ProductRelatedItemsSpec;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

public class GetPbRelated extends SingleRequestService {
    /**
     * offset and count are forwarded unchanged with no range check, and pbRelatedAdUrlString is
     * sent under the cid key.
     */
    public void getPbRelated(String pbRelatedAdUrlString, final int offset, final long count,
                             final PbRelatedCallback pbRelatedCallback, final BaseApiService.ValueListener valueListener) {
        ApiRequest request = new ApiRequest("pb_related/get");
        request.put("cid", pbRelatedAdUrlString);
        request.put("offset", offset);
        request.put("count", count);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public String getTag() {
                // Tag is the name of this listener's own class
                return getClass().getName();
            }

            @Override
            public void onSuccess(ApiResponse response) {
                final ProductRelatedItemsSpec pbRelatedSpec = new ProductRelatedItemsSpec(response.getData());
                if (pbRelatedCallback != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pbRelatedCallback.onSuccess(pbRelatedSpec);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (valueListener != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            valueListener.onValue(errorMessage);
                        }
                    });
                }
            }
        });
    }

    public interface PbRelatedCallback {
        void onSuccess(ProductRelatedItemsSpec pbRelatedSpec);
    }
}
