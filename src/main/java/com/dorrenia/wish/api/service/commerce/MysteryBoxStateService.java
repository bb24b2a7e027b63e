/*
 * Reports a new mystery box state to the "mystery-box/change-state" endpoint and hands back any
 * popup the server returns with it. The response may carry a "popup_spec" object, which becomes a
 * MessageBanner. When the key is absent, the callback gets null. Callback and error listener calls
 * are posted to the main thread.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.model.MessageBanner;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;

public class MysteryBoxStateService extends SingleRequestService {
    /**
     * Each state carries a fixed integer code, 0 through 3, in the order listed.
     */
    public enum MysteryBoxState {
        NEW_USER(0),
        ONBOARDING_COMPLETE(1),
        SEEN_MYSTERY_BOX_INTRO_POPUP(2),
        SEEN_MYSTERY_BOX(3);

        private int code;

        private MysteryBoxState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public interface MysteryBoxCallback {
        void onPopupSpecLoaded(MessageBanner popupSpec);
    }

    /**
     * The state is taken as a raw int rather than the enum, so a caller holding a MysteryBoxState
     * would pass its getCode(), for example 2 for SEEN_MYSTERY_BOX_INTRO_POPUP. The value is not
     * range-checked here.
     */
    public void changeMysteryBoxState(int state, MysteryBoxCallback callback, BaseApiService.ValueListener listener) {
        ApiRequest request = new ApiRequest("mystery-box/change-state");
        request.addParam("state", state);

        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                if (callback != null) {
                    final MessageBanner popupSpec;
                    // Checking for the key first lets a response without a popup reach the
                    // callback with null instead of throwing.
                    if (JsonUtils.hasKey(response.getJson(), "popup_spec")) {
                        popupSpec = new MessageBanner(response.getJson().getJSONObject("popup_spec"));
                    } else {
                        popupSpec = null;
                    }
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The callback must accept a null popup spec.
                            callback.onPopupSpecLoaded(popupSpec);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String error) {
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
