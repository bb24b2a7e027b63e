/*
 * Holds the description and action text for a cancelled subscription state, and writes both
 * strings to a Parcel with the description first, the order the creator reads them back.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishSaverSubscriptionCancelledState(
    val description: String,
    val actionText: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(actionText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverSubscriptionCancelledState> =
            WishSaverSubscriptionCancelledStateCreator()
    }
}
