/*
 * Sends a numeric trigger to mystery-box/get-intro and wraps the answer's popup_spec in a
 * MysteryBoxIntroPopupSpec. fetch takes a raw int, while Trigger pairs each named trigger with its
 * number; for example, ONBOARDING_COMPLETE.getValue() gives 1. Both outcomes go through post.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.data.model.MysteryBoxIntroPopupSpec;

import org.json.JSONObject;

/**
 * Fetches the mystery box introduction for the moment that triggers it (mystery-box/get-intro);
 * none gives null.
 */
public class MysteryBoxIntroService extends SingleRequestService {

    public enum Trigger {
        ONBOARDING_COMPLETE(1);

        private final int value;

        Trigger(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface SuccessCallback {
        void onSuccess(MysteryBoxIntroPopupSpec spec);
    }

    public void fetch(int trigger, final SuccessCallback successCallback, final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("mystery-box/get-intro");
        request.addParameter("trigger", trigger);
        executeRequest(request, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject spec = response.getData().optJSONObject("popup_spec");
                // With no popup_spec the callback still runs, with null, so callers must handle a
                // missing intro.
                final MysteryBoxIntroPopupSpec popupSpec = spec != null ? new MysteryBoxIntroPopupSpec(spec) : null;
                post(() -> successCallback.onSuccess(popupSpec));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                // errorListener is called without a null check, so callers must supply one.
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
