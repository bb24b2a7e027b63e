/*
 * Turns a JSON list of integer codes into an ordered list of SectionType values, for example
 * "order": [3, 0, 12] gives PRODUCT_TITLE, MAIN_IMAGE, ITEM_DESCRIPTION. parseFields runs from the
 * ApiModel JSON constructor, and the Parcel constructor restores the same list written by
 * writeToParcel. SectionType ties each constant to the integer code that EnumUtils.fromValue
 * matches against.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dorrenia.wish.util2.EnumUtils;

public class ProductSectionOrder
extends ApiModel {
    public static final Parcelable.Creator<ProductSectionOrder> CREATOR;
    private List<SectionType> sections;

    @Override
    protected void parseFields(JSONObject jsonObject) throws JSONException {
        this.sections = new ArrayList<SectionType>();
        // A missing or null "order" key yields an empty list instead of an exception, so sections
        // is never null after JSON parsing.
        JSONArray jsonArray = jsonObject.isNull("order") ? new JSONArray() : jsonObject.getJSONArray("order");
        for (int i = 0; i < jsonArray.length(); ++i) {
            // getInt throws JSONException for an entry that is not a number, which ApiModel logs
            // and rethrows, so one bad entry fails the whole object.
            SectionType sectionType = EnumUtils.fromValue(SectionType.class, jsonArray.getInt(i));
            this.sections.add(sectionType);
        }
    }

    public ProductSectionOrder(JSONObject jsonObject) {
        super(jsonObject);
    }

    public List<SectionType> getSections() {
        return this.sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // writeList stores each enum through the generic Parcel value path, which readList in the
        // Parcel constructor reverses.
        parcel.writeList(this.sections);
    }

    protected ProductSectionOrder(Parcel parcel) {
        this.sections = new ArrayList();
        // The enum's class loader is passed so readList can resolve SectionType when reading the
        // values back.
        parcel.readList(this.sections, SectionType.class.getClassLoader());
    }

    static {
        CREATOR = new Parcelable.Creator<ProductSectionOrder>(){

            public ProductSectionOrder createFromParcel(Parcel parcel) {
                return new ProductSectionOrder(parcel);
            }

            public ProductSectionOrder[] newArray(int n) {
                return new ProductSectionOrder[n];
            }
        };
    }

    /**
     * Codes are not contiguous: 7, 16, 19, 24 and others have no constant, so each constant
     * carries its code explicitly instead of relying on ordinal().
     */
    public static enum SectionType implements EnumUtils.IntValued
    {
        MAIN_IMAGE(0),
        OVERVIEW_BUTTONS(1),
        USERS_VIEWING(2),
        PRODUCT_TITLE(3),
        STARS_RATING(4),
        BADGES(5),
        DISCOUNT_STRIPES(6),
        RECENT_REVIEWS(8),
        SIZING_INFO(9),
        MERCHANT_INFO(10),
        ITEM_SPECIFICATION(11),
        ITEM_DESCRIPTION(12),
        BUYER_GUARANTEE(13),
        SHIPPING_DETAILS(14),
        RELATED_ITEMS_ROW(15),
        COMMERCE_LOAN(17),
        PRICE_CHOP(18),
        PROMOTION_BANNER(20),
        KLARNA_BANNER(21),
        PICKUP_NOW(22),
        AD_ROW(23),
        SIZING_SUGGESTION(25),
        REFERENCE_PRICE_BY_SELLER(26),
        WISH_SAVER(28),
        ENGAGEMENT_REWARD(31),
        UGC_PHOTO(32),
        BRAND_REDIRECT(33),
        HEADER_BANNER(34),
        BRAND_USER_REPORT_ISSUE(36),
        VAT_CUSTOMS_TEXT(38),
        CASH_REMINDER_BANNER(39),
        BUDDY_BUY(40);

        private int value;

        private SectionType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

}
