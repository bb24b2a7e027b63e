/*
 * Parses one shipping option from JSON once into final fields, with a chosen default for each
 * field, and parcels it by hand. The Parcel constructor must read exactly what writeToParcel
 * writes, in the same order: ten strings, the quantity, two prices, a 15-slot boolean array, then
 * the promotion, the pickup location and the merchant record. Promotion is a small nested
 * Parcelable for the offered code and text. The id-only constructor builds a minimal JSON so that
 * it goes through the same parsing as a full option.
 */
package com.dorrenia.wish.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.dorrenia.wish.util.ApiResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One way a cart item or product can be shipped (standard, express, pickup at a store ...), as the
 * server sends it with the item: its price, time, flags and, for pickup, the store.
 */
public class ShippingOption implements Parcelable {

    /**
     * A shipping promotion offered with the option; its code is sent back when it is applied.
     */
    public static class Promotion implements Parcelable {
        private final String code;
        private final String text;

        public Promotion(JSONObject json) {
            // The null fallback leaves a missing code or text as null.
            code = json.optString("code", null);
            text = json.optString("text", null);
        }

        protected Promotion(Parcel in) {
            code = in.readString();
            text = in.readString();
        }

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(text);
        }

        public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
            @Override
            public Promotion createFromParcel(Parcel in) {
                return new Promotion(in);
            }

