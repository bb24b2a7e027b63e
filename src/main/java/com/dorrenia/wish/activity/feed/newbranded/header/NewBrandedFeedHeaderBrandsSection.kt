/*
 * Holds the brands section of a feed header (optional title, action text, showFirst count and
 * brand list) and flattens it into a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order.
 */
package com.dorrenia.wish.activity.feed.newbranded.header

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.WishBrand

data class NewBrandedFeedHeaderBrandsSection(
    val title: String? = null,
    val actionText: String? = null,
    val showFirst: Int? = null,
    val items: List<WishBrand> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(actionText)
        // A nullable Int has no Parcel form, so a presence flag comes before it: showFirst = 5
        // writes 1 then 5, while null writes only 0.
        showFirst?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeInt(items.size)
        items.forEach {
            // Brands are written inline without a class name, so the reader has to use
            // WishBrand.CREATOR directly rather than readParcelable.
            it.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBrandedFeedHeaderBrandsSection> = object : Parcelable.Creator<NewBrandedFeedHeaderBrandsSection> {
            // Named arguments are evaluated in source order, which matches the write order. The
            // item loop runs over 1..count, which is empty when count is 0, so an empty list
            // round-trips.
            override fun createFromParcel(parcel: Parcel) = NewBrandedFeedHeaderBrandsSection(
                title = parcel.readString(),
                actionText = parcel.readString(),
                showFirst = if (parcel.readInt() != 0) parcel.readInt() else null,
                items = mutableListOf<WishBrand>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        add(WishBrand.CREATOR.createFromParcel(parcel))
                    }
                },
            )

            override fun newArray(size: Int): Array<NewBrandedFeedHeaderBrandsSection?> = arrayOfNulls(size)
        }
    }
}
