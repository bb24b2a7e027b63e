/*
 * Holds the title and body text shown for a confirmed order and copies them through a Parcel as
 * two strings.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishSaverOrderConfirmedInfoSpec(
    val title: String,
    val text: String
) : Parcelable {
    override fun toString(): String {
        return "WishSaverOrderConfirmedInfoSpec(title=$title, text=$text)"
    }

    override fun describeContents(): Int = 0

    /**
     * Title goes first and text second; createFromParcel reads in that order, so reordering either
     * side swaps the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<WishSaverOrderConfirmedInfoSpec> {
        /**
         * Both reads use !!, so a parcel holding a null string throws instead of building a spec.
         */
        override fun createFromParcel(parcel: Parcel): WishSaverOrderConfirmedInfoSpec = WishSaverOrderConfirmedInfoSpec(
            title = parcel.readString()!!,
            text = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<WishSaverOrderConfirmedInfoSpec?> = arrayOfNulls(size)
    }
}
