package com.dorrenia.wish.activity.engagementreward.cashout.request;

import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutMethod;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutOption;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;
import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Saves the payout email once the code that preverify sent to it is entered; the server answers
 * with the refreshed cash-out options.
 */
public class SaveAccountService extends SingleRequestService {
    public interface SaveSuccessListener {
        void onSuccess(ArrayList<CashoutOption> options, String title, String note);
    }

    public void saveAccount(String email,
                            String verificationCode,
                            CashoutMethod withdrawMethod,
                            final SaveSuccessListener successListener,
                            final BaseApiService.ValueListener errorListener) {
        ApiRequest request = new ApiRequest("aer/account/save");
        request.addParameter("email", email);
        request.addParameter("token", verificationCode);
        request.addEnumParameter("account_type", withdrawMethod);
        executeRequest(request, new BaseApiService.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) throws JSONException {
                // Without "cashout_options" the options did not change and null is passed on.
                final ArrayList<CashoutOption> options = JsonUtils.hasValue(response.getData(), "cashout_options")
                        ? JsonUtils.parseArray(response.getData(), "cashout_options",
                        new JsonUtils.JsonItemParser<CashoutOption, org.json.JSONObject>() {
                            @Override
                            public CashoutOption parse(org.json.JSONObject item) {
                                return new CashoutOption(item);
                            }
                        })
                        : null;
                final String title = JsonUtils.optString(response.getData(), "success_title");
                final String note = JsonUtils.optString(response.getData(), "success_message");
                if (successListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            successListener.onSuccess(options, title, note);
                        }
                    });
                }
            }

            @Override
            public void onError(ApiResponse response, final String errorMessage) {
                if (errorListener != null) {
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onValue(errorMessage);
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
