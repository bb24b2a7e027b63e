/*
 * Describes one browse feed row of products, titles, an optional button and display extras, and
 * serialises it to a Parcel. writeToParcel writes each field in declaration order, prefixing
 * nullable lists, the map, nullable ints and nested bundles with a 1 or 0 presence flag. The
 * creator in the companion reads exactly that sequence back, so adding or reordering a field needs
 * the same change on both sides.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.Product

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.browse.BrowseItem
import com.dorrenia.wish.activity.browse.TypedBrowseItem

data class WishProductRow(
        val rowNum: Int = 0,
        val products: List<Product>?,
        val titles: List<TextSpec>?,
        val extraParams: Map<String, String>?,
        val button: TextSpec?,
        val buttonFilterId: String?,
        val buttonDeepLink: String?,
        val tileWidth: Int?,
        val tileHeight: Int?,
        val type: String = "unknown",
        val upsellData: StoreUpsellFeedExtraDataBundle?,
        val timerSpec: WishProductRowTimerSpec?,
        val impressionEvent: Int?) : BrowseItem, TypedBrowseItem, Parcelable {

    // The row number doubles as the browse item type.
    override val itemType: Int
        get() = rowNum

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a flag: 1 when a value follows, 0 when it is null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null list is written as flag 1, then its size, then each element; for example two
        // products write 1, 2, product, product, while a null list writes only 0.
        dest.writeInt(rowNum)
        if (products != null) {
            dest.writeInt(1)
            dest.writeInt(products.size)
            // writeParcelable stores each product's class name with it, which lets the reader
            // rebuild it with readParcelable.
            for (p in products) dest.writeParcelable(p, flags)
        } else {
            dest.writeInt(0)
        }
        if (titles != null) {
            dest.writeInt(1)
            dest.writeInt(titles.size)
            for (t in titles) dest.writeParcelable(t, flags)
        } else {
            dest.writeInt(0)
        }
        if (extraParams != null) {
            dest.writeInt(1)
            dest.writeInt(extraParams.size)
            // Keys and values alternate, so a map of size n is followed by 2n strings.
            for ((key, value) in extraParams) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } else {
            dest.writeInt(0)
        }
        // No flag precedes the button or the next two strings, because writeParcelable and
        // writeString encode null themselves.
        dest.writeParcelable(button, flags)
        dest.writeString(buttonFilterId)
        dest.writeString(buttonDeepLink)
        if (tileWidth != null) {
            dest.writeInt(1)
            dest.writeInt(tileWidth)
        } else {
            dest.writeInt(0)
        }
        if (tileHeight != null) {
            dest.writeInt(1)
            dest.writeInt(tileHeight)
        } else {
            dest.writeInt(0)
        }
        // The type is written without a flag since it is non-null; its default of unknown applies
        // only when the constructor omits it.
        dest.writeString(type)
        if (upsellData != null) {
            dest.writeInt(1)
            // Nested bundles are written with their own writeToParcel and no class name, so the
            // reader must call their CREATOR directly after seeing the flag.
            upsellData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (timerSpec != null) {
            dest.writeInt(1)
            timerSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (impressionEvent != null) {
            dest.writeInt(1)
            dest.writeInt(impressionEvent)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishProductRow> = object : Parcelable.Creator<WishProductRow> {
            override fun createFromParcel(source: Parcel): WishProductRow {
                // Reads mirror the write order exactly; each nullable block first reads the flag,
                // and any non-zero value counts as present.
                val rowNum = source.readInt()
                val products: MutableList<Product>?
                if (source.readInt() != 0) {
                    var len = source.readInt()
                    products = ArrayList(len)
                    while (len != 0) {
                        // The class loader must be able to see Product, since readParcelable
                        // resolves the class from the name written with it.
                        products.add(source.readParcelable(WishProductRow::class.java.classLoader))
                        len--
                    }
                } else {
                    products = null
                }
                val titles: MutableList<TextSpec>?
                if (source.readInt() != 0) {
                    var len = source.readInt()
                    titles = ArrayList(len)
                    while (len != 0) {
                        titles.add(source.readParcelable(WishProductRow::class.java.classLoader))
                        len--
                    }
                } else {
                    titles = null
                }
                val extraParams: MutableMap<String, String>?
                if (source.readInt() != 0) {
                    var len = source.readInt()
                    // LinkedHashMap keeps keys in the order they were read, which is the sender's
                    // iteration order; a repeated key keeps the later value.
                    extraParams = LinkedHashMap(len)
                    while (len != 0) {
                        val key = source.readString()
                        val value = source.readString()
                        extraParams[key] = value
                        len--
                    }
                } else {
                    extraParams = null
                }
                val button = source.readParcelable<TextSpec>(WishProductRow::class.java.classLoader)
                val buttonFilterId = source.readString()
                val buttonDeepLink = source.readString()
                // The flag is read first and the value only when the flag is set, so a null width
                // consumes one int and a present width consumes two.
                val tileWidth = if (source.readInt() != 0) source.readInt() else null
                val tileHeight = if (source.readInt() != 0) source.readInt() else null
                val type = source.readString()
                val upsellData = if (source.readInt() != 0) StoreUpsellFeedExtraDataBundle.CREATOR.createFromParcel(source) else null
                val timerSpec = if (source.readInt() != 0) WishProductRowTimerSpec.CREATOR.createFromParcel(source) else null
                val impressionEvent = if (source.readInt() != 0) source.readInt() else null
                return WishProductRow(rowNum, products, titles, extraParams, button, buttonFilterId, buttonDeepLink, tileWidth, tileHeight, type, upsellData, timerSpec, impressionEvent)
            }

            override fun newArray(size: Int): Array<WishProductRow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
