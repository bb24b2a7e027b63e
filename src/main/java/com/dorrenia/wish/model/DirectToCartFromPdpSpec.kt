/*
 * Carries an optional action string and an event id, which defaults to -1, through a Parcel.
 * CREATOR rebuilds an instance by reading the two values back in the same order that writeToParcel
 * wrote them.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class DirectToCartFromPdpSpec(
    val action: String?,
    val eventId: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order matters: action first, then eventId, because createFromParcel reads them back by
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeInt(eventId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectToCartFromPdpSpec> =
            object : Parcelable.Creator<DirectToCartFromPdpSpec> {
                override fun createFromParcel(parcel: Parcel): DirectToCartFromPdpSpec {
                    return DirectToCartFromPdpSpec(
                        parcel.readString(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<DirectToCartFromPdpSpec?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
