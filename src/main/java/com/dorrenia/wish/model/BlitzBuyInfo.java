/*
 * Holds a blitz-buy session read once from JSON into final fields. Remaining time, finish state
 * and millisecond values are derived on call from the stored seconds. The JSON constructor and the
 * Parcel constructor fill the same fields, the latter in the exact order writeToParcel writes
 * them. The expiry is kept in milliseconds from parsing on.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.json.JSONObject;

/**
 * The state of the user's blitz-buy game: spins used of the allowed, when its window ends, and the
 * discount (items or a coupon code) it gives.
 */
public class BlitzBuyInfo implements Parcelable {

    /**
     * Matched against discount_type by name, ignoring case. The parcel stores the ordinal, so
     * reordering or inserting constants changes what a stored ordinal means.
     */
    public enum DiscountType {
        ITEMS_DISCOUNT,
        CART_DISCOUNT,
        SHIPPING_DISCOUNT,
        WISH_CASH_DISCOUNT,
        RETRY
    }

    private final int spinCount;
    private final int maxSpins;
    private final boolean blocked;
    private final boolean active;
    private final long expiryTime;
    private final long windowSeconds;
    private final long elapsedSeconds;
    private final String couponCode;
    private final DiscountType discountType;
    private final long prize;
    private final String blitzBuyId;
    private final String sessionId;
    private final BlitzBuySpinnerSpec spinnerSpec;

    public BlitzBuyInfo(JSONObject json) {
        spinCount = json.optInt("spin_count");
        maxSpins = json.optInt("max_spins");
        blocked = json.optBoolean("is_blocked");
        active = json.optBoolean("is_active");
        // expiry_time arrives in seconds and is kept in milliseconds, so 90 becomes 90000.
        expiryTime = json.optLong("expiry_time") * 1000;
        windowSeconds = json.optLong("window_seconds");
        elapsedSeconds = json.optLong("elapsed_seconds");
        // isNull is true for a missing key or a JSON null; testing it first keeps a JSON null from
        // becoming the text "null" that optString would give.
        couponCode = json.isNull("coupon_code") ? null : json.optString("coupon_code", null);
        // Starts at ITEMS_DISCOUNT, which is kept when discount_type is absent or names no
        // constant; "cart_discount" and "CART_DISCOUNT" both give CART_DISCOUNT.
        DiscountType type = DiscountType.ITEMS_DISCOUNT;
        for (DiscountType value : DiscountType.values()) {
            if (value.name().equalsIgnoreCase(json.optString("discount_type"))) {
                type = value;
            }
        }
        discountType = type;
        prize = json.optLong("prize");
        blitzBuyId = json.isNull("blitz_buy_id") ? null : json.optString("blitz_buy_id", null);
        sessionId = json.isNull("session_id") ? null : json.optString("session_id", null);
        JSONObject spinner = json.optJSONObject("spinner_spec");
        // With no spinner_spec object the spec stays null, and any duration missing inside it
        // reads as 0.
        spinnerSpec = spinner == null ? null : new BlitzBuySpinnerSpec(spinner.optLong("display_duration_ms"),
                spinner.optLong("rotation_duration_ms"), spinner.optLong("translation_duration_ms"),
                spinner.optInt("tile_offset"));
    }

    protected BlitzBuyInfo(Parcel in) {
        spinCount = in.readInt();
        maxSpins = in.readInt();
        blocked = in.readByte() != 0;
        active = in.readByte() != 0;
        expiryTime = in.readLong();
        windowSeconds = in.readLong();
        elapsedSeconds = in.readLong();
        couponCode = in.readString();
        discountType = DiscountType.values()[in.readInt()];
        prize = in.readLong();
        blitzBuyId = in.readString();
        sessionId = in.readString();
        // spinnerSpec may be null; writeParcelable and readParcelable carry a null through.
        spinnerSpec = in.readParcelable(BlitzBuySpinnerSpec.class.getClassLoader());
    }

    public int getSpinCount() {
        return spinCount;
    }

    public int getMaxSpins() {
        return maxSpins;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isActive() {
        return active;
    }

    public Date getExpiryTime() {
        // Builds a new Date on each call from the stored milliseconds; with no expiry_time that is
        // time 0.
        return new Date(expiryTime);
    }

    public long getWindowSeconds() {
        return windowSeconds;
    }

    public long getElapsedSeconds() {
        return elapsedSeconds;
    }

    /**
     * The length of the play window; the countdown runs while 0 < remaining < total.
     */
    public long getTotalSeconds() {
        return windowSeconds;
    }

    public long getRemainingSeconds() {
        // Clamped at 0: a window of 600 with 650 elapsed gives 0 rather than -50, and 600 with 120
        // elapsed gives 480.
        return Math.max(0, windowSeconds - elapsedSeconds);
    }

    /**
     * The play window has passed.
     */
    public boolean isFinished() {
        // A window of 0 never counts as finished, so a session sent without window_seconds stays
        // unfinished; 600 with 600 elapsed is finished.
        return windowSeconds > 0 && elapsedSeconds >= windowSeconds;
    }

    public long getDurationMillis() {
        return windowSeconds * 1000;
    }

    public long getElapsedMillis() {
        return elapsedSeconds * 1000;
    }

    /**
     * When the countdown ends, or null when no end is set.
     */
    public Long getCountdownEndMillis() {
        // expiryTime is 0 when expiry_time was missing, and that case maps to null.
        return expiryTime > 0 ? expiryTime : null;
    }

    /**
     * The discount the spin won, in percent.
     */
    public long getPrize() {
        return prize;
    }

    public String getBlitzBuyId() {
        return blitzBuyId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * How the feed's spinner banner plays, or null when the feed shows none.
     */
    public BlitzBuySpinnerSpec getSpinnerSpec() {
        return spinnerSpec;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public DiscountType getDiscountType() {
        return discountType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(spinCount);
        dest.writeInt(maxSpins);
        // Booleans go as single bytes and are read back as true when nonzero.
        dest.writeByte((byte) (blocked ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeLong(expiryTime);
        dest.writeLong(windowSeconds);
        dest.writeLong(elapsedSeconds);
        dest.writeString(couponCode);
        dest.writeInt(discountType.ordinal());
        dest.writeLong(prize);
        dest.writeString(blitzBuyId);
        dest.writeString(sessionId);
        dest.writeParcelable(spinnerSpec, flags);
    }

    public static final Creator<BlitzBuyInfo> CREATOR = new Creator<BlitzBuyInfo>() {
        @Override
        public BlitzBuyInfo createFromParcel(Parcel in) {
            return new BlitzBuyInfo(in);
        }

        @Override
        public BlitzBuyInfo[] newArray(int size) {
            return new BlitzBuyInfo[size];
        }
    };
}
