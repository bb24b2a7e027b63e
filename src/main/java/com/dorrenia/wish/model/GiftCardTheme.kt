/*
 * An immutable gift-card theme made of an image URL, label text and type string that Android can
 * carry in a Parcel as three strings in a fixed order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class GiftCardTheme(val cardImageUrl: String,
                    val text: String,
                    val type: String) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel wrote them; any null string throws at its
     * non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
            cardImageUrl = parcel.readString()!!,
            text = parcel.readString()!!,
            type = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardImageUrl)
        parcel.writeString(text)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardTheme> {
        override fun createFromParcel(parcel: Parcel): GiftCardTheme {
            return GiftCardTheme(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardTheme?> {
            return arrayOfNulls(size)
        }
    }
}
