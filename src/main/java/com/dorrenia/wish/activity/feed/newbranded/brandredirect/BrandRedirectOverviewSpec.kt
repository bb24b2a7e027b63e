/*
 * Holds the display settings for a brand redirect block and flattens them into an Android Parcel.
 * writeToParcel and SpecCreator.createFromParcel must handle the fields in the same order.
 * Booleans are written as 1 or 0. Each nullable int is written as a 1/0 presence flag, followed by
 * the value only when it is present.
 */
package com.dorrenia.wish.activity.feed.newbranded.brandredirect

import android.os.Parcel
import android.os.Parcelable

data class BrandRedirectOverviewSpec(
    val title: String,
    val actionText: String?,
    val logoUrl: String?,
    val deeplink: String?,
    val showTopDivider: Boolean = false,
    val showBottomDivider: Boolean = false,
    val impressionEvent: Int?,
    val actionClickEvent: Int?,
    val showInRelatedFeed: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(title)
        parcel.writeString(actionText)
        parcel.writeString(logoUrl)
        parcel.writeString(deeplink)
        // The reader treats any non-zero int as true, so only 0 restores false.
        parcel.writeInt(if (showTopDivider) 1 else 0)
        parcel.writeInt(if (showBottomDivider) 1 else 0)
        // A null event writes a single 0, while a set event writes two ints; for example,
        // impressionEvent 5 writes 1 and then 5.
        if (impressionEvent != null) {
            parcel.writeInt(1)
            parcel.writeInt(impressionEvent)
        } else {
            parcel.writeInt(0)
        }
        if (actionClickEvent != null) {
            parcel.writeInt(1)
            parcel.writeInt(actionClickEvent)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (showInRelatedFeed) 1 else 0)
    }

    class SpecCreator : Parcelable.Creator<BrandRedirectOverviewSpec> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Because title is forced
         * non-null, a parcel holding a null title throws here.
         */
        override fun createFromParcel(parcel: Parcel) = BrandRedirectOverviewSpec(
            title = parcel.readString()!!,
            actionText = parcel.readString(),
            logoUrl = parcel.readString(),
            deeplink = parcel.readString(),
            showTopDivider = parcel.readInt() != 0,
            showBottomDivider = parcel.readInt() != 0,
            impressionEvent = if (parcel.readInt() != 0) parcel.readInt() else null,
            actionClickEvent = if (parcel.readInt() != 0) parcel.readInt() else null,
            showInRelatedFeed = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<BrandRedirectOverviewSpec?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandRedirectOverviewSpec> = SpecCreator()
    }
}
