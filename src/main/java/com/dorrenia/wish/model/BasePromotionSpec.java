/*
 * Parses a promotion from JSON. During the superclass constructor, parseJson reads the action
 * object into ActionSpec and copies tracking_params into the params map. This constructor then
 * adds promo_name, and shipping_service_tier when one is given, to that same map, which
 * getTrackingData hands to the event code. ActionSpec and CouponDeal build their text fields
 * through the shared textSpec helper. writeToParcel flattens the promotion's own fields in a fixed
 * order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.util2.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A promotion the server offers: the action its splash shows (a coupon with a button that opens a
 * link) and the tracking parameters sent with its events. Subclasses add the splash they show.
 */
public abstract class BasePromotionSpec extends BaseModuleSpec {

    private String promoName;
    private String shippingServiceTier;
    private ActionSpec action;
    /**
     * Filled by parseJson while the superclass constructor runs; it has no initializer, so the
     * value set there survives into this constructor.
     */
    private Map<String, String> params;

    public BasePromotionSpec(JSONObject jsonObject, String promoName, String shippingServiceTier) {
        super(jsonObject);
        this.promoName = promoName;
        this.shippingServiceTier = shippingServiceTier;
        // The null check covers a subclass that overrides parseJson without calling this one,
        // which leaves params unset.
        if (params == null) {
            params = new HashMap<>();
        }
        // Put after parseJson has run, so a promo_name inside tracking_params is replaced by the
        // constructor argument: tracking {"promo_name":"a"} with argument "b" ends as "b".
        params.put("promo_name", promoName);
        // A null tier adds no key, so the map then has no shipping_service_tier entry at all.
        if (shippingServiceTier != null) {
            params.put("shipping_service_tier", shippingServiceTier);
        }
    }

    /**
     * Reads the "action" object and the "tracking_params" strings.
     */
    @Override
    public void parseJson(JSONObject jsonObject) {
        // Runs from the BaseModuleSpec constructor, before promoName and shippingServiceTier are
        // assigned, so it must not read them. action stays null unless JsonUtils.hasValue reports
        // the key.
        if (JsonUtils.hasValue(jsonObject, "action")) {
            action = new ActionSpec(jsonObject.optJSONObject("action"));
        }
        // A fresh map replaces whatever params held, so calling parseJson again drops earlier
        // entries.
        params = new HashMap<>();
        JSONObject tracking = jsonObject.optJSONObject("tracking_params");
        if (tracking != null) {
            for (Iterator<String> keys = tracking.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns every value into a string: a number 3 becomes "3", and a nested
                // object becomes its JSON text.
                params.put(key, tracking.optString(key));
            }
        }
    }

    public String getPromoName() {
        return promoName;
    }

    public String getShippingServiceTier() {
        return shippingServiceTier;
    }

