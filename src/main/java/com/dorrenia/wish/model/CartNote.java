package com.dorrenia.wish.model;

import android.os.Parcel;
import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * A note shown in the cart.
 */
public class CartNote extends JsonModel {

    public CartNote(JSONObject json) {
        super(json);
    }

    protected CartNote(Parcel in) {
        super(in);
    }

    public String getTitle() {
        return string("title");
    }

    public String getCommerceCashText() {
        return string("commerce_cash_text");
    }

    public int getType() {
        return json.optInt("type");
    }

    public String getAmount() {
        return string("amount");
    }

    public boolean isValid() {
        return json.optBoolean("valid");
    }

    public static final Creator<CartNote> CREATOR = new Creator<CartNote>() {
        @Override
        public CartNote createFromParcel(Parcel in) {
            return new CartNote(in);
        }

        @Override
        public CartNote[] newArray(int size) {
            return new CartNote[size];
        }
    };
}