            @Override
            public Promotion[] newArray(int size) {
                return new Promotion[size];
            }
        };
    }

    private final String optionId;
    private final String name;
    private final String title;
    private final String description;
    private final String detailText;
    private final String shippingTimeText;
    private final String extraInfo;
    private final String countryId;
    private final String carrier;
    private final String method;
    /**
     * Integer.MAX_VALUE when the JSON sets no limit.
     */
    private final int maxQuantity;
    /**
     * Null when the JSON has no price key; originalPrice follows the same rule with
     * original_price.
     */
    private final AuctionPrice price;
    private final AuctionPrice originalPrice;
    private final boolean selected;
    private final boolean enabled;
    private final boolean selectable;
    private final boolean priceHidden;
    private final boolean pickup;
    private final boolean pickupSelected;
    private final boolean curbsideAvailable;
    private final boolean curbsideSelected;
    private final boolean blueShipping;
    private final boolean expressShipping;
    private final boolean fastShipping;
    private final boolean showMapLink;
    private final boolean showPickupBadge;
    private final boolean promotionApplied;
    private final Promotion promotion;
    private final WishBluePickupLocation pickupLocation;
    private final MerchantRecordSpec merchantRecordSpec;

    /** An option known only by its id (one-click buy's fallback when the product lists none). */
    public ShippingOption(String optionId) {
        this(idJson(optionId));
    }

    /**
     * Turns a JSONException from put into an unchecked exception. The this(...) call must be the
     * constructor's first statement and cannot sit in a try block.
     */
    private static JSONObject idJson(String optionId) {
        JSONObject json = new JSONObject();
        try {
            json.put("option_id", optionId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public ShippingOption(JSONObject json) {
        optionId = json.optString("option_id", null);
        name = json.optString("name", null);
        // title falls back to name. For example, name "Standard" with no title gives the title
        // "Standard". Both are null when neither key is sent.
        title = json.optString("title", name);
        // isNull first maps an explicit JSON null to Java null instead of leaving it to optString.
        // Only description, detail_text and extra_info have this guard.
        description = json.isNull("description") ? null : json.optString("description", null);
        detailText = json.isNull("detail_text") ? null : json.optString("detail_text", null);
        shippingTimeText = json.optString("shipping_time_string", null);
        extraInfo = json.isNull("extra_info") ? null : json.optString("extra_info", null);
        countryId = json.optString("country_code", null);
        carrier = json.optString("carrier", null);
        method = json.optString("method", null);
        // A missing max_quantity means no limit, so checks such as quantity <= maxQuantity stay
        // true for any int.
        maxQuantity = json.optInt("max_quantity", Integer.MAX_VALUE);
        // A price exists only when the price key is present. If localized_price is absent,
        // optJSONObject passes null for it.
        price = json.has("price") ? new AuctionPrice(json.optDouble("price"), json.optJSONObject("localized_price")) : null;
        originalPrice = json.has("original_price")
                ? new AuctionPrice(json.optDouble("original_price"), json.optJSONObject("localized_original_price")) : null;
        selected = json.optBoolean("selected");
        // enabled and selectable default to true, and every other flag defaults to false. An
        // option is therefore usable unless the JSON turns it off.
        enabled = json.optBoolean("enabled", true);
        selectable = json.optBoolean("selectable", true);
        priceHidden = json.optBoolean("hide_price");
        pickup = json.optBoolean("is_pickup");
        pickupSelected = json.optBoolean("pickup_selected");
        curbsideAvailable = json.optBoolean("curbside_available");
        curbsideSelected = json.optBoolean("curbside_selected");
        blueShipping = json.optBoolean("is_blue_shipping");
        expressShipping = json.optBoolean("is_express_shipping");
        fastShipping = json.optBoolean("is_fast_shipping");
        showMapLink = json.optBoolean("show_map_link");
        showPickupBadge = json.optBoolean("show_pickup_badge");
        promotionApplied = json.optBoolean("promotion_applied");
        JSONObject promotionJson = json.optJSONObject("promotion");
        promotion = promotionJson != null ? new Promotion(promotionJson) : null;
        JSONObject store = json.optJSONObject("pickup_location");
        // Each nested object is parsed only when it is present as a JSON object; otherwise the
        // field stays null.
        pickupLocation = store != null ? ApiResponseParser.parseWishBluePickupLocation(store) : null;
        JSONObject merchantRecord = json.optJSONObject("merchant_record_spec");
        merchantRecordSpec = merchantRecord != null ? ApiResponseParser.parseMerchantRecordSpec(merchantRecord) : null;
    }

    protected ShippingOption(Parcel in) {
        optionId = in.readString();
        name = in.readString();
        title = in.readString();
        description = in.readString();
        detailText = in.readString();
        shippingTimeText = in.readString();
        extraInfo = in.readString();
        countryId = in.readString();
        carrier = in.readString();
        method = in.readString();
        maxQuantity = in.readInt();
        price = in.readParcelable(AuctionPrice.class.getClassLoader());
        originalPrice = in.readParcelable(AuctionPrice.class.getClassLoader());
        // The length must equal the 15 slots written in writeToParcel, or readBooleanArray fails.
        // Slot 14 is written but never read.
        boolean[] flags = new boolean[15];
        in.readBooleanArray(flags);
        selected = flags[0];
        enabled = flags[1];
        selectable = flags[2];
        priceHidden = flags[3];
        pickup = flags[4];
        pickupSelected = flags[5];
        curbsideAvailable = flags[6];
        curbsideSelected = flags[7];
        blueShipping = flags[8];
        expressShipping = flags[9];
        fastShipping = flags[10];
        showMapLink = flags[11];
        showPickupBadge = flags[12];
        promotionApplied = flags[13];
        // Each of these may be null, since writeParcelable accepts null. They are read in the
        // order they were written.
        promotion = in.readParcelable(Promotion.class.getClassLoader());
        pickupLocation = in.readParcelable(WishBluePickupLocation.class.getClassLoader());
        merchantRecordSpec = in.readParcelable(MerchantRecordSpec.class.getClassLoader());
    }

    public String getOptionId() {
        return optionId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getShippingTimeText() {
        return shippingTimeText;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getMethod() {
        return method;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public AuctionPrice getPrice() {
        return price;
    }

    /**
     * The price as the row shows it; empty when the price is hidden or unknown.
     */
    public SpannableString formatPrice(Context context) {
        return AuctionPrice.formatPrice(price, priceHidden, true, null, null);
    }

    /**
     * The price before a discount, or null when there was none.
     */
    public SpannableString getOriginalPrice() {
        // Passes the same arguments as formatPrice, so both prices follow priceHidden. The null
        // check returns null instead of formatting a missing original price.
        return originalPrice != null ? AuctionPrice.formatPrice(originalPrice, priceHidden, true, null, null) : null;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isPriceHidden() {
        return priceHidden;
    }

    public boolean isPickup() {
        return pickup;
    }

    public boolean isPickupSelected() {
        return pickupSelected;
    }

    public boolean isCurbsideAvailable() {
        return curbsideAvailable;
    }

    public boolean isCurbsideSelected() {
        return curbsideSelected;
    }

    public boolean isBlueShipping() {
        return blueShipping;
    }

    public boolean isExpressShipping() {
        return expressShipping;
    }

    public boolean isFastShipping() {
        return fastShipping;
    }

    public boolean showMapLink() {
        return showMapLink;
    }

    public boolean showPickupBadge() {
        return showPickupBadge;
    }

    public boolean isPromotionApplied() {
        return promotionApplied;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public WishBluePickupLocation getPickupLocation() {
        return pickupLocation;
    }

    public MerchantRecordSpec getMerchantRecordSpec() {
        return merchantRecordSpec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sets the order the Parcel constructor reads in. A new field must go at the same position
        // on both sides.
        dest.writeString(optionId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(detailText);
        dest.writeString(shippingTimeText);
        dest.writeString(extraInfo);
        dest.writeString(countryId);
        dest.writeString(carrier);
        dest.writeString(method);
        dest.writeInt(maxQuantity);
        dest.writeParcelable(price, flags);
        dest.writeParcelable(originalPrice, flags);
        // The position in this array fixes each flag's slot when read back, e.g. showMapLink is
        // slot 11 on both sides. The final false fills the array to 15 slots.
        dest.writeBooleanArray(new boolean[]{selected, enabled, selectable, priceHidden, pickup, pickupSelected,
                curbsideAvailable, curbsideSelected, blueShipping, expressShipping, fastShipping, showMapLink,
                showPickupBadge, promotionApplied, false});
        dest.writeParcelable(promotion, flags);
        dest.writeParcelable(pickupLocation, flags);
        dest.writeParcelable(merchantRecordSpec, flags);
    }

    public static final Creator<ShippingOption> CREATOR = new Creator<ShippingOption>() {
        @Override
        public ShippingOption createFromParcel(Parcel in) {
            return new ShippingOption(in);
        }

        @Override
        public ShippingOption[] newArray(int size) {
            return new ShippingOption[size];
        }
    };
}
