/*
 * Pairs a title with a description and carries both through a Parcel as two strings, with the
 * title first.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class VatCustomsLegal(
    val title: String,
    val description: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VatCustomsLegal> = object : Parcelable.Creator<VatCustomsLegal> {
            override fun createFromParcel(parcel: Parcel): VatCustomsLegal {
                // Both constructor fields are non-null, so !! throws a NullPointerException if
                // either string reads back as null. The reads must stay in the same order as the
                // writes in writeToParcel.
                val title = parcel.readString()!!
                val description = parcel.readString()!!

                return VatCustomsLegal(title, description)
            }

            override fun newArray(size: Int): Array<VatCustomsLegal?> {
                return arrayOfNulls(size)
            }
        }
    }

}
