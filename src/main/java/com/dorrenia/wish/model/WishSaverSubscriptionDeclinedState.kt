/*
 * Holds three strings, a title, a description and an action text, and parcels them in that order.
 * ParcelCreator reads them back in the same sequence to rebuild the object, and CREATOR exposes it
 * to the Parcelable framework.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishSaverSubscriptionDeclinedState(
    val title: String,
    val description: String,
    val actionText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A Parcel carries no field names, so reordering these writes without changing
            // createFromParcel would silently swap the three values.
            writeString(title)
            writeString(description)
            writeString(actionText)
        }
    }

    class ParcelCreator : Parcelable.Creator<WishSaverSubscriptionDeclinedState> {
        override fun createFromParcel(`in`: Parcel): WishSaverSubscriptionDeclinedState {
            return `in`.run {
                WishSaverSubscriptionDeclinedState(
                    title = readString(),
                    description = readString(),
                    actionText = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<WishSaverSubscriptionDeclinedState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverSubscriptionDeclinedState> = ParcelCreator()
    }
}
