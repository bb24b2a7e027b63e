/*
 * Holds how a payment method is billed: its AchBillingInfo, the Cart.CreditCardProcessor it uses
 * and whether a full billing address is required. parseFields fills these fields from an API JSON
 * object. writeToParcel and the Parcel constructor carry the same three values across Android
 * parcels in one fixed order.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class BillingSpec extends ApiModel {
    private AchBillingInfo billingDetails;
    private Cart.CreditCardProcessor paymentType;
    private boolean requiresFullBillingAddress;

    public BillingSpec(JSONObject args) {
        super(args);
    }

    @Override
    @SneakyThrows
    protected void parseFields(JSONObject response) {
        // billing_details and payment_type are required: getJSONObject and getInt throw
        // JSONException for a missing key, and @SneakyThrows lets that escape unchecked from this
        // override.
        JSONObject achBillingDetailsJson = response.getJSONObject("billing_details");
        this.billingDetails = new AchBillingInfo(achBillingDetailsJson);
        this.paymentType = Cart.CreditCardProcessor.fromValue(response.getInt("payment_type"));
        // Only the address flag is optional; it falls back to false.
        this.requiresFullBillingAddress = response.optBoolean("requires_full_billing_address", false);
    }

    public Cart.CreditCardProcessor getPaymentType() {
        return this.paymentType;
    }

    public AchBillingInfo getBillingDetails() {
        return this.billingDetails;
    }

    public boolean isRequiresFullBillingAddress() {
        return this.requiresFullBillingAddress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.billingDetails, flags);
        // The enum travels as its ordinal, with -1 standing for null, so reading it back needs
        // Cart.CreditCardProcessor to keep the same constant order on the writing and reading
        // sides.
        dest.writeInt(this.paymentType == null ? -1 : this.paymentType.ordinal());
        dest.writeByte(this.requiresFullBillingAddress ? (byte) 1 : (byte) 0);
    }

    protected BillingSpec(Parcel in) {
        this.billingDetails = in.readParcelable(AchBillingInfo.class.getClassLoader());
        int tmpPaymentType = in.readInt();
        // Reads the three values in the order writeToParcel writes them.
        this.paymentType = tmpPaymentType == -1 ? null : Cart.CreditCardProcessor.values()[tmpPaymentType];
        this.requiresFullBillingAddress = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BillingSpec> CREATOR = new Parcelable.Creator<BillingSpec>() {
        @Override
        public BillingSpec createFromParcel(Parcel source) {
            return new BillingSpec(source);
        }

        @Override
        public BillingSpec[] newArray(int size) {
            return new BillingSpec[size];
        }
    };
}
