/*
 * Holds a title and a deep link string for a cart offer. Both strings travel through a Parcel,
 * title first and then deepLink, which is the order ParcelCreator reads them back through CREATOR.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class StoreUpsellCartOfferSpec(
    val title: String,
    val deepLink: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(deepLink)
        }
    }

    class ParcelCreator : Parcelable.Creator<StoreUpsellCartOfferSpec> {
        override fun createFromParcel(`in`: Parcel): StoreUpsellCartOfferSpec {
            return `in`.run {
                StoreUpsellCartOfferSpec(
                    title = readString(),
                    deepLink = readString()
                )
            }
        }

        /**
         * Returns an array of size nulls that the framework fills when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<StoreUpsellCartOfferSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreUpsellCartOfferSpec> = ParcelCreator()
    }
}
