/*
 * Bundles four nullable strings (title, body, storeId and qrCodeUrl) for passing through a Parcel.
 * Each is written and read as a plain string in a fixed order, so a null field comes back as null.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class OrderConfirmedOfflineCashItemBullet(
    val title: String?,
    val body: String?,
    val storeId: String?,
    val qrCodeUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(storeId)
        parcel.writeString(qrCodeUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderConfirmedOfflineCashItemBullet> = object : Parcelable.Creator<OrderConfirmedOfflineCashItemBullet> {
            // The reads must follow the write order of title, body, storeId and qrCodeUrl, because
            // a Parcel stores values by position with no field names.
            override fun createFromParcel(parcel: Parcel): OrderConfirmedOfflineCashItemBullet {
                return OrderConfirmedOfflineCashItemBullet(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderConfirmedOfflineCashItemBullet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
