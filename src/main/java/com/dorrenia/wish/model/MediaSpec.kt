/*
 * Bundles an optional product, an image source, an optional wishlist name, two text specs, and
 * review timing and count limits, then flattens them into a Parcel. Nested objects go through
 * writeParcelable, which records each object's class so readParcelable can rebuild it with
 * MediaSpec's class loader. The reader mirrors the write order exactly.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.Product

import android.os.Parcel
import android.os.Parcelable

data class MediaSpec(
    val product: Product?,
    val mediaSpec: ImageSource,
    val wishlistName: String?,
    val productTitleSpec: TextSpec,
    val productReviewSpec: TextSpec,
    val reviewFlipDuration: Int = 5000,
    val maxReviewCount: Int = 500,
    val minReviewCount: Int = 10
) : Parcelable {

    class MediaSpecCreator : Parcelable.Creator<MediaSpec> {
        /**
         * Only product may come back null. The other three parcelables are forced with !!, which
         * holds as long as writeToParcel writes them from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): MediaSpec {
            return MediaSpec(
                product = parcel.readParcelable(MediaSpec::class.java.classLoader),
                mediaSpec = parcel.readParcelable(MediaSpec::class.java.classLoader)!!,
                wishlistName = parcel.readString(),
                productTitleSpec = parcel.readParcelable(MediaSpec::class.java.classLoader)!!,
                productReviewSpec = parcel.readParcelable(MediaSpec::class.java.classLoader)!!,
                reviewFlipDuration = parcel.readInt(),
                maxReviewCount = parcel.readInt(),
                minReviewCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MediaSpec>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        parcel.writeParcelable(mediaSpec, flags)
        parcel.writeString(wishlistName)
        parcel.writeParcelable(productTitleSpec, flags)
        parcel.writeParcelable(productReviewSpec, flags)
        // The defaults of 5000, 500 and 10 apply only to direct construction. A parcel restores
        // whatever values were written.
        parcel.writeInt(reviewFlipDuration)
        parcel.writeInt(maxReviewCount)
        parcel.writeInt(minReviewCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSpec> = MediaSpecCreator()
    }
}
