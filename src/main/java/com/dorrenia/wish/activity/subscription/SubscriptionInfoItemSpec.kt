/*
 * Describes one info row: a title, a subtitle and an image whose background colour, alpha and
 * optional URL are kept as plain values. It parcels them field by field in constructor order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionInfoItemSpec(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec,
    val imageBackgroundColor: String,
    val imageBackgroundAlpha: Double = 1.0,
    val imageUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(titleSpec, flags)
        dest.writeParcelable(subtitleSpec, flags)
        dest.writeString(imageBackgroundColor)
        dest.writeDouble(imageBackgroundAlpha)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfoItemSpec> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionInfoItemSpec(
            parcel.readParcelable<TextSpec>(SubscriptionInfoItemSpec::class.java.classLoader)!!,
            parcel.readParcelable<TextSpec>(SubscriptionInfoItemSpec::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionInfoItemSpec>(size)
    }
}
