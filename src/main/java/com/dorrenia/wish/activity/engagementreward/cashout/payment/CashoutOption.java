/*
 * Describes one way to cash out: its method, a label, an optional saved PaymentAccount, specs for
 * the confirm and email modals, and a minimum amount. parseFields fills it from one element of the
 * cashout_options array that CashoutDetails reads. writeToParcel and the Parcel constructor carry
 * it across Parcel boundaries using one shared field order.
 */
package com.dorrenia.wish.activity.engagementreward.cashout.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.json.JsonModelParser;
import com.dorrenia.wish.model.ApiModel;
import com.dorrenia.wish.util2.EnumUtils;
import com.dorrenia.wish.util2.JsonUtils;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class CashoutOption extends ApiModel implements Parcelable {
    private CashoutMethod method;
    private String name;
    private PaymentAccount paymentAccount;
    private CashOutConfirmModalSpec cashoutModalInfo;
    private CashOutEmailModalSpec emailModalInfo;
    private double minCashoutAmount;

    public CashoutOption(JSONObject json) {
        super(json);
    }

    @SneakyThrows
    @Override
    protected void parseFields(JSONObject json) {
        // The JSON type is matched against the CashoutMethod integer codes, with WISH_CASH passed
        // as the fallback. optInt yields 0 when type is absent.
        this.method = EnumUtils.fromValue(CashoutMethod.class, json.optInt("type"), CashoutMethod.WISH_CASH);
        this.name = JsonUtils.optString(json, "name");

        // default_payment_account is optional, and the explicit null in the else branch makes the
        // no-account case visible to callers of getPaymentAccount.
        if (JsonUtils.hasValue(json, "default_payment_account")) {
            this.paymentAccount = new PaymentAccount(json.getJSONObject("default_payment_account"));
        } else {
            this.paymentAccount = null;
        }

        // Unlike default_payment_account, these two keys are required: getJSONObject throws
        // JSONException when either is missing, and @SneakyThrows passes it on unchecked.
        this.cashoutModalInfo = JsonModelParser.parseCashOutConfirmModalSpec(json.getJSONObject("cashout_modal_info"));
        this.emailModalInfo = JsonModelParser.parseCashOutEmailModalSpec(json.getJSONObject("email_modal_info"));

        // optDouble returns NaN when the key is absent or not numeric. In that case a comparison
        // such as amount >= minCashoutAmount is false for every amount, for example 5.0 >= NaN is
        // false.
        this.minCashoutAmount = json.optDouble("min_cashout_amount_localized");
    }

    public CashoutMethod getMethod() {
        return this.method;
    }

    public CashOutConfirmModalSpec getCashoutModalInfo() {
        return this.cashoutModalInfo;
    }

    public PaymentAccount getPaymentAccount() {
        return this.paymentAccount;
    }

    public CashOutEmailModalSpec getEmailModalInfo() {
        return this.emailModalInfo;
    }

    public double getMinCashoutAmount() {
        return this.minCashoutAmount;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a missing method
        dest.writeInt(this.method == null ? -1 : this.method.ordinal());
        dest.writeString(this.name);
        dest.writeParcelable(this.paymentAccount, flags);
        dest.writeParcelable(this.cashoutModalInfo, flags);
        dest.writeParcelable(this.emailModalInfo, flags);
        dest.writeDouble(this.minCashoutAmount);
    }

    protected CashoutOption(Parcel in) {
        int tmpMethod = in.readInt();
        // The parcel stores the ordinal, not getValue: WISH_CASH travels as 0 and PAYPAL as 1.
        // Reordering the enum constants therefore changes how a written parcel decodes.
        this.method = tmpMethod == -1 ? null : CashoutMethod.values()[tmpMethod];
        this.name = in.readString();
        this.paymentAccount = in.readParcelable(PaymentAccount.class.getClassLoader());
        this.cashoutModalInfo = in.readParcelable(CashOutConfirmModalSpec.class.getClassLoader());
        this.emailModalInfo = in.readParcelable(CashOutEmailModalSpec.class.getClassLoader());
        this.minCashoutAmount = in.readDouble();
    }

    public static final Parcelable.Creator<CashoutOption> CREATOR = new Parcelable.Creator<CashoutOption>() {
        @Override
        public CashoutOption createFromParcel(Parcel source) {
            return new CashoutOption(source);
        }

        @Override
        public CashoutOption[] newArray(int size) {
            return new CashoutOption[size];
        }
    };
}
