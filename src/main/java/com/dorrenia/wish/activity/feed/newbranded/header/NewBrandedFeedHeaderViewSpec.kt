/*
 * Holds the four optional parts of the branded header and makes them Parcelable by hand.
 * writeToParcel handles the sections in the fixed order top, brands, categories. For each one it
 * writes an int flag (1 present, 0 absent), followed by that section's own parcel data, and then
 * writes the title string. SpecCreator.createFromParcel reads back in the same order and calls a
 * section's CREATOR only when its flag is nonzero. Changing the order on only one side would
 * misread every field after the change.
 */
package com.dorrenia.wish.activity.feed.newbranded.header

import android.os.Parcel
import android.os.Parcelable

data class NewBrandedFeedHeaderViewSpec(
    val topSection: NewBrandedFeedHeaderTopSection?,
    val brandsSection: NewBrandedFeedHeaderBrandsSection?,
    val categoriesSection: NewBrandedFeedHeaderCategorySection?,
    val feedTitle: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBrandedFeedHeaderViewSpec> = SpecCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a spec holding only brandsSection writes 0, then 1 followed by the brands
        // data, then 0, then the title.
        if (topSection != null) {
            dest.writeInt(1)
            topSection.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (brandsSection != null) {
            dest.writeInt(1)
            brandsSection.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (categoriesSection != null) {
            dest.writeInt(1)
            categoriesSection.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The title is written last and may be null; readString returns it as null on the reading
        // side.
        dest.writeString(feedTitle)
    }

    class SpecCreator : Parcelable.Creator<NewBrandedFeedHeaderViewSpec> {
        override fun newArray(size: Int): Array<NewBrandedFeedHeaderViewSpec?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): NewBrandedFeedHeaderViewSpec {
            // Any nonzero flag counts as present, which matches the 1 written for a non-null
            // section.
            val topSection = if (source.readInt() != 0) {
                NewBrandedFeedHeaderTopSection.CREATOR.createFromParcel(source)
            } else null
            val brandsSection = if (source.readInt() != 0) {
                NewBrandedFeedHeaderBrandsSection.CREATOR.createFromParcel(source)
            } else null
            val categoriesSection = if (source.readInt() != 0) {
                NewBrandedFeedHeaderCategorySection.CREATOR.createFromParcel(source)
            } else null
            val feedTitle = source.readString()
            return NewBrandedFeedHeaderViewSpec(
                topSection,
                brandsSection,
                categoriesSection,
                feedTitle
            )
        }
    }
}
