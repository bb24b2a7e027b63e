/*
 * Carries the strings and option lists that set up the sizing-suggestions picker, and flattens
 * them into an Android Parcel and back. writeToParcel and InitialStateSpecCreator.createFromParcel
 * must handle the same fields in the same order. Each list is written as its size followed by its
 * items, and the nested country and size specs parcel themselves. The reducer reads this spec to
 * fill both the picker and the result state.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.os.Parcel
import android.os.Parcelable

data class SizingSuggestionsInitialStateSpec(
    val sectionTitle: String,
    val pickerTitle: String,
    val countryOptions: List<SizingSuggestionsCountrySpec>,
    val selectedCountry: String,
    val sizeOptions: List<SizingSuggestionsSizeSpec>,
    val unselectedSizeText: String,
    val defaultSuggestionText: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; createFromParcel reads positionally, so reordering or
     * inserting a write on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sectionTitle)
        parcel.writeString(pickerTitle)

        // The count prefix tells the reader how many nested specs follow, e.g. two countries write
        // 2 and then two country records before selectedCountry.
        parcel.writeInt(countryOptions.size)
        countryOptions.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(selectedCountry)

        parcel.writeInt(sizeOptions.size)
        sizeOptions.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(unselectedSizeText)

        parcel.writeString(defaultSuggestionText)
    }

    class InitialStateSpecCreator : Parcelable.Creator<SizingSuggestionsInitialStateSpec> {
        /**
         * Each !! throws NullPointerException if the parcel holds a null string where a non-null
         * field is expected.
         */
        override fun createFromParcel(parcel: Parcel): SizingSuggestionsInitialStateSpec {
            val sectionTitle = parcel.readString()!!
            val pickerTitle = parcel.readString()!!

            val countriesSize = parcel.readInt()
            // Preallocates the list to the count that was read; the repeat loop then consumes
            // exactly that many country records.
            val countries = ArrayList<SizingSuggestionsCountrySpec>(countriesSize)
            repeat(countriesSize) {
                countries.add(SizingSuggestionsCountrySpec.CREATOR.createFromParcel(parcel))
            }
            val selectedCountry = parcel.readString()!!

            val sizesSize = parcel.readInt()
            val sizes = ArrayList<SizingSuggestionsSizeSpec>(sizesSize)
            repeat(sizesSize) {
                sizes.add(SizingSuggestionsSizeSpec.CREATOR.createFromParcel(parcel))
            }
            val unselectedSizeText = parcel.readString()!!

            val defaultSuggestionText = parcel.readString()!!

            return SizingSuggestionsInitialStateSpec(
                sectionTitle = sectionTitle,
                pickerTitle = pickerTitle,
                countryOptions = countries,
                selectedCountry = selectedCountry,
                sizeOptions = sizes,
                unselectedSizeText = unselectedSizeText,
                defaultSuggestionText = defaultSuggestionText,
            )
        }

        override fun newArray(size: Int): Array<SizingSuggestionsInitialStateSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = InitialStateSpecCreator()
    }
}
