/*
 * Wraps one event's JSON and reads each field on demand, so nothing is parsed until a getter runs;
 * a missing text field gives null, a missing number 0 and a missing flag false.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import com.dorrenia.wish.model.ImageSource;

import org.json.JSONObject;

/**
 * One row of the commerce cash history: what happened, when, the amount (a debit or a credit),
 * its logo and the order transaction it belongs to, if any.
 */
public class CommerceCashEvent extends JsonModel {

    public CommerceCashEvent(JSONObject json) {
        super(json);
    }

    protected CommerceCashEvent(Parcel in) {
        super(in);
    }

    public String getMainText() {
        return string("main_text");
    }

    public String getSubText() {
        return string("sub_text");
    }

    public String getDateText() {
        return string("date_text");
    }

    public String getAmountText() {
        return string("amount_text");
    }

    public boolean isDebit() {
        return json.optBoolean("is_debit");
    }

    /**
     * Raw number from the server; 0 when the key is missing or not numeric.
     */
    public int getType() {
        return json.optInt("type");
    }

    public String getTransactionId() {
        return string("transaction_id");
    }

    /**
     * Null when there is no image_url or it is JSON null; otherwise a new ImageSource on every
     * call.
     */
    public ImageSource getImage() {
        String url = string("image_url");
        return url != null ? new ImageSource(url) : null;
    }

    /**
     * Rebuilds the event from the JSON text that JsonModel wrote into the Parcel.
     */
    public static final Creator<CommerceCashEvent> CREATOR = new Creator<CommerceCashEvent>() {
        @Override
        public CommerceCashEvent createFromParcel(Parcel in) {
            return new CommerceCashEvent(in);
        }

        @Override
        public CommerceCashEvent[] newArray(int size) {
            return new CommerceCashEvent[size];
        }
    };
}
