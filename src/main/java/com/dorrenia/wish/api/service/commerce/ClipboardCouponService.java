/*
 * Sends a coupon code to the "mobile/claim-clipboard-coupon" endpoint and turns the server's
 * answer into one of three callback calls. The response JSON is parsed into a
 * ClipboardCouponResult, whose action chooses the outcome. A deeplink is wrapped in a DeepLink, a
 * dialog payload is passed as a ClipboardCoupon, and every other action signals plain success. All
 * callback and listener calls run on the main thread.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.api.model.ClipboardCouponResult;
import com.dorrenia.wish.data.model.ClipboardCoupon;

public class ClipboardCouponService extends SingleRequestService {
    /**
     * Implementations get at most one of these three calls per claim, and none when the request
     * fails.
     */
    public interface ClipboardCouponCallback {
        void onSuccess();
        void onDeepLink(DeepLink deepLink);
        void onCoupon(ClipboardCoupon clipboardCoupon);
    }

    public void claimClipboardCoupon(final String couponCode, final ClipboardCouponCallback callback,
                                     BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("mobile/claim-clipboard-coupon");
        // The code is sent as given, with no null or empty check here.
        request.addParam("coupon_code", couponCode);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // With no callback the response is not parsed at all, so a missing callback also
                // skips the parse work.
                if (callback != null) {
                    // Parsing happens before posting, so the main-thread runnable only reads the
                    // finished result.
                    final ClipboardCouponResult result = new ClipboardCouponResult(response.getJson());
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Exactly one branch runs; a deeplink or dialog action with a null
                            // payload calls nothing, not onSuccess.
                            switch (result.getAction()) {
                                case RESOLVE_DEEPLINK:
                                    if (result.getDeeplink() != null) {
                                        callback.onDeepLink(new DeepLink(result.getDeeplink()));
                                    }
                                    break;
                                case SHOW_DIALOG:
                                    if (result.getDialog() != null) {
                                        callback.onCoupon(result.getDialog());
                                    }
                                    break;
                                // Any action other than the two handled ones, including unknown
                                // ones, becomes onSuccess.
                                default:
                                    callback.onSuccess();
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // Errors go to the listener only; the callback hears nothing on failure.
                if (listener != null) {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onValue(error);
                        }
                    });
                }
            }

            @Override
            public String getTag() {
                return null;
            }
        });
    }
}
