/*
 * Holds the title, subtitle, header image and item list for a buyer guarantee page and copies them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on the layout:
 * three strings, an item count, then each item written inline.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BrandedBuyerGuaranteePageInfo(
    val title: String,
    val subtitle: String,
    val headerImg: String,
    val pageItems: List<PageItemHolder>
) : Parcelable {

    override fun toString(): String {
        return "BrandedBuyerGuaranteePageInfo(title=$title, subtitle=$subtitle," +
            " headerImg=$headerImg, pageItems=$pageItems)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(headerImg)
        // The count tells the reader how many inline items follow; an empty list writes 0 and
        // reads back as an empty list.
        dest.writeInt(pageItems.size)
        for (pageItem in pageItems) {
            // Items are written without a class name, so the reader must decode them with
            // PageItemHolder.CREATOR rather than readParcelable.
            pageItem.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BrandedBuyerGuaranteePageInfo> {
        override fun createFromParcel(parcel: Parcel): BrandedBuyerGuaranteePageInfo {
            // Strings are read back in the order they were written, and a null string throws at
            // the !! assertion.
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val headerImg = parcel.readString()!!

            val itemCount = parcel.readInt()
            val pageItems = mutableListOf<PageItemHolder>()
            for (i in 0 until itemCount) {
                pageItems.add(PageItemHolder.CREATOR.createFromParcel(parcel))
            }
            return BrandedBuyerGuaranteePageInfo(
                title = title,
                subtitle = subtitle,
                headerImg = headerImg,
                pageItems = pageItems
            )
        }

        override fun newArray(size: Int): Array<BrandedBuyerGuaranteePageInfo?> = arrayOfNulls(size)
    }
}
