/*
 * Carries the offline-cash dialog's three nullable strings through a Parcel, writing and reading
 * them in the same order: title, body, then button.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The dialog that tells the user how to pay an offline-cash order once it is placed: title, body
 * and button text. Written inline into its order list's parcel and read back through CREATOR.
 */
data class OfflineCashPaymentDialogContent(
    val title: String?,
    val body: String?,
    val button: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(button)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfflineCashPaymentDialogContent> {
            override fun createFromParcel(parcel: Parcel) =
                OfflineCashPaymentDialogContent(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<OfflineCashPaymentDialogContent?> = arrayOfNulls(size)
        }
    }
}
