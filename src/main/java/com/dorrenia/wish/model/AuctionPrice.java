package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;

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
        this(value, (JSONObject) null);
    }

    public AuctionPrice(double value, JSONObject localized) {
        this.value = value;
        this.localizedValue = localized != null ? localized.optDouble("value", value) : value;
        this.currencyCode = localized != null ? localized.optString("currency_code", "USD") : "USD";
        this.symbol = localized != null ? localized.optString("symbol", "$") : "$";
    }

    /**
     * @param localized the value in the user's currency, as the cart sends it; null means dollars only
     */
    public AuctionPrice(double value, WishLocalizedCurrencyDict localized) {
        this(value, localized != null && localized.getLocalizedValue() != null ? localized.getLocalizedValue() : value,
                localized != null && localized.getCurrencyCode() != null ? localized.getCurrencyCode() : "USD",
                symbolOf(localized != null && localized.getCurrencyCode() != null ? localized.getCurrencyCode() : "USD"));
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

    public double getUsdValue() {
        return value;
    }

    public double getAmount() {
        return value;
    }

    public String getCurrency() {
        return currencyCode;
    }

    public String getText() {
        return toFormattedString();
    }

    public String getFormattedAmount() {
        return toFormattedString();
    }

    public String formattedAmount() {
        return toFormattedString();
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

    /**
     * The ratio of this price to the other, e.g. 5 over 20 gives 0.25.
     */
    public double divide(AuctionPrice other) {
        return value / other.value;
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

    /**
     * An amount in the given currency, e.g. 5 and "EUR" give "€5.00".
     */
    public static String formatCurrency(double amount, String currencyCode) {
        return new AuctionPrice(amount, amount, currencyCode, symbolOf(currencyCode)).toFormattedString(true, true);
    }

    private static String symbolOf(String currencyCode) {
        try {
            return java.util.Currency.getInstance(currencyCode).getSymbol(Locale.getDefault());
        } catch (IllegalArgumentException | NullPointerException e) {
            return currencyCode != null ? currencyCode + " " : "$";
        }
    }

    /**
     * The localized amount without its sign (a caller that shows a negative amount adds the sign,
     * e.g. through cart_discount_price): without cents when isWholeNumber, with the currency
     * symbol when includeCurrency (its short form, e.g. "$" for "US$", when
     * useShortCurrencySymbol), and with trailing zeros of the cents only when includeTrailingZeros.
     */
    public String format(boolean isWholeNumber, boolean includeCurrency, boolean includeTrailingZeros,
                         boolean useShortCurrencySymbol) {
        String number;
        if (isWholeNumber) {
            number = String.format(Locale.US, "%,d", Math.round(Math.abs(localizedValue)));
        } else {
            number = String.format(Locale.US, "%,.2f", Math.abs(localizedValue));
            if (!includeTrailingZeros) {
                number = number.replaceAll("\\.?0+$", "");
            }
        }
        if (!includeCurrency) {
            return number;
        }
        String shortSymbol = symbol.replaceAll("[A-Za-z ]", "");
        return (useShortCurrencySymbol && !shortSymbol.isEmpty() ? shortSymbol : symbol) + number;
    }

    public String displayString() {
        return toFormattedString();
    }

    public static SpannableString toFormattedSpannable(AuctionPrice price, boolean withCents, boolean free,
                                                       boolean compact, boolean localized) {
        if (free && price.getValue() == 0) {
            return new SpannableString(WishApplication.getInstance().getString(R.string.free));
        }
        return new SpannableString(price.toFormattedString(localized, withCents && !compact));
    }

    /**
     * The price as a feed tile shows it; with superscriptCents the cents after the decimal point
     * are raised and smaller (e.g. $4<sup>99</sup>).
     */
    public static SpannableString formatPrice(AuctionPrice price, boolean hidden, boolean withCents,
                                              boolean superscriptCents, boolean localized) {
        if (hidden || price == null) {
            return new SpannableString("");
        }
        SpannableString text = new SpannableString(price.toFormattedString(localized, withCents));
        int separator = Math.max(text.toString().lastIndexOf('.'), text.toString().lastIndexOf(','));
        if (superscriptCents && withCents && separator >= 0 && separator < text.length() - 1) {
            text.setSpan(new SuperscriptSpan(), separator + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new RelativeSizeSpan(0.6f), separator + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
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

    /**
     * Shows the price in the view, "free" for a zero price when showFreeString is set; the test
     * version and group name the caller's price experiment and do not change the text.
     */
    public static void displayPrice(AuctionPrice price, TextView view, boolean showFreeString, boolean localized,
                                    String testVersion, String testGroup) {
        view.setText(toFormattedSpannable(price, true, showFreeString, false, localized));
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
