/*
 * Reads a clipboard-coupon popup from its JSON on each call: three text sections, the featured
 * products, the button's action and the tracking ids. The button's action comes only from
 * "action_type", and claiming the coupon is the default.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.TextSpec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The popup for a coupon code found on the clipboard: its texts, featured products and the
 * action of its button (claim the coupon, or open a link). An event id of -1 means none.
 */
public class ClipboardCoupon extends JsonModel {

    public enum ActionType {
        CLAIM_COUPON,
        DEEPLINK
    }

    public ClipboardCoupon(JSONObject json) {
        super(json);
    }

    protected ClipboardCoupon(Parcel in) {
        super(in);
    }

    private List<TextSpec> texts(String key) {
        // Returns null when the array is missing, which is not the same as an empty list. An entry
        // that is not an object stays in place as a null, so positions match the server's array.
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List<TextSpec> texts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject text = array.optJSONObject(i);
            texts.add(text != null ? new TextSpec(text) : null);
        }
        return texts;
    }

    /** Whether the popup has a header section (the server sent header texts). */
    public boolean hasHeader() {
        List<TextSpec> headerTexts = getHeaderTexts();
        return headerTexts != null && !headerTexts.isEmpty();
    }

    public List<TextSpec> getHeaderTexts() {
        return texts("header_texts");
    }

    public List<TextSpec> getBodyTexts() {
        return texts("body_texts");
    }

    public List<TextSpec> getFooterTexts() {
        return texts("footer_texts");
    }

    public List<Product> getProducts() {
        List<Product> products = new ArrayList<>();
        JSONArray array = json.optJSONArray("products");
        // Always a new list, empty when "products" is missing.
        for (int i = 0; array != null && i < array.length(); i++) {
            products.add(new Product(array.optJSONObject(i)));
        }
        return products;
    }

    public String getButtonText() {
        return string("button_text");
    }

    public String getCouponCode() {
        return string("coupon_code");
    }

    public String getDeepLink() {
        return string("deep_link");
    }

    public String getFooterDeepLink() {
        // Unlike getDeepLink, gives an empty string rather than null when the key is absent.
        return json.optString("footer_deep_link", "");
    }

    public boolean isCloseable() {
        // Closeable unless the server sends false.
        return json.optBoolean("is_closeable", true);
    }

    public ActionType getActionType() {
        // Only the exact text "deeplink" selects DEEPLINK; a missing or different value, such as
        // "DeepLink", means claim the coupon.
        return "deeplink".equals(string("action_type")) ? ActionType.DEEPLINK : ActionType.CLAIM_COUPON;
    }

    public int getImpressionEventId() {
        // A missing or non-numeric value reads as -1.
        return json.optInt("impression_event_id", -1);
    }

    public int getClickEventId() {
        return json.optInt("click_event_id", -1);
    }

    public static final Creator<ClipboardCoupon> CREATOR = new Creator<ClipboardCoupon>() {
        @Override
        public ClipboardCoupon createFromParcel(Parcel in) {
            return new ClipboardCoupon(in);
        }

        @Override
        public ClipboardCoupon[] newArray(int size) {
            return new ClipboardCoupon[size];
        }
    };
}
