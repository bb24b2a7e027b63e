/*
 * Holds a source string, the substrings to color, a start index and a list of colors, and writes
 * them to a Parcel in that order as a string, a string list, an Int and a string list. The creator
 * reads them back in the same order. startIndex is a plain Int here, so no presence flag is
 * written.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SubstringsColoredString(val sourceString: String,
                                   val substringsToColor: List<String> = emptyList(),
                                   val startIndex: Int = 0,
                                   val colors: List<String> = emptyList()): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceString)
        dest.writeStringList(substringsToColor)
        dest.writeInt(startIndex)
        dest.writeStringList(colors)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubstringsColoredString> = SubstringsColoredStringCreator()
    }

    class SubstringsColoredStringCreator : Parcelable.Creator<SubstringsColoredString> {
        override fun createFromParcel(parcel: Parcel): SubstringsColoredString {
            val text = parcel.readString()
            // Each list is read with createStringArrayList to match writeStringList, and a null
            // list fails at the !!.
            val colored = parcel.createStringArrayList()!!
            val startIndex = parcel.readInt()
            val colors = parcel.createStringArrayList()!!
            // The null check on the source string happens here, so a null string still throws
            // before construction.
            return SubstringsColoredString(text!!, colored, startIndex, colors)
        }

        override fun newArray(size: Int): Array<SubstringsColoredString?> {
            return arrayOfNulls(size)
        }
    }
}
