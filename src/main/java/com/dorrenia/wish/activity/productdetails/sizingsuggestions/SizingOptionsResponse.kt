/*
 * Carries a list of size specs plus two display strings, and copies them to and from an Android
 * Parcel. writeToParcel writes the option count, then each option through its own writeToParcel,
 * then the two strings. The creator reads them back in exactly that order, so any change to one
 * method must be made in the other.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.os.Parcel
import android.os.Parcelable

data class SizingOptionsResponse(
    val options: List<SizingSuggestionsSizeSpec> = emptyList(),
    val unselectedText: String,
    val suggestionText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "GetSizingOptionsForCountryServiceResponse(options=" + options + ", unselectedText=" + unselectedText +
            ", suggestionText=" + suggestionText + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many option records follow; three options
        // write 3 and then three records.
        dest.writeInt(options.size)
        options.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeString(unselectedText)
        dest.writeString(suggestionText)
    }

    class SizingOptionsResponseCreator : Parcelable.Creator<SizingOptionsResponse> {
        override fun createFromParcel(source: Parcel): SizingOptionsResponse {
            val optionCount = source.readInt()
            val options = mutableListOf<SizingSuggestionsSizeSpec>()

            var i = optionCount
            // Counts down from the stored count, reading one option per pass; a count of zero adds
            // nothing and leaves the list empty.
            while (i != 0) {
                options.add(SizingSuggestionsSizeSpec.CREATOR.createFromParcel(source))
                i--
            }

            // Both strings are non-null in the constructor, so a null read here makes the !!
            // throw.
            return SizingOptionsResponse(
                options = options,
                unselectedText = source.readString()!!,
                suggestionText = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SizingOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SizingOptionsResponseCreator()
    }
}
