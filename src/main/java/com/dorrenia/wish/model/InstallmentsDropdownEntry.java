/*
 * Reads one installments choice from server JSON on demand. Its getters return text the server has
 * already formatted, so no amount or interest is computed here. The eligible flag tells which case
 * applies, and the unlock getters describe what the cart still needs.
 */
package com.dorrenia.wish.model;

import android.os.Parcel;

import com.dorrenia.wish.data.model.JsonModel;

import org.json.JSONObject;

/**
 * One choice of the installments dropdown: how many installments, the text of its row, and what unlocks it when the cart is not eligible yet.
 */
public class InstallmentsDropdownEntry extends JsonModel {

    public InstallmentsDropdownEntry(JSONObject json) {
        super(json);
    }

    protected InstallmentsDropdownEntry(Parcel in) {
        super(in);
    }

    public int getNumInstallments() {
        // optInt returns 0 when the key is missing, so an entry without a count reads as zero
        // installments.
        return json.optInt("num_installments");
    }

    public boolean isEligible() {
        // A missing flag reads false, so an entry counts as not eligible unless the server says it
        // is.
        return json.optBoolean("is_eligible");
    }

    public String getEntryText() {
        return string("entry_text");
    }

    public String getUnlockText() {
        return string("unlock_text");
    }

    public String getFormattedInterest() {
        return string("formatted_interest");
    }

    public String getFormattedUnlockValue() {
        return string("formatted_unlock_value");
    }

    public String getFormattedValue() {
        return string("formatted_value");
    }

    public static final Creator<InstallmentsDropdownEntry> CREATOR = new Creator<InstallmentsDropdownEntry>() {
        @Override
        public InstallmentsDropdownEntry createFromParcel(Parcel in) {
            return new InstallmentsDropdownEntry(in);
        }

        @Override
        public InstallmentsDropdownEntry[] newArray(int size) {
            return new InstallmentsDropdownEntry[size];
        }
    };
}
