/*
 * Holds four required strings, an event id and a close-button switch for a new-user banner, and
 * flattens them into a Parcel. The strings go first in declaration order, then eventId, then the
 * switch as 1 or 0, and the creator reads them back in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PayHalfNewUserBannerSpec(val title: String,
                                    val description: String,
                                    val linkText: String,
                                    val linkUrl: String,
                                    val eventId: Int = -1,
                                    val showCloseButton: Boolean = false) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(linkText)
        parcel.writeString(linkUrl)
        parcel.writeInt(eventId)
        // The Boolean travels as an Int, and on read any nonzero value becomes true.
        parcel.writeInt(if (showCloseButton) 1 else 0)
    }

    class PayHalfNewUserBannerSpecCreator : Parcelable.Creator<PayHalfNewUserBannerSpec> {
        override fun createFromParcel(parcel: Parcel): PayHalfNewUserBannerSpec {
            // The !! enforces the non-null String fields, so a null string in the parcel throws
            // NullPointerException here.
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val linkText = parcel.readString()!!
            val linkUrl = parcel.readString()!!
            val eventId = parcel.readInt()
            val showCloseButton = parcel.readInt() != 0
            return PayHalfNewUserBannerSpec(title, description, linkText, linkUrl, eventId, showCloseButton)
        }

        override fun newArray(size: Int): Array<PayHalfNewUserBannerSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayHalfNewUserBannerSpec> = PayHalfNewUserBannerSpecCreator()
    }
}
