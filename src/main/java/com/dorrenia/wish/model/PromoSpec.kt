/*
 * Sends a promo's title, description and impression event number through a Parcel as two strings
 * and then an int. CREATOR reads them back in that same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PromoSpec(
    val title: String,
    val description: String,
    val impressionEvent: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(description)
            writeInt(impressionEvent)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoSpec> = object : Parcelable.Creator<PromoSpec> {
            // The `!!` throws NullPointerException if either string reads back null, so both must
            // be written non-null.
            override fun createFromParcel(source: Parcel) = PromoSpec(source.readString()!!, source.readString()!!, source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<PromoSpec>(size)
        }
    }
}
