/*
 * Pairs an English text with a second text and carries both through a Parcel in a fixed order,
 * English text first.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishSaverCancellationReason(val englishText: String, val text: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(englishText)
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<WishSaverCancellationReason> {
        override fun createFromParcel(parcel: Parcel): WishSaverCancellationReason {
            // Both fields are non-null, so a null string at either position fails on the !! with
            // NullPointerException.
            return WishSaverCancellationReason(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WishSaverCancellationReason?> {
            return arrayOfNulls(size)
        }
    }
}
