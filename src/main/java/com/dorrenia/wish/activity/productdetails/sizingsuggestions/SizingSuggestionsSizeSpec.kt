/*
 * One size choice: displayName is the text shown and stored as the picker selection, and value is
 * kept alongside it. Both are parcelled as two strings in that order.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.os.Parcel
import android.os.Parcelable

data class SizingSuggestionsSizeSpec(val displayName: String, val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator reads displayName first and then value, so this order must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(value)
    }

    class SizeSpecCreator : Parcelable.Creator<SizingSuggestionsSizeSpec> {
        /**
         * Throws NullPointerException through !! if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            SizingSuggestionsSizeSpec(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<SizingSuggestionsSizeSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SizeSpecCreator()
    }
}
