/*
 * Holds a cart banner's title, subtitle, delivery-frequency sheet and optional subscription
 * interval, and parcels them in that order. The two nested specs write themselves directly, with
 * no class name, so they are read back through their own CREATORs. The nullable interval is stored
 * as a presence flag followed by its value.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishSaverCartBannerSpec(
    val title: SubstringsColoredString,
    val subtitle: String,
    val deliveryFrequencyBottomSheetSpec: WishSaverDeliveryFrequencyBottomSheetSpec,
    val subscriptionInterval: Int?
) : Parcelable {
    class WishSaverCartBannerSpecCreator : Parcelable.Creator<WishSaverCartBannerSpec> {
        /**
         * The nested specs are read through their CREATORs because no class name header precedes
         * them. The interval's flag is read first: 0 gives null, and otherwise the next int is the
         * value, so a stored interval of 30 appears as 1 then 30.
         */
        override fun createFromParcel(source: Parcel) = WishSaverCartBannerSpec(
            SubstringsColoredString.CREATOR.createFromParcel(source),
            source.readString(),
            WishSaverDeliveryFrequencyBottomSheetSpec.CREATOR.createFromParcel(source),
            if (source.readInt() != 0) source.readInt() else null
        )

        override fun newArray(size: Int): Array<WishSaverCartBannerSpec?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, 0)
        dest.writeString(subtitle)
        deliveryFrequencyBottomSheetSpec.writeToParcel(dest, 0)
        // Presence flag, then the value when it is set
        subscriptionInterval?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: let {
            // A null interval writes only the flag, so the reader consumes one int instead of two.
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverCartBannerSpec> =
            WishSaverCartBannerSpecCreator()
    }
}
