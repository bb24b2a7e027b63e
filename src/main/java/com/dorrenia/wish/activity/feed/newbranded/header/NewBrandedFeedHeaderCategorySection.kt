/*
 * Holds the categories section of a feed header, with the same optional title, action text,
 * showFirst count and item list as the brands section, and makes it Parcelable. Unlike the brands
 * section, categories are written with writeParcelable and read back with readParcelable, so both
 * sides must keep that pairing.
 */
package com.dorrenia.wish.activity.feed.newbranded.header

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.CategoryItem

data class NewBrandedFeedHeaderCategorySection(
    val title: String? = null,
    val actionText: String? = null,
    val showFirst: Int? = null,
    val items: List<CategoryItem> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(actionText)
        // showFirst is preceded by a 1 or 0 presence flag, and the reader only reads the value
        // when the flag is nonzero.
        showFirst?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }

        // The count comes before the items so the reader knows how many readParcelable calls to
        // make.
        parcel.writeInt(items.size)
        items.forEach {
            // writeParcelable stores each item's class name, which readParcelable then uses,
            // together with this class's class loader, to rebuild the item.
            parcel.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBrandedFeedHeaderCategorySection> = object : Parcelable.Creator<NewBrandedFeedHeaderCategorySection> {
            // Reading follows the write order. For a count of 0 the range 1..0 is empty, so the
            // list comes back empty.
            override fun createFromParcel(parcel: Parcel) = NewBrandedFeedHeaderCategorySection(
                title = parcel.readString(),
                actionText = parcel.readString(),
                showFirst = if (parcel.readInt() != 0) parcel.readInt() else null,
                items = ArrayList<CategoryItem?>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        add(parcel.readParcelable(NewBrandedFeedHeaderCategorySection::class.java.classLoader))
                    }
                } as List<CategoryItem>,
            )

            override fun newArray(size: Int): Array<NewBrandedFeedHeaderCategorySection?> = arrayOfNulls(size)
        }
    }
}
