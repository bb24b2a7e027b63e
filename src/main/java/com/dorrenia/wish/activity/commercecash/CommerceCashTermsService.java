/*
 * Sends the commerce-cash/terms request through the base single-request service. It builds a
 * TermsPage from the response data, or passes on the error message. Either result goes to the
 * caller's listener through postRunnable, not in the response callback itself.
 */
package com.dorrenia.wish.activity.commercecash;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.model.TermsPage;

/**
 * Fetches the store-cash terms, a page of titled sections, from the API.
 */
public class CommerceCashTermsService extends SingleRequestService {
    public interface TermsCallback {
        void onTermsLoaded(TermsPage termsPage);
    }

    public void fetchTerms(final TermsCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("commerce-cash/terms"),
                new BaseApiService.ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The page is parsed in the response callback, before posting, so only the
                        // finished TermsPage reaches the posted runnable.
                        final TermsPage termsPage = new TermsPage(response.getData());
                        // A null callback still lets the request run and parse; its result is
                        // dropped.
                        if (callback != null) {
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onTermsLoaded(termsPage);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(final ApiResponse response, final String message) {
                        if (errorListener != null) {
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // Forwards only the message; the failed response itself is not
                                    // passed to the caller.
                                    errorListener.onValue(message);
                                }
                            });
                        }
                    }

                    @Override
                    public String getTag() {
                        // The request carries no tag.
                        return null;
                    }
                });
    }
}