    public ActionSpec getAction() {
        return action;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getTrackingData() {
        // Returns the live map, not a copy, so a caller that adds to it changes what later events
        // send.
        return params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the promo name, the tier, the action and then the map as a count followed by key
        // and value pairs; any reader must take them back in exactly this order.
        dest.writeString(promoName);
        dest.writeString(shippingServiceTier);
        dest.writeParcelable(action, flags);
        // params is not null here once the constructor has finished, because of the guard there.
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Builds a TextSpec from a nested object, or returns null when the key is absent or holds
     * something other than an object.
     */
    private static TextSpec textSpec(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? new TextSpec(value) : null;
    }

    /**
     * The coupon a promotion's splash shows: its texts and colours, an image or animation behind
     * them, and the link its button opens.
     */
    public static class ActionSpec implements Parcelable {
        private final String link;
        private final String imageUrl;
        private final String animationUrl;
        private final String backgroundColor;
        private final String textColor;
        private final String buttonColor;
        private final TextSpec titleSpec;
        private final TextSpec subtitleSpec;
        private final TextSpec bodySpec;
        private final TextSpec codeSpec;
        private final TextSpec expirySpec;
        private final TextSpec buttonSpec;

        /**
         * Every field is optional, and textSpec yields null for any missing text object, so a
         * sparse action leaves those specs null.
         */
        public ActionSpec(JSONObject json) {
            link = JsonUtils.optString(json, "link");
            imageUrl = JsonUtils.optString(json, "image_url");
            animationUrl = JsonUtils.optString(json, "animation_url");
            backgroundColor = JsonUtils.optString(json, "background_color");
            textColor = JsonUtils.optString(json, "text_color");
            buttonColor = JsonUtils.optString(json, "button_color");
            titleSpec = textSpec(json, "title_spec");
            subtitleSpec = textSpec(json, "subtitle_spec");
            bodySpec = textSpec(json, "body_spec");
            codeSpec = textSpec(json, "code_spec");
            expirySpec = textSpec(json, "expiry_spec");
            buttonSpec = textSpec(json, "button_spec");
        }

        protected ActionSpec(Parcel in) {
            // Reads in the order writeToParcel writes, six strings and then six TextSpecs; moving
            // or adding a field on one side only shifts every later read.
            link = in.readString();
            imageUrl = in.readString();
            animationUrl = in.readString();
            backgroundColor = in.readString();
            textColor = in.readString();
            buttonColor = in.readString();
            // Each TextSpec was written with writeParcelable, which records its class, so it is
            // read back with TextSpec's class loader.
            titleSpec = in.readParcelable(TextSpec.class.getClassLoader());
            subtitleSpec = in.readParcelable(TextSpec.class.getClassLoader());
            bodySpec = in.readParcelable(TextSpec.class.getClassLoader());
            codeSpec = in.readParcelable(TextSpec.class.getClassLoader());
            expirySpec = in.readParcelable(TextSpec.class.getClassLoader());
            buttonSpec = in.readParcelable(TextSpec.class.getClassLoader());
        }

        public String getLink() {
            return link;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public TextSpec getTitleSpec() {
            return titleSpec;
        }

        public TextSpec getSubtitleSpec() {
            return subtitleSpec;
        }

        public TextSpec getBodySpec() {
            return bodySpec;
        }

        public TextSpec getCodeSpec() {
            return codeSpec;
        }

        public TextSpec getExpirySpec() {
            return expirySpec;
        }

        public TextSpec getButtonSpec() {
            return buttonSpec;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(link);
            dest.writeString(imageUrl);
            dest.writeString(animationUrl);
            dest.writeString(backgroundColor);
            dest.writeString(textColor);
            dest.writeString(buttonColor);
            dest.writeParcelable(titleSpec, flags);
            dest.writeParcelable(subtitleSpec, flags);
            dest.writeParcelable(bodySpec, flags);
            dest.writeParcelable(codeSpec, flags);
            dest.writeParcelable(expirySpec, flags);
            dest.writeParcelable(buttonSpec, flags);
        }

        public static final Creator<ActionSpec> CREATOR = new Creator<ActionSpec>() {
            @Override
            public ActionSpec createFromParcel(Parcel in) {
                return new ActionSpec(in);
            }

            @Override
            public ActionSpec[] newArray(int size) {
                return new ActionSpec[size];
            }
        };
    }

    /**
     * A coupon deal shown as a feed banner: its texts, colours, background and the action that
     * shows as a button or link.
     */
    public static class CouponDeal {
        /**
         * Unlike ActionSpec, this class is not Parcelable, so it cannot be put in a Bundle or
         * Intent as it is.
         */
        private final TextSpec title;
        private final TextSpec subtitle;
        private final TextSpec couponCode;
        private final TextSpec expiry;
        private final TextSpec action;
        private final String backgroundImageUrl;
        private final String animationUrl;
        private final String backgroundColor;
        private final String textColor;
        private final DisplayType displayType;

        /**
         * As in ActionSpec, any missing text object leaves its field null.
         */
        public CouponDeal(JSONObject json) {
            title = textSpec(json, "title");
            subtitle = textSpec(json, "subtitle");
            couponCode = textSpec(json, "coupon_code");
            expiry = textSpec(json, "expiry");
            action = textSpec(json, "action");
            backgroundImageUrl = JsonUtils.optString(json, "background_image_url");
            animationUrl = JsonUtils.optString(json, "animation_url");
            backgroundColor = JsonUtils.optString(json, "background_color");
            textColor = JsonUtils.optString(json, "text_color");
            // A missing display_type reads as 0 and maps to UNKNOWN, as does an unmatched 9; a
            // value of 1 gives BUTTON.
            displayType = DisplayType.fromValue(json.optInt("display_type"));
        }

        public TextSpec getTitle() {
            return title;
        }

        public TextSpec getSubtitle() {
            return subtitle;
        }

        public TextSpec getCouponCode() {
            return couponCode;
        }

        public TextSpec getExpiry() {
            return expiry;
        }

        public TextSpec getAction() {
            return action;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public DisplayType getDisplayType() {
            return displayType;
        }
    }
}
