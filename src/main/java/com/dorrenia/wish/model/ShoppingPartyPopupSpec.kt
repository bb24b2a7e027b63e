/*
 * Holds the values for a popup, five optional strings plus two ints, and moves them through a
 * Parcel. Field order is the parcel format: the five strings, then duration, then style. They are
 * read back by position in constructor argument order, so reordering either side shifts every
 * later value.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ShoppingPartyPopupSpec(
    val product_id: String? = null,

    val inviter_name: String? = null,

    val product_image_url: String? = null,

    val product_discount_amount: String? = null,

    val product_discount_percentage: String? = null,

    val duration: Int,

    val style: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(product_id)
        output.writeString(inviter_name)
        output.writeString(product_image_url)
        output.writeString(product_discount_amount)
        output.writeString(product_discount_percentage)
        output.writeInt(duration)
        output.writeInt(style)
    }

    companion object CREATOR : Parcelable.Creator<ShoppingPartyPopupSpec> {
        override fun createFromParcel(input: Parcel): ShoppingPartyPopupSpec {
            // Null strings written by writeToParcel come back as null because no !! is applied
            // here. duration and style have no defaults, so every caller must supply them.
            return ShoppingPartyPopupSpec(
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                input.readInt(),
                input.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShoppingPartyPopupSpec?> {
            return arrayOfNulls(size)
        }
    }
}
