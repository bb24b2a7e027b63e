/*
 * Bundles the texts and pickup location shown for a pickup-now detail view and serialises them to
 * a Parcel. writeToParcel emits the fields in declaration order, marking the optional pickup
 * location with a presence flag and writing the Boolean as an int. The creator reads the same
 * sequence, so reordering either side breaks the other.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PickupNowDetailInfo(
        val title: String,
        val subtitle: String?,
        val savingsText: String?,
        val pickupLocation: WishBluePickupLocation?,
        val dialogTitle: String?,
        val locationProvided: Boolean,
        val nearbyLocation: String?,
        val sectionTitle: String?,
        val promoText: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(savingsText)
        // A 1 or 0 flag precedes the location because its own writeToParcel is called directly and
        // cannot encode null; the reader checks this flag before calling
        // WishBluePickupLocation.CREATOR.
        if (pickupLocation != null) {
            parcel.writeInt(1)
            pickupLocation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(dialogTitle)
        // Booleans travel as 1 for true and 0 for false, and the reader treats any non-zero value
        // as true.
        parcel.writeInt(if (locationProvided) 1 else 0)
        parcel.writeString(nearbyLocation)
        parcel.writeString(sectionTitle)
        parcel.writeString(promoText)
    }

    class PickupNowDetailInfoCreator : Parcelable.Creator<PickupNowDetailInfo> {
        override fun createFromParcel(parcel: Parcel): PickupNowDetailInfo {
            return PickupNowDetailInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) WishBluePickupLocation.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PickupNowDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupNowDetailInfo> = PickupNowDetailInfoCreator()
    }
}
