/*
 * Holds three strings for an ACH account and carries them through a Parcel, written as account
 * name, last four digits, then card id. createFromParcel passes three reads positionally to the
 * constructor. All three fields are strings, so reordering either side alone would put values into
 * the wrong fields without any error.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishBraintreeAchInfo(
        val accountName: String,
        val last4Digits: String,
        val cardId: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        with(parcel) {
            writeString(accountName)
            writeString(last4Digits)
            writeString(cardId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishBraintreeAchInfo> {
            override fun createFromParcel(parcel: Parcel): WishBraintreeAchInfo {
                return WishBraintreeAchInfo(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<WishBraintreeAchInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
