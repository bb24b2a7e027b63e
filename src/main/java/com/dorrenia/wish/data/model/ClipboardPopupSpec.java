/*
 * Gives the clipboard pop-up its own Parcelable type on top of ClipboardCoupon: both constructors
 * only pass the JSON or the Parcel up, and no field is added.
 */
package com.dorrenia.wish.data.model;

import android.os.Parcel;

import org.json.JSONObject;

/**
 * The pop-up offering a coupon code found on the clipboard (the ClipboardCoupon that
 * ClipboardCouponDialogFragment shows).
 */
public class ClipboardPopupSpec extends ClipboardCoupon {

    public ClipboardPopupSpec(JSONObject json) {
        super(json);
    }

    protected ClipboardPopupSpec(Parcel in) {
        super(in);
    }

    /**
     * Its own CREATOR makes a Parcel read back a ClipboardPopupSpec rather than the parent type.
     */
    public static final Creator<ClipboardPopupSpec> CREATOR = new Creator<ClipboardPopupSpec>() {
        @Override
        public ClipboardPopupSpec createFromParcel(Parcel in) {
            return new ClipboardPopupSpec(in);
        }

        @Override
        public ClipboardPopupSpec[] newArray(int size) {
            return new ClipboardPopupSpec[size];
        }
    };
}
