/*
 * Groups a margin spec and a padding spec for a view, each defaulting to a new
 * WishRectangularPropSpec, and makes the pair Parcelable.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishViewSpec(
    val margin: WishRectangularPropSpec = WishRectangularPropSpec(),
    val padding: WishRectangularPropSpec = WishRectangularPropSpec()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both specs are written inline, margin first, with no class name or null marker, so
        // reading must call the same CREATOR twice in that order.
        margin.writeToParcel(dest, 0)
        padding.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WishViewSpec> = object : Parcelable.Creator<WishViewSpec> {
            override fun createFromParcel(source: Parcel): WishViewSpec {
                return WishViewSpec(
                    WishRectangularPropSpec.CREATOR.createFromParcel(source),
                    WishRectangularPropSpec.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<WishViewSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
