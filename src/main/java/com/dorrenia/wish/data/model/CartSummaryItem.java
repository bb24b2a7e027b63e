/*
 * Reads a cart summary row's fields from its JSON on each call, turning the colour string into an
 * int and the icon name into an app drawable. The icon lookup goes through the application
 * instance, not through a caller's context.
 */
package com.dorrenia.wish.data.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.core.content.ContextCompat;

import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.util2.ColorUtils;

import org.json.JSONObject;

/**
 * A row of the cart's price summary (subtotal, shipping, discounts, total): its label, amount,
 * colour and icon; the type and code tell the rows with notes apart.
 */
public class CartSummaryItem extends JsonModel {

    public CartSummaryItem(JSONObject json) {
        super(json);
    }

    protected CartSummaryItem(Parcel in) {
        super(in);
    }

    public String title() {
        return string("title");
    }

    public String subtitle() {
        return string("subtitle");
    }

    /**
     * The row's text colour; black when the server sends none.
     */
    public int displayColor() {
        String color = string("color");
        return ColorUtils.parseColorOrDefault(color, Color.BLACK);
    }

    /**
     * The app drawable the row's icon names, or null when it has none.
     */
    public Drawable icon() {
        String icon = string("icon");
        if (icon == null || icon.isEmpty()) {
            return null;
        }
        Context context = WishApplication.getInstance();
        // Looks the name up among the drawables in the package of com.dorrenia.home.R, so
        // "ic_info" would match R.drawable.ic_info; renaming a drawable breaks server names that
        // point to it.
        int id = context.getResources().getIdentifier(icon, "drawable", com.dorrenia.home.R.class.getPackage().getName());
        // A 0 id means no drawable has that name, so there is no icon.
        return id != 0 ? ContextCompat.getDrawable(context, id) : null;
    }

    public boolean showIcon() {
        // False when the key is missing.
        return json.optBoolean("show_icon");
    }

    public int rowType() {
        // A missing row type or row code reads as 0.
        return json.optInt("row_type");
    }

    public int rowCode() {
        return json.optInt("row_code");
    }

    public static final Creator<CartSummaryItem> CREATOR = new Creator<CartSummaryItem>() {
        @Override
        public CartSummaryItem createFromParcel(Parcel in) {
            return new CartSummaryItem(in);
        }

        @Override
        public CartSummaryItem[] newArray(int size) {
            return new CartSummaryItem[size];
        }
    };
}
