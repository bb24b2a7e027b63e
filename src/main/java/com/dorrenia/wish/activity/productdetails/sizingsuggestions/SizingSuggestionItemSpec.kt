/*
 * Holds one sizing suggestion's title, optional subtitle, description and size, and copies them to
 * and from an Android Parcel as four strings in a fixed order.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.os.Parcel
import android.os.Parcelable

data class SizingSuggestionItemSpec(
    val title: String,
    val subtitle: String?,
    val description: String,
    val size: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(size)
    }

    class SizingSuggestionItemSpecCreator : Parcelable.Creator<SizingSuggestionItemSpec> {
        override fun createFromParcel(source: Parcel): SizingSuggestionItemSpec {
            // Reads the strings in the order writeToParcel wrote them; only the second, the
            // subtitle, may be null, and a null in any other slot makes its !! throw.
            return SizingSuggestionItemSpec(source.readString()!!, source.readString(), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<SizingSuggestionItemSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SizingSuggestionItemSpecCreator()
    }
}
