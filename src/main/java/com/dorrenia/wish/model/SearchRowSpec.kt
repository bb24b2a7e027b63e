/*
 * Describes one search row, with a type, an optional TextSpec title, a count, an optional
 * identifier, an optional String map and an optional query, as a Parcelable. The optional map is
 * written by hand as a presence flag, then a size, then key/value pairs. createFromParcel must
 * read these in the exact order writeToParcel wrote them.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SearchRowSpec(
    val rowType: Int,
    val title: TextSpec?,
    val count: Int = 10,
    val rowIdentifier: String? = null,
    val extraInfo: MutableMap<String, String>? = null,
    val searchQuery: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rowType)
        parcel.writeParcelable(title, flags)
        // The default of 10 applies only when the object is built in code. The parcel always
        // carries the actual count.
        parcel.writeInt(count)
        parcel.writeString(rowIdentifier)
        // The map is written as 1, its size, then each key followed by its value. For example
        // {"k"="v"} becomes 1, 1, "k", "v". A null map writes only 0, so null and empty maps stay
        // distinct.
        extraInfo?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(searchQuery)
    }

    companion object CREATOR : Parcelable.Creator<SearchRowSpec> {
        override fun createFromParcel(parcel: Parcel): SearchRowSpec {
            return SearchRowSpec(
                parcel.readInt(),
                parcel.readParcelable(SearchRowSpec::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The size read here sets how many key/value string pairs follow. Size 0 gives
                    // an empty map, not null.
                    val size = parcel.readInt()
                    val map = mutableMapOf<String, String>()
                    for (i in 0 until size) {
                        // Both strings use !! because the writer only stores non-null Map<String,
                        // String> entries. A malformed parcel fails here with
                        // NullPointerException.
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    map
                } else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchRowSpec?> {
            return arrayOfNulls(size)
        }
    }
}
