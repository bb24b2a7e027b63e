/*
 * Describes a brand with its name, id, logo, aspect ratio, promo text, image URLs, collection id
 * and tile banner text. It moves the brand through an Android Parcel field by field, in a fixed
 * order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishBrand(
    val name: String,
    val displayName: String?,
    val brandId: String,
    val logoUrl: String?,
    val logoAspectRatio: Double,
    val promoText: String?,
    val imageUrls: List<String?> = emptyList(),
    val collectionId: String?,
    val tileUrgencyBannerSpec: TextSpec?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(displayName)
            writeString(brandId)
            writeString(logoUrl)
            writeDouble(logoAspectRatio)
            writeString(promoText)
            // createStringArrayList reads this list back. The list itself is never null when
            // written, because imageUrls is non-null, but single entries may be null.
            writeStringList(imageUrls)
            writeString(collectionId)
            writeParcelable(tileUrgencyBannerSpec, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishBrand> {
        override fun createFromParcel(parcel: Parcel): WishBrand {
            // name, brandId and the image list are asserted non-null with !!. If the parcel holds
            // null at those positions, the read throws a NullPointerException instead of building
            // a brand.
            return WishBrand(
                name = parcel.readString()!!,
                displayName = parcel.readString(),
                brandId = parcel.readString()!!,
                logoUrl = parcel.readString(),
                logoAspectRatio = parcel.readDouble(),
                promoText = parcel.readString(),
                imageUrls = parcel.createStringArrayList()!!,
                collectionId = parcel.readString(),
                tileUrgencyBannerSpec = parcel.readParcelable(WishBrand::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<WishBrand?> {
            return arrayOfNulls(size)
        }
    }

}
