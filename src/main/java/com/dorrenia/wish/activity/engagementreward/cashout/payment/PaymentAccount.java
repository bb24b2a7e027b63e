/*
 * Holds a saved payout account as display text, a PayPal email and an id, which parseFields reads
 * from the default_payment_account object of a cash-out option. writeToParcel and the Parcel
 * constructor move the three strings in one fixed order: display text, email, id.
 */
package com.dorrenia.wish.activity.engagementreward.cashout.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.model.ApiModel;
import com.dorrenia.wish.util2.JsonUtils;

import org.json.JSONObject;

public class PaymentAccount extends ApiModel implements Parcelable {
    private String displayText;
    private String paypalEmail;
    private String id;

    public PaymentAccount(JSONObject json) {
        super(json);
    }

    @Override
    protected void parseFields(JSONObject json) {
        // All three keys go through optString, so a partial account object still parses.
        this.displayText = JsonUtils.optString(json, "display_text");
        this.paypalEmail = JsonUtils.optString(json, "paypal_email");
        this.id = JsonUtils.optString(json, "id");
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are plain strings, so swapping two writes here without swapping the
        // matching reads would silently exchange field values.
        dest.writeString(this.displayText);
        dest.writeString(this.paypalEmail);
        dest.writeString(this.id);
    }

    protected PaymentAccount(Parcel in) {
        this.displayText = in.readString();
        this.paypalEmail = in.readString();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<PaymentAccount> CREATOR = new Parcelable.Creator<PaymentAccount>() {
        @Override
        public PaymentAccount createFromParcel(Parcel source) {
            return new PaymentAccount(source);
        }

        @Override
        public PaymentAccount[] newArray(int size) {
            return new PaymentAccount[size];
        }
    };
}
