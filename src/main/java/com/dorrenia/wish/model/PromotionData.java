/*
 * Groups two promotion models under a holder class with no state of its own. NoCouponDeal parses
 * its link text and URL once in its constructor, on top of what its CouponDeal base takes.
 * PromotionSplash keeps its JSON and re-reads every field on each getter call, so repeated calls
 * build new TextSpec and Product objects. Both use the private textSpec helper for optional text
 * blocks.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A promotion without a coupon: the deal its feed banner shows and the splash it opens with.
 */
public class PromotionData {

    /**
     * Null when the key is missing or holds something other than an object, so every TextSpec
     * getter that uses it can return null.
     */
    private static TextSpec textSpec(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? new TextSpec(value) : null;
    }

    /**
     * The banner deal: a coupon deal's texts and colours with a link line instead of a code.
     */
    public static class NoCouponDeal extends BasePromotionSpec.CouponDeal {
        /**
         * Read once in the constructor and never reassigned.
         */
        private final TextSpec link;
        private final String linkUrl;

        public NoCouponDeal(JSONObject json) {
            super(json);
            link = textSpec(json, "link");
            // The isNull check makes a missing key and a JSON null both give null, whatever
            // optString would return for a JSON null.
            linkUrl = json.isNull("link_url") ? null : json.optString("link_url", null);
        }

        public TextSpec getLink() {
            return link;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * The full-screen splash of the promotion: its texts, the products it features and its
     * buttons with their links.
     */
    public static class PromotionSplash extends JsonModel {
        /**
         * Both constructors hand the data to JsonModel; nothing is parsed until a getter runs.
         */
        public PromotionSplash(JSONObject json) {
            super(json);
        }

        protected PromotionSplash(Parcel in) {
            super(in);
        }

        /**
         * Each text getter builds a new TextSpec, or returns null when its key is not an object.
         */
        public TextSpec getTitle() {
            return textSpec(json, "title");
        }

        public TextSpec getSubtitle() {
            return textSpec(json, "subtitle");
        }

        public TextSpec getPromoHeader() {
            return textSpec(json, "promo_header");
        }

        public TextSpec getPromoText() {
            return textSpec(json, "promo_text");
        }

        public TextSpec getPromoSubtext() {
            return textSpec(json, "promo_subtext");
        }

        public TextSpec getPromoBottomText() {
            return textSpec(json, "promo_bottom_text");
        }

        public TextSpec getPromoBottomSubtext() {
            return textSpec(json, "promo_bottom_subtext");
        }

        public TextSpec getFooterText() {
            return textSpec(json, "footer_text");
        }

        public TextSpec getFooterDeeplinkText() {
            return textSpec(json, "footer_deeplink_text");
        }

        public TextSpec getMainButton() {
            return textSpec(json, "main_button");
        }

        public TextSpec getSecondaryButton() {
            return textSpec(json, "secondary_button");
        }

        public String getFooterDeeplink() {
            return string("footer_deeplink");
        }

        public String getButtonDeeplink() {
            return string("button_deeplink");
        }

        public String getSecondaryButtonDeeplink() {
            return string("secondary_button_deeplink");
        }

        public String getBackgroundImageUrl() {
            return string("background_image_url");
        }

        public String getAnimationUrl() {
            return string("animation_url");
        }

        public String getBackgroundColor() {
            return string("background_color");
        }

        public String getTextColor() {
            return string("text_color");
        }

        /**
         * False when has_divider is absent or is not a boolean.
         */
        public boolean hasDivider() {
            return json.optBoolean("has_divider");
        }

        /**
         * A new list of new Product objects on every call; a missing or non-array products key
         * gives an empty list.
         */
        public List<Product> getProducts() {
            List<Product> products = new ArrayList<>();
            JSONArray array = json.optJSONArray("products");
            for (int i = 0; array != null && i < array.length(); i++) {
                products.add(new Product(array.optJSONObject(i)));
            }
            return products;
        }

        /**
         * Android rebuilds the splash from a Parcel through the protected constructor;
         * NoCouponDeal has no CREATOR of its own here.
         */
        public static final Creator<PromotionSplash> CREATOR = new Creator<PromotionSplash>() {
            @Override
            public PromotionSplash createFromParcel(Parcel in) {
                return new PromotionSplash(in);
            }

            @Override
            public PromotionSplash[] newArray(int size) {
                return new PromotionSplash[size];
            }
        };
    }
}
