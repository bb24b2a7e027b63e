/*
 * Describes the cart row for a brand free gift, nesting a required banner spec and an optional
 * add-to-cart spec. The parcel layout is three nullable strings, then the banner's strings inline,
 * then a presence flag followed by the add-to-cart strings when present.
 */
package com.dorrenia.wish.brandfreegift

import android.os.Parcel
import android.os.Parcelable

data class BrandFreeGiftCartItemSpec(
    val title: String?,
    val rowTitle: String?,
    val actionText: String?,
    val bannerSpec: BrandFreeGiftBannerSpec,
    val addToCartSpec: BrandFreeGiftAddToCartSpec?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandFreeGiftCartItemSpec> {
        override fun createFromParcel(parcel: Parcel): BrandFreeGiftCartItemSpec {
            return with(parcel) {
                BrandFreeGiftCartItemSpec(
                    title = readString(),
                    rowTitle = readString(),
                    actionText = readString(),
                    bannerSpec = BrandFreeGiftBannerSpec.CREATOR.createFromParcel(parcel),
                    addToCartSpec = if (readInt() != 0) {
                        // Reached only when writeToParcel wrote the marker 1, meaning the four
                        // add-to-cart strings follow.
                        BrandFreeGiftAddToCartSpec.CREATOR.createFromParcel(this)
                    } else {
                        null
                    },
                )
            }
        }

        override fun newArray(size: Int): Array<BrandFreeGiftCartItemSpec?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(rowTitle)
        writeString(actionText)
        bannerSpec.writeToParcel(parcel, 0)
        // A 1 or 0 marker comes before the optional spec so createFromParcel knows whether to read
        // its strings. Both nested specs are written inline through their own writeToParcel, so no
        // class name goes into the parcel.
        if (addToCartSpec != null) {
            writeInt(1)
            addToCartSpec.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
    }
}
