/*
 * Reads the current code and the list of currencies from one request. The list is split into two
 * parallel lists, codes and names, that share indexes, and all three are posted to the callback.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.SingleRequestService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The currencies the user may pick and the one in use (settings/get-currencies).
 */
public class CurrencySettingsService extends SingleRequestService {

    public interface CurrencySettingsCallback {
        void onSuccess(String currentCurrency, ArrayList<String> currencyCodes, ArrayList<String> currencyNames);
    }

    public void requestService(final CurrencySettingsCallback callback, final BaseApiService.ValueListener errorListener) {
        executeRequest(new ApiRequest("settings/get-currencies"), new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                JSONObject data = response.getData();
                // The null fallback keeps a missing current_currency as null instead of an empty
                // string.
                final String currentCurrency = data.optString("current_currency", null);
                final ArrayList<String> codes = new ArrayList<>();
                final ArrayList<String> names = new ArrayList<>();
                JSONArray currencies = data.optJSONArray("currencies");
                // A missing currencies array ends the loop at once, and the callback then gets two
                // empty lists. Each entry adds to both lists, so codes.get(i) and names.get(i)
                // describe the same currency. A missing code or name becomes an empty string.
                for (int i = 0; currencies != null && i < currencies.length(); i++) {
                    JSONObject currency = currencies.optJSONObject(i);
                    codes.add(currency.optString("code"));
                    names.add(currency.optString("name"));
                }
                post(() -> callback.onSuccess(currentCurrency, codes, names));
            }

            @Override
            public void onError(ApiResponse response, final String error) {
                post(() -> errorListener.onValue(error));
            }
        });
    }
}
