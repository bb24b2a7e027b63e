/*
 * Packs an optional header banner and an optional bottom banner into a Parcel, each as a presence
 * int followed by the banner's own CartGenericBannerData encoding, and restores them in the same
 * header-then-bottom order.
 */
package com.dorrenia.wish.cart.specs

import android.os.Parcel
import android.os.Parcelable

data class CartGenericBannerSpec(
    val header: CartGenericBannerData?,
    val bottom: CartGenericBannerData?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each banner is preceded by a flag: 1 when present, 0 when null
        header?.let {
            dest.writeInt(1)
            // The banner receives 0 as flags rather than the caller's flags, and passes that 0 on
            // to writeParcelable for its text specs.
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        bottom?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartGenericBannerSpec> =
            object : Parcelable.Creator<CartGenericBannerSpec> {
                override fun createFromParcel(`in`: Parcel): CartGenericBannerSpec = CartGenericBannerSpec(
                    header = if (0 != `in`.readInt()) {
                        CartGenericBannerData.CREATOR.createFromParcel(`in`)
                    } else {
                        null
                    },
                    bottom = if (0 != `in`.readInt()) {
                        CartGenericBannerData.CREATOR.createFromParcel(`in`)
                    } else {
                        null
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<CartGenericBannerSpec>(size)
            }
    }
}
