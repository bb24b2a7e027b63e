/*
 * Holds a pickup order's store, QR code URL, transaction id, optional due date, link text and
 * product image URLs, and writes them to a Parcel in a fixed order that createFromParcel mirrors.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishBluePickupOrder(val store: WishBluePickupLocation,
                               val qrCodeUrl: String,
                               val transactionId: String,
                               val dueDate: String?,
                               val linkText: String,
                               val productImageUrls: List<String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The store is written inline with no presence flag, so it must be non-null, and it is
        // read back first through WishBluePickupLocation.CREATOR.
        store.writeToParcel(dest, 0)
        writeString(qrCodeUrl)
        writeString(transactionId)
        writeString(dueDate)
        writeString(linkText)
        writeStringList(productImageUrls)
    }

    companion object CREATOR : Parcelable.Creator<WishBluePickupOrder> {
        /**
         * Only dueDate may come back null; the other strings and the list are asserted with !!.
         */
        override fun createFromParcel(parcel: Parcel) = WishBluePickupOrder(
                WishBluePickupLocation.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<WishBluePickupOrder?>(size)
    }
}
