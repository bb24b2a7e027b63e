/*
 * Holds one priced row of a cart summary. parseFields reads it eagerly into fields, unlike the
 * models that read JSON on each call. The color string is resolved to an int against a resource
 * default. The type decides both the badge drawable and whether the price reads as a deduction.
 * The Parcel constructor and writeToParcel must keep the same field order, and equals compares
 * every parsed field except type.
 */
package com.dorrenia.wish.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.util2.ColorUtils;

import org.json.JSONObject;

/**
 * Cart entry with a type, id, name, color, icon flag and price, built from JSON or a Parcel.
 */
public class CartLineItem extends ApiModel implements Parcelable {
    private int type;
    private int badgeId;
    private String name;
    private int color;
    private AuctionPrice value;
    private boolean icon;

    public CartLineItem(JSONObject data) {
        super(data);
    }

    /**
     * Empty or unparsable color strings fall back to the gray1 resource color.
     */
    private int parseColor(String colorString) {
        // The gray1 color is passed as the fallback and is looked up through
        // WishApplication.getInstance() on every parse.
        return ColorUtils.parseColorOrDefault(colorString, WishApplication.getInstance().getResources().getColor(R.color.gray1));
    }

    @Override
    protected void parseFields(JSONObject data) {
        // type, id, name and localized_value use get readers, which throw JSONException when the
        // key is missing or has the wrong type. The catch hands any throwable to rethrow, so it
        // propagates unwrapped even though this override declares no checked exception.
        try {
            type = data.getInt("type");
            badgeId = data.getInt("id");
            name = data.getString("name");
            icon = data.optBoolean("icon", false);
            color = parseColor(data.optString("color"));
            // optDouble yields NaN when "value" is absent, but localized_value is required and
            // throws if missing.
            value = new AuctionPrice(data.optDouble("value"), data.getJSONObject("localized_value"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public AuctionPrice getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public int getBadgeId() {
        return badgeId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CartLineItem)) {
            return false;
        } else {
            CartLineItem badge = (CartLineItem) other;
            // name and value are dereferenced here, so both must be non-null on this object; type
            // is not compared. equals is overridden without hashCode.
            return (badgeId == badge.badgeId && name.equals(badge.name) && value.equals(badge.value) && icon == badge.icon && color == badge.color);
        }
    }

    public Drawable getBadgeDrawable() {
        Drawable drawable = null;
        // Only type 2 gets the sale tag drawable; every other type returns null.
        if (type == 2) {
            drawable = WishApplication.getInstance().getResources().getDrawable(R.drawable.salestag_14);
        }
        return drawable;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public SpannableString getDisplayPrice() {
        // Zero or negative values show the "free" string instead of a formatted price. NaN fails
        // this test and goes on to be formatted.
        if (value.getValue() <= 0.0) {
            return new SpannableString(WishApplication.getInstance().getString(R.string.free));
        }
        // The hide flag and both format strings are read from AppConfig2 on every call, so the
        // same item can render differently after the config changes.
        boolean priceHiddenForNonCodUsers = AppConfig2.getInstance().isPriceHiddenForNonCodUsers();
        SpannableString price = AuctionPrice.formatPrice(value, priceHiddenForNonCodUsers, false,
                AppConfig2.getInstance().getLocalizedPriceFormat(), AppConfig2.getInstance().getLocalizedPriceFallbackFormat());

        // Type 2 entries are shown as a deduction, e.g. a price of "$3" becomes "- $3".
        return type == 2 ? new SpannableString(TextUtils.concat("- ", price)) : price;
    }

    public boolean isIcon() {
        return icon;
    }

    /**
     * Read order must match writeToParcel: type, id, name, value, icon byte, color.
     */
    protected CartLineItem(Parcel in) {
        type = in.readInt();
        badgeId = in.readInt();
        name = in.readString();
        // readParcelable needs AuctionPrice's class loader to recreate the price. It reads back
        // the object that writeParcelable stored in this same position.
        value = in.readParcelable(AuctionPrice.class.getClassLoader());
        icon = in.readByte() != 0;
        color = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(badgeId);
        dest.writeString(name);
        dest.writeParcelable(value, 0);
        // Parcel has no boolean writer here, so icon is stored as one byte, 1 or 0.
        dest.writeByte((byte) (icon ? 1 : 0));
        dest.writeInt(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the cast is unchecked and the
        // original throwable leaves unchanged. The method never returns normally; the
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }

    /**
     * Rebuilds items through the Parcel constructor, which reads the fields in writeToParcel's
     * order.
     */
    public static final Creator<CartLineItem> CREATOR = new Creator<CartLineItem>() {
        @Override
        public CartLineItem createFromParcel(Parcel in) {
            return new CartLineItem(in);
        }

        @Override
        public CartLineItem[] newArray(int size) {
            return new CartLineItem[size];
        }
    };
}
