/*
 * Holds one product detail line of text with an optional title and three display flags, read
 * either from a JSON object or from a Parcel. parseFields fills the fields when the ApiModel
 * constructor runs, and writeToParcel plus the Parcel constructor carry the same five values
 * across process or component boundaries in a fixed order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailText
extends ApiModel {
    public static final Parcelable.Creator<ProductDetailText> CREATOR;
    private String detailsText;
    private String title;
    private boolean bold;
    private boolean hidePromoTag;
    private boolean leftAlign;

    @Override
    protected void parseFields(JSONObject jsonObject) throws JSONException {
        // A missing key and an explicit JSON null both give a null string here, rather than the
        // text "null" or an exception from getString.
        this.detailsText = jsonObject.isNull("product_details_text") ? null : jsonObject.getString("product_details_text");
        this.title = jsonObject.isNull("product_details_title") ? null : jsonObject.getString("product_details_title");
        // Bold defaults to true when the key is absent or not a boolean, while the other two flags
        // default to false.
        this.bold = jsonObject.optBoolean("bold", true);
        this.hidePromoTag = jsonObject.optBoolean("hide_promo_tag", false);
        this.leftAlign = jsonObject.optBoolean("left_align", false);
    }

    public ProductDetailText(JSONObject jsonObject) {
        super(jsonObject);
    }

    public boolean isBold() {
        return this.bold;
    }

    public boolean isHidePromoTag() {
        return this.hidePromoTag;
    }

    public boolean isLeftAlign() {
        return this.leftAlign;
    }

    public String getDetailsText() {
        return this.detailsText;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them back, so any added field must
     * go in the same position in both. Booleans travel as one byte each, 1 for true and 0 for
     * false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.detailsText);
        parcel.writeString(this.title);
        parcel.writeByte(this.bold ? (byte)1 : 0);
        parcel.writeByte(this.hidePromoTag ? (byte)1 : 0);
        parcel.writeByte(this.leftAlign ? (byte)1 : 0);
    }

    protected ProductDetailText(Parcel parcel) {
        this.detailsText = parcel.readString();
        this.title = parcel.readString();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.bold = parcel.readByte() != 0;
        this.hidePromoTag = parcel.readByte() != 0;
        this.leftAlign = parcel.readByte() != 0;
    }

    static {
        CREATOR = new Parcelable.Creator<ProductDetailText>(){

            public ProductDetailText createFromParcel(Parcel parcel) {
                return new ProductDetailText(parcel);
            }

            public ProductDetailText[] newArray(int n) {
                return new ProductDetailText[n];
            }
        };
    }
}
