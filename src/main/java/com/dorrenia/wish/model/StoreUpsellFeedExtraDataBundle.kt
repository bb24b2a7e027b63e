/*
 * Bundles header and title strings, a discount and an optional upsell entry point, and makes them
 * Parcelable. entryPoint is a var, so it can be changed after construction. The entry point is
 * written as its enum constant name behind a presence int, and createFromParcel reads every field
 * back in write order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.api.service.commerce.UpsellAddToCartService.UpsellEntryPoint

data class StoreUpsellFeedExtraDataBundle(
    val headerFeedTitle: String,
    val headerFeedDetailTitle: String,
    val headerMessage: String,
    val productDetailTitle: String? = null,
    val discount: Double = 0.0,
    var entryPoint: UpsellEntryPoint?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerFeedTitle)
        parcel.writeString(headerFeedDetailTitle)
        parcel.writeString(headerMessage)
        parcel.writeString(productDetailTitle)
        parcel.writeDouble(discount)
        // A 1 means a constant name follows and a 0 means there is none, and reading uses the same
        // marker to decide whether to read a string.
        if (entryPoint != null) {
            parcel.writeInt(1)
            parcel.writeString(entryPoint!!.name)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreUpsellFeedExtraDataBundle> =
            object : Parcelable.Creator<StoreUpsellFeedExtraDataBundle> {
                override fun createFromParcel(parcel: Parcel): StoreUpsellFeedExtraDataBundle {
                    return StoreUpsellFeedExtraDataBundle(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readDouble(),
                        if (parcel.readInt() != 0) {
                            // valueOf throws IllegalArgumentException when the stored name matches
                            // no constant, so renaming an UpsellEntryPoint constant breaks parcels
                            // that hold the old name.
                            UpsellEntryPoint.valueOf(
                                parcel.readString()!!
                            )
                        } else {
                            null
                        }
                    )
                }

                override fun newArray(size: Int): Array<StoreUpsellFeedExtraDataBundle?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
