package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.widget.TextView;

import java.util.Locale;

import org.json.JSONObject;

/**
 * A price in US dollars with, where the server gives one, its value in the user's currency
 * ({"value": 12.5, "currency_code": "EUR", "symbol": "€"}).
 */
public class AuctionPrice implements Parcelable {

    private final double value;
    private final double localizedValue;
    private final String currencyCode;
    private final String symbol;

    public AuctionPrice(double value) {
        this(value, null);
    }

    public AuctionPrice(double value, JSONObject localized) {
        this.value = value;
        this.localizedValue = localized != null ? localized.optDouble("value", value) : value;
        this.currencyCode = localized != null ? localized.optString("currency_code", "USD") : "USD";
        this.symbol = localized != null ? localized.optString("symbol", "$") : "$";
    }

    private AuctionPrice(double value, double localizedValue, String currencyCode, String symbol) {
        this.value = value;
        this.localizedValue = localizedValue;
        this.currencyCode = currencyCode;
        this.symbol = symbol;
    }

    protected AuctionPrice(Parcel in) {
        this(in.readDouble(), in.readDouble(), in.readString(), in.readString());
    }

    public double getValue() {
        return value;
    }

    public double getLocalizedValue() {
        return localizedValue;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public AuctionPrice multiply(int times) {
        return new AuctionPrice(value * times, localizedValue * times, currencyCode, symbol);
    }

    public AuctionPrice subtract(AuctionPrice other) {
        return new AuctionPrice(value - other.value, localizedValue - other.localizedValue, currencyCode, symbol);
    }

    public String toFormattedString() {
        return toFormattedString(true, true);
    }

    public String toFormattedString(boolean localized) {
        return toFormattedString(localized, true);
    }

    /**
     * @param localized the user's currency rather than dollars
     * @param withCents cents even on a whole amount
     */
    public String toFormattedString(boolean localized, boolean withCents) {
        double amount = localized ? localizedValue : value;
        String prefix = localized ? symbol : "$";
        if (!withCents && amount == Math.rint(amount)) {
            return prefix + String.format(Locale.US, "%,d", (long) amount);
        }
        return prefix + String.format(Locale.US, "%,.2f", amount);
    }

    public String displayString() {
        return toFormattedString();
    }

    public static SpannableString toFormattedSpannable(AuctionPrice price, boolean withCents, boolean free,
                                                       boolean compact, boolean localized) {
        return new SpannableString(price.toFormattedString(localized, withCents && !compact));
    }

    /**
     * @param format a format with one %s for the price (the server's price format), or null
     */
    public static SpannableString formatPrice(AuctionPrice price, boolean hidden, boolean withCents,
                                              String format, String fallbackFormat) {
        if (hidden || price == null) {
            return new SpannableString("");
        }
        String text = price.toFormattedString(true, true);
        String pattern = format != null ? format : fallbackFormat;
        return new SpannableString(pattern != null ? String.format(pattern, text) : text);
    }

    public static void setPriceText(AuctionPrice price, TextView view, String format, String subFormat) {
        view.setText(formatPrice(price, false, true, format, subFormat));
    }

    public static void setPriceText(AuctionPrice price, TextView view, boolean withCents, boolean free,
                                    boolean compact, boolean localized) {
        view.setText(toFormattedSpannable(price, withCents, free, compact, localized));
    }

    public static void display(AuctionPrice price, TextView view, boolean free, boolean localized,
                               boolean withCents, boolean withCurrency) {
        view.setText(price == null ? "" : price.toFormattedString(localized && withCurrency, withCents));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(value);
        dest.writeDouble(localizedValue);
        dest.writeString(currencyCode);
        dest.writeString(symbol);
    }

    public static final Creator<AuctionPrice> CREATOR = new Creator<AuctionPrice>() {
        @Override
        public AuctionPrice createFromParcel(Parcel in) {
            return new AuctionPrice(in);
        }

        @Override
        public AuctionPrice[] newArray(int size) {
            return new AuctionPrice[size];
        }
    };
}
