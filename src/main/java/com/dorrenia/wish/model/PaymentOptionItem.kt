/*
 * Holds one payment option's title, description, type and two int event codes, and copies them to
 * and from a Parcel in field order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentOptionItem(
        val title: String,
        val description: String,
        val type: String,
        val impressionEvent: Int,
        val clickEvent: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(description)
        writeString(type)
        writeInt(impressionEvent)
        writeInt(clickEvent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionItem> = PaymentOptionItemCreator()
    }

    class PaymentOptionItemCreator : Parcelable.Creator<PaymentOptionItem> {
        override fun createFromParcel(source: Parcel) = source.run {
            // Reads in the order writeToParcel wrote: three strings, then two ints. The non-null
            // field types mean each string is written non-null, so the !! checks hold for parcels
            // this class produced.
            PaymentOptionItem(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentOptionItem>(size)
    }
}
