/*
 * Packs two optional Product objects, an AddToCartSource and four Boolean flags into a Parcelable.
 * writeToParcel and CREATOR.createFromParcel use one fixed field order with no tags, so a field
 * added or moved on one side shifts every value read after it.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.Product

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.addtocart.AddToCartSource

data class ProductBuyBarInfo(
    val initialWishProduct: InitialProduct?,
    val wishProduct: Product?,
    val source: AddToCartSource,
    val isWishSaverSelected: Boolean,
    val isBuyAgain: Boolean,
    val isReplacedProduct: Boolean,
    val hasBrandFreeGiftInCart: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(initialWishProduct, flags)
        parcel.writeParcelable(wishProduct, flags)
        // The source is stored by enum name. On read, a null name fails on !!, and a name
        // AddToCartSource does not define makes valueOf throw.
        parcel.writeString(source.name)
        // Each flag is stored as an Int, 1 or 0. Reading treats any nonzero value as true, so 1
        // gives true and 0 gives false.
        parcel.writeInt(if (isWishSaverSelected) 1 else 0)
        parcel.writeInt(if (isBuyAgain) 1 else 0)
        parcel.writeInt(if (isReplacedProduct) 1 else 0)
        parcel.writeInt(if (hasBrandFreeGiftInCart) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProductBuyBarInfo> {
        override fun createFromParcel(parcel: Parcel): ProductBuyBarInfo {
            // Both products are read with this class's class loader, which readParcelable uses to
            // load the concrete Parcelable class. Either one may come back null, matching the
            // nullable fields.
            return ProductBuyBarInfo(
                parcel.readParcelable(ProductBuyBarInfo::class.java.classLoader),
                parcel.readParcelable(ProductBuyBarInfo::class.java.classLoader),
                AddToCartSource.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ProductBuyBarInfo?> {
            return arrayOfNulls(size)
        }
    }
}
