/*
 * Reads the outcome of a clipboard coupon claim from the response's data object.
 */
package com.dorrenia.wish.api.model;

import com.dorrenia.wish.data.model.ClipboardCoupon;

import org.json.JSONObject;

/**
 * What claiming a clipboard coupon leads to, read from the whole answer: nothing more, a link to
 * open, or another coupon popup to show.
 */
public class ClipboardCouponResult {

    public enum Action {
        NONE,
        RESOLVE_DEEPLINK,
        SHOW_DIALOG
    }

    private final JSONObject data;

    public ClipboardCouponResult(JSONObject response) {
        JSONObject data = response != null ? response.optJSONObject("data") : null;
        // A missing response or data becomes an empty object, so every getter works and reports
        // nothing.
        this.data = data != null ? data : new JSONObject();
    }

    public Action getAction() {
        // A missing or unknown action reads as NONE.
        String action = data.optString("action");
        if ("resolve_deeplink".equals(action)) {
            return Action.RESOLVE_DEEPLINK;
        } else if ("show_dialog".equals(action)) {
            return Action.SHOW_DIALOG;
        }
        return Action.NONE;
    }

    public String getDeeplink() {
        // JSON null gives null, not the text "null".
        return data.isNull("deeplink") ? null : data.optString("deeplink", null);
    }

    public ClipboardCoupon getDialog() {
        JSONObject dialog = data.optJSONObject("dialog");
        // Null when there is no dialog object.
        return dialog != null ? new ClipboardCoupon(dialog) : null;
    }
}
