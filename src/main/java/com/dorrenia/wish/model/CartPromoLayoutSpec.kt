/*
 * Pairs an optional label text with an optional ViewLayout and flattens both into a Parcel, using
 * a presence flag so that a missing layout comes back as null.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class CartPromoLayoutSpec(val bottomsheetTriggerLabelText: String?,
                  val viewLayout: ViewLayout?) : Parcelable {
    private constructor(parcel: Parcel) : this(
            bottomsheetTriggerLabelText = parcel.readString(),
            viewLayout = if (parcel.readInt() != 0) ViewLayout.CREATOR.createFromParcel(parcel) else null
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bottomsheetTriggerLabelText)
        if (viewLayout != null) {
            // 1 marks that the nested layout's own fields follow directly after this flag.
            parcel.writeInt(1)
            viewLayout.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartPromoLayoutSpec> {
        override fun createFromParcel(parcel: Parcel): CartPromoLayoutSpec {
            return CartPromoLayoutSpec(parcel)
        }

        override fun newArray(size: Int): Array<CartPromoLayoutSpec?> {
            return arrayOfNulls(size)
        }
    }
}
