/*
 * Adds a new-product count to an album. The count is read from the "new_products" JSON key and
 * carried through parcels after the parent's data.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class NewProductsInfo extends Album {
    private int newProducts;

    public NewProductsInfo(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    protected void parseFields(JSONObject jsonObject) {
        try {
            super.parseFields(jsonObject);
            // Unlike the opt calls used elsewhere, getInt throws when the key is missing or its
            // value cannot be read as an int. The catch rethrows that exception unchecked via
            // sneakyThrow.
            this.newProducts = jsonObject.getInt("new_products");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int getNewProducts() {
        return newProducts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.newProducts);
    }

    /**
     * Reads the count after the parent's data, matching the order in writeToParcel.
     */
    protected NewProductsInfo(Parcel in) {
        super(in);
        this.newProducts = in.readInt();
    }

    public static final Parcelable.Creator<NewProductsInfo> CREATOR = new Parcelable.Creator<NewProductsInfo>() {
        public NewProductsInfo createFromParcel(Parcel source) {
            return new NewProductsInfo(source);
        }

        public NewProductsInfo[] newArray(int size) {
            return new NewProductsInfo[size];
        }
    };

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
