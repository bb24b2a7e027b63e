/*
 * Serialises a row of replacement products for the cart, with its display flags, tile size and two
 * event ids, through a Parcel. The product list goes out as a count followed by each product as a
 * Parcelable, and createFromParcel reads the count first to know how many products follow before
 * picking up the remaining ints. Because every value is positional, the writer's order is the
 * reader's contract.
 */
package com.dorrenia.wish.cart.specs

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.data.model.Product

data class CartReplacementProductsSpec(
    val title: String,
    val products: List<Product>,
    val showViewButton: Boolean = false,
    val collapsible: Boolean = false,
    val tileWidth: Int,
    val tileHeight: Int,
    val impressionEvent: Int,
    val clickExpandButton: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The size prefix tells the reader where the list ends; three products write 3 and then
        // three parcelables, and the reader loops exactly three times before reading
        // showViewButton.
        dest.writeInt(products.size)
        products.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(if (showViewButton) 1 else 0)
        dest.writeInt(if (collapsible) 1 else 0)
        dest.writeInt(tileWidth)
        dest.writeInt(tileHeight)
        dest.writeInt(impressionEvent)
        dest.writeInt(clickExpandButton)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CartReplacementProductsSpec> =
            object : Parcelable.Creator<CartReplacementProductsSpec> {
                override fun createFromParcel(`in`: Parcel): CartReplacementProductsSpec {
                    val title = `in`.readString()!!
                    val productCount = `in`.readInt()
                    // The list is presized to the count; a count of zero yields an empty list and
                    // the loop body never runs.
                    val products = ArrayList<Product>(productCount)
                    for (i in 0 until productCount) {
                        // Each product is loaded with this class's classloader, matching
                        // writeParcelable, which stores the concrete class name ahead of the data.
                        products.add(`in`.readParcelable(CartReplacementProductsSpec::class.java.classLoader)!!)
                    }
                    val showViewButton = 0 != `in`.readInt()
                    val collapsible = 0 != `in`.readInt()
                    val tileWidth = `in`.readInt()
                    val tileHeight = `in`.readInt()
                    val impressionEvent = `in`.readInt()
                    val clickExpandButton = `in`.readInt()
                    return CartReplacementProductsSpec(
                        title = title,
                        products = products,
                        showViewButton = showViewButton,
                        collapsible = collapsible,
                        tileWidth = tileWidth,
                        tileHeight = tileHeight,
                        impressionEvent = impressionEvent,
                        clickExpandButton = clickExpandButton
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<CartReplacementProductsSpec>(size)
            }
    }
}
