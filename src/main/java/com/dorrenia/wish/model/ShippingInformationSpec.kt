/*
 * Holds a shipping information block made of a title text and an optional information text. It is
 * parcelled as two nested parcelables, written and read in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ShippingInformationSpec(
    val titleSpec: TextSpec,
    val informationSpec: TextSpec?
) : Parcelable {
    class ShippingInformationSpecCreator : Parcelable.Creator<ShippingInformationSpec> {
        /**
         * The second readParcelable returns null when writeToParcel stored a null informationSpec,
         * and the nullable parameter accepts that.
         */
        override fun createFromParcel(source: Parcel) = ShippingInformationSpec(
            source.readParcelable(ShippingInformationSpec::class.java.classLoader),
            source.readParcelable(ShippingInformationSpec::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ShippingInformationSpec?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(titleSpec, flags)
        // writeParcelable records a null informationSpec as a null marker, so the reader gets null
        // back instead of a spec.
        dest.writeParcelable(informationSpec, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingInformationSpec> = ShippingInformationSpecCreator()
    }
}
