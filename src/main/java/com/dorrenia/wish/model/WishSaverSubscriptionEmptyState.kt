/*
 * Holds a title, a description and an action text. writeToParcel stores the three strings in
 * declaration order, and ParcelCreator reads them back in that sequence. CREATOR is the static
 * entry the Parcelable framework uses.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishSaverSubscriptionEmptyState(
    val title: String,
    val description: String,
    val actionText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // These three readString calls match the writes by position only, so the write order
            // and the read order must change together.
            writeString(title)
            writeString(description)
            writeString(actionText)
        }
    }

    class ParcelCreator : Parcelable.Creator<WishSaverSubscriptionEmptyState> {
        override fun createFromParcel(`in`: Parcel): WishSaverSubscriptionEmptyState {
            return `in`.run {
                WishSaverSubscriptionEmptyState(
                    title = readString(),
                    description = readString(),
                    actionText = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<WishSaverSubscriptionEmptyState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverSubscriptionEmptyState> = ParcelCreator()
    }
}
