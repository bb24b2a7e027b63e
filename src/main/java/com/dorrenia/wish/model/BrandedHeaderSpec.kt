/*
 * Carries the content of a branded search-feed header and lets Android pass it between components
 * as a Parcel. writeToParcel writes every field in one fixed order, and BrandedHeaderSpecCreator
 * reads them back in that same order. The CREATOR field in the companion is what the framework
 * looks up to rebuild the object. Products are written as a count followed by each product, so the
 * reader knows how many entries to read.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.Product

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.feed.search.FeedSearchHeader

data class BrandedHeaderSpec(
    val headerType: FeedSearchHeader.HeaderType,
    val title: String,
    val description: String?,
    val shopText: String?,
    val imageUrl: String?,
    val imageText: String?,
    val products: List<Product> = emptyList(),
    val productFeedTitle: String?,
    val brand: WishBrand
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This field order is the parcel format, so any change here must be made the same way in
     * createFromParcel. headerType is stored by its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerType.name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(shopText)
        dest.writeString(imageUrl)
        dest.writeString(imageText)
        // The size goes first so the reader can loop. For example, two products give the int 2
        // followed by two parcelables.
        dest.writeInt(products.size)
        for (product in products) {
            dest.writeParcelable(product, flags)
        }
        dest.writeString(productFeedTitle)
        // Brand is written bare, with no presence marker, so it must never be null and must be
        // read with WishBrand.CREATOR at the same position.
        brand.writeToParcel(dest, 0)
    }
    class BrandedHeaderSpecCreator : Parcelable.Creator<BrandedHeaderSpec?> {
        override fun createFromParcel(src: Parcel): BrandedHeaderSpec? {
            // A name that matches no HeaderType constant makes valueOf throw
            // IllegalArgumentException.
            val headerType = FeedSearchHeader.HeaderType.valueOf(src.readString())
            val title = src.readString()
            val description = src.readString()
            val shopText = src.readString()
            val imageUrl = src.readString()
            val imageText = src.readString()
            val productCount = src.readInt()
            // Entries are kept as read, including nulls.
            val productFeed: MutableList<Product?> = ArrayList(productCount)
            for (i in 0 until productCount) {
                // This class's class loader is passed so the Product class can be resolved while
                // unparceling.
                val product = src.readParcelable<Parcelable>(
                    BrandedHeaderSpec::class.java.classLoader
                ) as Product?
                productFeed.add(product)
            }
            val productFeedTitle = src.readString()
            val brand = WishBrand.CREATOR.createFromParcel(src)!!
            // title must have been written non-null, because title!! throws NullPointerException
            // on a null read. The unchecked cast is needed because the list was built as
            // List<Product?>.
            @Suppress("UNCHECKED_CAST")
            return BrandedHeaderSpec(
                headerType,
                title!!,
                description,
                shopText,
                imageUrl,
                imageText,
                productFeed as List<Product>,
                productFeedTitle,
                brand
            )
        }

        override fun newArray(size: Int): Array<BrandedHeaderSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandedHeaderSpec?> = BrandedHeaderSpecCreator()
    }
}
