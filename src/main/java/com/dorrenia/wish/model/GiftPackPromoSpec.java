/*
 * Reads the gift-pack promotion from server JSON through four nested models, each a JsonModel
 * whose getters look up their field in its json only when called. PromoCardModel lists
 * DailyLoginModel cards, SpinnerCardModel drives the minimised card, and PromoSplashData drives
 * the splash. The two static helpers are shared by all the models, so nested text and color arrays
 * are read the same way everywhere. Each model also has a CREATOR, so it can travel in a Parcel
 * through its protected constructor.
 */
package com.dorrenia.wish.model;

import android.graphics.Color;
import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;
import com.dorrenia.wish.util2.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The gift-pack promotion of the feed: its pack of daily-login cards, the minimised spinner card,
 * and the splash shown when the user gets the pack. Each model reads the snake_case keys of its
 * fields; an event id of -1 means none.
 */
public class GiftPackPromoSpec {

    /**
     * Returns null rather than an empty spec when the key is missing or holds something other than
     * a JSON object, so callers must check the result before styling a view.
     */
    private static TextSpec textSpec(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? new TextSpec(value) : null;
    }

    /**
     * A missing or non-array key gives an empty array rather than null. Otherwise there is one int
     * per entry, in order, with Color.TRANSPARENT passed as the fallback for an entry
     * parseColorOrDefault cannot read.
     */
    private static int[] colors(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        int[] colors = new int[array != null ? array.length() : 0];
        // The loop runs only when colors has entries, which needs a non-null array, so array is
        // never null inside it.
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ColorUtils.parseColorOrDefault(array.optString(i), Color.TRANSPARENT);
        }
        return colors;
    }

    /**
     * The pack of cards and the one to show first.
     */
    public static class PromoCardModel extends JsonModel {
        public PromoCardModel(JSONObject json) {
            super(json);
        }

        protected PromoCardModel(Parcel in) {
            super(in);
        }

        /**
         * Builds a new list on every call, so edits to that list do not reach the model. A missing
         * array gives an empty list.
         */
        public List<DailyLoginModel> getCardSpecs() {
            List<DailyLoginModel> cards = new ArrayList<>();
            JSONArray array = json.optJSONArray("card_specs");
            for (int i = 0; array != null && i < array.length(); i++) {
                cards.add(new DailyLoginModel(array.optJSONObject(i)));
            }
            return cards;
        }

        public int getCurrentIndex() {
            // optInt gives 0 when the key is missing, so the pack then opens on its first card.
            return json.optInt("current_index");
        }

        public static final Creator<PromoCardModel> CREATOR = new Creator<PromoCardModel>() {
            @Override
            public PromoCardModel createFromParcel(Parcel in) {
                return new PromoCardModel(in);
            }

            @Override
            public PromoCardModel[] newArray(int size) {
                return new PromoCardModel[size];
            }
        };
    }

    /**
     * A card of the pack: a day of the daily-login bonus with its stamps.
     */
    public static class DailyLoginModel extends JsonModel {
        public DailyLoginModel(JSONObject json) {
            super(json);
        }

        protected DailyLoginModel(Parcel in) {
            super(in);
        }

        public TextSpec getTitle() {
            return textSpec(json, "title");
        }

        public TextSpec getBody() {
            return textSpec(json, "body");
        }

        public StampSpec getStamps() {
            // The stamps model is built only when the JsonModel lookup returns an object;
            // otherwise the getter returns null.
            JSONObject stamps = object("stamps");
            return stamps != null ? new StampSpec(stamps) : null;
        }

        public boolean isNewUser() {
            return json.optBoolean("is_new_user");
        }

        /**
         * Whether the card sits one page further in the pager than its index.
         */
        public boolean isOffset() {
            return json.optBoolean("is_offset");
        }

        public int getLogEventId() {
            return json.optInt("log_event_id", -1);
        }

        public static final Creator<DailyLoginModel> CREATOR = new Creator<DailyLoginModel>() {
            @Override
            public DailyLoginModel createFromParcel(Parcel in) {
                return new DailyLoginModel(in);
            }

            @Override
            public DailyLoginModel[] newArray(int size) {
                return new DailyLoginModel[size];
            }
        };
    }

    /**
     * The minimised card: a title on a gradient with an action (select a feed filter or open a
     * link) or a promo code.
     */
    public static class SpinnerCardModel extends JsonModel {
        public enum ActionType {
            NONE,
            FILTER_ID,
            DEEP_LINK
        }

        public SpinnerCardModel(JSONObject json) {
            super(json);
        }

        protected SpinnerCardModel(Parcel in) {
            super(in);
        }

        public String getTitle() {
            return string("title");
        }

        public String getSubtitle() {
            return string("subtitle");
        }

        public String getActionText() {
            return string("action_text");
        }

        public ActionType getActionType() {
            // Maps the stored number to an enum constant by its position. A value of 0, a missing
            // key, a negative number or one past the end all give NONE. For example, 1 gives
            // FILTER_ID, 2 gives DEEP_LINK and 3 gives NONE, so reordering or inserting constants
            // changes what each server number means.
            int type = json.optInt("action_type");
            return type > 0 && type < ActionType.values().length ? ActionType.values()[type] : ActionType.NONE;
        }

        public String getFilterId() {
            return string("filter_id");
        }

        public String getDeeplink() {
            return string("deeplink");
        }

        public String getDeepLink() {
            // Reads the same "deeplink" key as getDeeplink, so both spellings return the same
            // value.
            return getDeeplink();
        }

        public String getPromoCode() {
            return string("promo_code");
        }

        public int getBackgroundColor() {
            // The spinner card parses its color into an int here, with transparent passed as the
            // fallback. PromoSplashData instead hands out its single colors as raw strings.
            return ColorUtils.parseColorOrDefault(string("background_color"), Color.TRANSPARENT);
        }

        public int[] getBackgroundGradient() {
            // Goes through the same shared colors helper as the splash header gradient, so it is
            // empty when the key is absent.
            return colors(json, "background_gradient");
        }

        public boolean isLockVisible() {
            return json.optBoolean("is_lock_visible");
        }

        public int getClickEventId() {
            return json.optInt("click_event_id", -1);
        }

        public int getLogEventId() {
            return json.optInt("log_event_id", -1);
        }

        public static final Creator<SpinnerCardModel> CREATOR = new Creator<SpinnerCardModel>() {
            @Override
            public SpinnerCardModel createFromParcel(Parcel in) {
                return new SpinnerCardModel(in);
            }

            @Override
            public SpinnerCardModel[] newArray(int size) {
                return new SpinnerCardModel[size];
            }
        };
    }

    /**
     * The splash that presents the gift pack: header, image, promo text and the buttons.
     */
    public static class PromoSplashData extends JsonModel {
        public PromoSplashData(JSONObject json) {
            super(json);
        }

        protected PromoSplashData(Parcel in) {
            super(in);
        }

        public TextSpec getHeaderTextSpec() {
            return textSpec(json, "header_text_spec");
        }

        public TextSpec getHeaderSubtextSpec() {
            return textSpec(json, "header_subtext_spec");
        }

        public TextSpec getBodyTextSpec() {
            return textSpec(json, "body_text_spec");
        }

        public TextSpec getSubtextSpec() {
            return textSpec(json, "subtext_spec");
        }

        public TextSpec getPromoTextSpec() {
            return textSpec(json, "promo_text_spec");
        }

        public TextSpec getButtonTextSpec() {
            return textSpec(json, "button_text_spec");
        }

        public TextSpec getDismissTextSpec() {
            return textSpec(json, "dismiss_text_spec");
        }

        public int[] getHeaderGradientColors() {
            return colors(json, "header_gradient_colors");
        }

        /**
         * The splash's single colors stay strings for the caller to parse, while its gradient
         * comes back already parsed into ints.
         */
        public String getBackgroundColor() {
            return string("background_color");
        }

        public String getPromoBackgroundColor() {
            return string("promo_background_color");
        }

        public String getButtonColor() {
            return string("button_color");
        }

        public String getDividerColor() {
            return string("divider_color");
        }

        public String getImageUrl() {
            return string("image_url");
        }

        public boolean isImageFullWidth() {
            // Both flags read false when their keys are missing, so by default the image is not
            // full width and the close button is not hidden.
            return json.optBoolean("is_image_full_width");
        }

        public boolean isCloseButtonHidden() {
            return json.optBoolean("is_close_button_hidden");
        }

        public String getDeeplink() {
            return string("deeplink");
        }

        public int getClickEventId() {
            return json.optInt("click_event_id", -1);
        }

        public int getImpressionEventId() {
            // The click and impression ids come from separate keys, and each falls back to -1 on
            // its own.
            return json.optInt("impression_event_id", -1);
        }

        public static final Creator<PromoSplashData> CREATOR = new Creator<PromoSplashData>() {
            @Override
            public PromoSplashData createFromParcel(Parcel in) {
                return new PromoSplashData(in);
            }

            @Override
            public PromoSplashData[] newArray(int size) {
                return new PromoSplashData[size];
            }
        };
    }
}
