/*
 * Holds the top banner of a feed header, made up of three required strings and an optional popup
 * spec, and writes it to and reads it from a Parcel in a fixed order. The popup spec is nested
 * inline behind a presence flag rather than written as a standalone parcelable.
 */
package com.dorrenia.wish.activity.feed.newbranded.header

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.BrandedBuyerGuaranteePageInfo

data class NewBrandedFeedHeaderTopSection(
    val title: String,
    val subtitle: String,
    val bgImageUrl: String,
    val popupSpec: BrandedBuyerGuaranteePageInfo?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The write order is title, subtitle, bgImageUrl, and the reader must consume the strings
        // in that same order.
        parcel.writeString(bgImageUrl)

        // A 1 or 0 flag marks whether popup fields follow, so a null popupSpec writes only the 0.
        popupSpec?.let {
            parcel.writeInt(1)
            // popupSpec is written inline without a class name, so it is read back with
            // BrandedBuyerGuaranteePageInfo.CREATOR.
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBrandedFeedHeaderTopSection> = object : Parcelable.Creator<NewBrandedFeedHeaderTopSection> {
            // Each !! holds because the three string fields are non-null when written. A nonzero
            // flag means the popup spec's fields follow directly in the parcel.
            override fun createFromParcel(parcel: Parcel) = NewBrandedFeedHeaderTopSection(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                bgImageUrl = parcel.readString()!!,
                popupSpec = if (parcel.readInt() != 0) BrandedBuyerGuaranteePageInfo.CREATOR.createFromParcel(parcel) else null,
            )

            override fun newArray(size: Int): Array<NewBrandedFeedHeaderTopSection?> = arrayOfNulls(size)
        }
    }
}
