/*
 * Parcelable row of products with an optional title and divider text. writeToParcel and
 * ProductRowResponseCreator must agree on field order: title, product count, each product, then
 * divider text.
 */
package com.dorrenia.wish.api.service

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.data.model.Product

data class WishSaverProductRowResponse(
    val title: String? = null,
    val products: List<Product> = emptyList(),
    val dividerText: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            // The count is written before the products so the reader knows how many to read. For
            // example, two products give a string, the int 2, two parcelables and a final string.
            writeInt(products.size)
            for (product in products) {
                writeParcelable(product, flags)
            }
            writeString(dividerText)
        }
    }

    class ProductRowResponseCreator : Parcelable.Creator<WishSaverProductRowResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): WishSaverProductRowResponse {
            val title = source.readString()
            val productCount = source.readInt()
            val products = ArrayList<Product?>(productCount)
            for (i in 0 until productCount) {
                products.add(
                    source.readParcelable<Product>(WishSaverProductRowResponse::class.java.classLoader)
                )
            }
            val dividerText = source.readString()

            return WishSaverProductRowResponse(
                title = title,
                products = products as List<Product>,
                dividerText = dividerText,
            )
        }

        override fun newArray(size: Int): Array<WishSaverProductRowResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverProductRowResponse> = ProductRowResponseCreator()
    }
}
