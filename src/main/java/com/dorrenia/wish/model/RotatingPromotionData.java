/*
 * Groups the parts of one rotating promotion; the outer class itself holds no state.
 * RotatingSplash is the top level: it gives text lines, a top and a bottom PromoItem, and button
 * data. Each PromoItem is a PromotionSpec read from a nested object. Nested values are wrapped
 * anew on every getter call, and both JSON readers share the static textSpec helper.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A rotating promotion: the small card that shows in the feed and the splash it opens, with the
 * promoted items on it.
 */
public class RotatingPromotionData {

    /**
     * Null when the key is absent or its value is not an object. For example, a title sent as a
     * plain string also gives null.
     */
    private static TextSpec textSpec(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? new TextSpec(value) : null;
    }

    /**
     * The small promotion card: title, category label, countdown and colours.
     */
    public static class PromotionSpec extends JsonModel {
        public PromotionSpec(JSONObject json) {
            super(json);
        }

        protected PromotionSpec(Parcel in) {
            super(in);
        }

        public TextSpec getTitle() {
            return textSpec(json, "title");
        }

        public TextSpec getCategory() {
            return textSpec(json, "category");
        }

        public CountdownTimerSpec getCountdown() {
            // When object() gives null, the countdown getter returns null rather than an empty
            // timer.
            JSONObject countdown = object("countdown");
            return countdown != null ? new CountdownTimerSpec(countdown) : null;
        }

        public String getCardBackgroundColor() {
            return string("card_background_color");
        }

        public String getHighlightColor() {
            return string("highlight_color");
        }

        public String getDividerColor() {
            return string("divider_color");
        }

        public boolean isShadowEnabled() {
            // False when is_shadow_enabled is absent.
            return json.optBoolean("is_shadow_enabled");
        }

        public static final Creator<PromotionSpec> CREATOR = new Creator<PromotionSpec>() {
            @Override
            public PromotionSpec createFromParcel(Parcel in) {
                return new PromotionSpec(in);
            }

            @Override
            public PromotionSpec[] newArray(int size) {
                return new PromotionSpec[size];
            }
        };
    }

    /**
     * A promoted item on the splash, shown as a small promotion card.
     */
    public static class PromoItem extends PromotionSpec {
        public PromoItem(JSONObject json) {
            super(json);
        }

        protected PromoItem(Parcel in) {
            super(in);
        }

        /**
         * Its own CREATOR makes unpacking produce a PromoItem. Without it, the inherited
         * PromotionSpec CREATOR would be found and would build a PromotionSpec.
         */
        public static final Creator<PromoItem> CREATOR = new Creator<PromoItem>() {
            @Override
            public PromoItem createFromParcel(Parcel in) {
                return new PromoItem(in);
            }

            @Override
            public PromoItem[] newArray(int size) {
                return new PromoItem[size];
            }
        };
    }

    /**
     * The splash: its text lines, a promoted item above and below, and the button.
     */
    public static class RotatingSplash extends JsonModel {
        public RotatingSplash(JSONObject json) {
            super(json);
        }

        protected RotatingSplash(Parcel in) {
            super(in);
        }

        public List<TextSpec> getTextItems() {
            List<TextSpec> items = new ArrayList<>();
            JSONArray array = json.optJSONArray("text_items");
            // A missing text_items array gives an empty list. Each entry is wrapped in the order
            // of the array.
            for (int i = 0; array != null && i < array.length(); i++) {
                items.add(new TextSpec(array.optJSONObject(i)));
            }
            return items;
        }

        public PromoItem getTopPromoItem() {
            // Top and bottom items come from separate keys. Either getter returns null when
            // object() gives null for its key.
            JSONObject item = object("top_promo_item");
            return item != null ? new PromoItem(item) : null;
        }

        public PromoItem getBottomPromoItem() {
            JSONObject item = object("bottom_promo_item");
            return item != null ? new PromoItem(item) : null;
        }

        public TextSpec getButtonText() {
            return textSpec(json, "button_text");
        }

        public String getButtonColor() {
            return string("button_color");
        }

        public String getButtonDeeplink() {
            return string("button_deeplink");
        }

        public String getBackgroundColor() {
            return string("background_color");
        }

        public String getBackgroundImageUrl() {
            return string("background_image_url");
        }

        public static final Creator<RotatingSplash> CREATOR = new Creator<RotatingSplash>() {
            @Override
            public RotatingSplash createFromParcel(Parcel in) {
                return new RotatingSplash(in);
            }

            @Override
            public RotatingSplash[] newArray(int size) {
                return new RotatingSplash[size];
            }
        };
    }
}
