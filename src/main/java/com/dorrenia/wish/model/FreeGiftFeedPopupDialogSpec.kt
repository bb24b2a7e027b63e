/*
 * Carries the optional texts and image URL for a free gift popup dialog and flattens them into a
 * Parcel as five strings. writeToParcel and createFromParcel pair up by position: cart image URL,
 * title, subtitle, cart button text, then cancel button text.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class FreeGiftFeedPopupDialogSpec(
    val cartImageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val cartButtonText: String?,
    val cancelButtonText: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.cartImageUrl)
        parcel.writeString(this.title)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.cartButtonText)
        parcel.writeString(this.cancelButtonText)
    }

    class Creator : Parcelable.Creator<FreeGiftFeedPopupDialogSpec> {
        /**
         * Arguments are evaluated left to right, so each readString lines up with the writer's
         * order, and any of them may come back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            FreeGiftFeedPopupDialogSpec(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<FreeGiftFeedPopupDialogSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
