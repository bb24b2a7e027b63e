/*
 * Models the cash-out screen returned by the API: a list of CashoutOption entries, several display
 * strings, and event info for the confirm modal and for the page. parseFields fills the fields
 * from the JSON. It hands each option to CashoutOption and each event block to JsonModelParser.
 * The model can also be written to an Android Parcel, and writeToParcel and the Parcel constructor
 * must handle the fields in the same order because a Parcel carries no field names.
 */
package com.dorrenia.wish.activity.engagementreward.cashout.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrenia.wish.json.JsonModelParser;
import com.dorrenia.wish.model.ApiModel;
import com.dorrenia.wish.util2.JsonUtils;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class CashoutDetails extends ApiModel implements Parcelable {
    /**
     * Stays null when the response has no cashout_options key, so callers of getOptions must
     * handle null as well as an empty list.
     */
    private ArrayList<CashoutOption> options;
    private String title;
    private String amountText;
    private String remainingText;
    private String optionsHeader;
    private String withdrawButtonText;
    private CashOutConfirmModalEvents confirmModalInfo;
    private CashOutPageEvents pageEventInfo;

    public CashoutDetails(JSONObject json) {
        super(json);
    }

    @SneakyThrows
    @Override
    protected void parseFields(JSONObject json) {
        // Each array element goes to the anonymous parser, which builds one CashoutOption per JSON
        // object.
        if (JsonUtils.hasValue(json, "cashout_options")) {
            this.options = JsonUtils.parseArray(json, "cashout_options",
                    new JsonUtils.JsonItemParser<CashoutOption, JSONObject>() {
                        @Override
                        public CashoutOption parse(JSONObject item) {
                            return new CashoutOption(item);
                        }
                    });
        }

        // All five text fields use optString, so an absent key does not abort parsing.
        this.title = JsonUtils.optString(json, "cashout_title");
        this.remainingText = JsonUtils.optString(json, "cashout_remaining_text");
        this.amountText = JsonUtils.optString(json, "cashout_amount_text");
        this.optionsHeader = JsonUtils.optString(json, "cashout_options_header");
        this.withdrawButtonText = JsonUtils.optString(json, "cashout_withdraw_button_text");

        // The hasValue guard comes first because getJSONObject throws on a missing key; without
        // the key the field stays null.
        if (JsonUtils.hasValue(json, "cashout_confirm_modal_event_info")) {
            this.confirmModalInfo = JsonModelParser.parseCashOutConfirmModalEvents(json.getJSONObject("cashout_confirm_modal_event_info"));
        }

        if (JsonUtils.hasValue(json, "cashout_page_event_info")) {
            this.pageEventInfo = JsonModelParser.parseCashOutPageEvents(json.getJSONObject("cashout_page_event_info"));
        }
    }

    public String getAmountText() {
        return this.amountText;
    }

    public ArrayList<CashoutOption> getOptions() {
        return this.options;
    }

    public String getRemainingText() {
        return this.remainingText;
    }

    public String getTitle() {
        return this.title;
    }

    public String getOptionsHeader() {
        return this.optionsHeader;
    }

    public String getWithdrawButtonText() {
        return this.withdrawButtonText;
    }

    public CashOutConfirmModalEvents getConfirmModalInfo() {
        return this.confirmModalInfo;
    }

    public CashOutPageEvents getPageEventInfo() {
        return this.pageEventInfo;
    }

    public void setOptions(ArrayList<CashoutOption> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the typed list of options, then five strings, then the
        // two nested Parcelables. Reordering one side without the other would read values into the
        // wrong fields.
        dest.writeTypedList(this.options);
        dest.writeString(this.title);
        dest.writeString(this.amountText);
        dest.writeString(this.remainingText);
        dest.writeString(this.optionsHeader);
        dest.writeString(this.withdrawButtonText);
        dest.writeParcelable(this.confirmModalInfo, flags);
        dest.writeParcelable(this.pageEventInfo, flags);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. createTypedArrayList rebuilds each
     * option through CashoutOption.CREATOR, and the class loaders let readParcelable locate the
     * nested event classes.
     */
    protected CashoutDetails(Parcel in) {
        this.options = in.createTypedArrayList(CashoutOption.CREATOR);
        this.title = in.readString();
        this.amountText = in.readString();
        this.remainingText = in.readString();
        this.optionsHeader = in.readString();
        this.withdrawButtonText = in.readString();
        this.confirmModalInfo = in.readParcelable(CashOutConfirmModalEvents.class.getClassLoader());
        this.pageEventInfo = in.readParcelable(CashOutPageEvents.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this static CREATOR, which the framework looks up to
     * rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CashoutDetails> CREATOR = new Parcelable.Creator<CashoutDetails>() {
        @Override
        public CashoutDetails createFromParcel(Parcel source) {
            return new CashoutDetails(source);
        }

        @Override
        public CashoutDetails[] newArray(int size) {
            return new CashoutDetails[size];
        }
    };
}
