/*
 * Parcelable payload of sizing suggestions. Its writer and creator must agree on field order:
 * title, emptyText, a counted suggestion list, then a presence flag for the optional confidence
 * section. The title and both texts stay nullable through the round trip because no !! is applied
 * on reading.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.os.Parcel
import android.os.Parcelable

import com.dorrenia.wish.model.BrandedBuyerGuaranteeSection

data class SizingSuggestionsResultsSpec(
    val title: String? = null,
    val emptyText: String? = null,
    val suggestions: List<SizingSuggestionItemSpec> = listOf(),
    val confidenceSection: BrandedBuyerGuaranteeSection?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these values positionally, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)

        parcel.writeString(emptyText)

        parcel.writeInt(suggestions.size)
        suggestions.forEach { it.writeToParcel(parcel, 0) }

        // Writes 1 and then the section when it is present, or only 0 when it is null, so a null
        // section adds just one int.
        parcel.writeInt(confidenceSection?.let { 1 } ?: 0)
        confidenceSection?.writeToParcel(parcel, 0)
    }

    class ResultsSpecCreator : Parcelable.Creator<SizingSuggestionsResultsSpec> {
        override fun createFromParcel(parcel: Parcel): SizingSuggestionsResultsSpec {
            val title = parcel.readString()

            val emptyText = parcel.readString()

            // Reads the count written by writeToParcel, e.g. 3, then exactly three item records.
            val suggestionsSize = parcel.readInt()
            val suggestions = ArrayList<SizingSuggestionItemSpec>(suggestionsSize)
            repeat(suggestionsSize) {
                suggestions.add(SizingSuggestionItemSpec.CREATOR.createFromParcel(parcel))
            }

            // Any nonzero flag means a section record follows; 0 means nothing follows and the
            // section is null.
            val hasConfidenceSection = parcel.readInt()
            val confidenceSection = if (hasConfidenceSection != 0) {
                BrandedBuyerGuaranteeSection.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return SizingSuggestionsResultsSpec(
                title = title,
                emptyText = emptyText,
                suggestions = suggestions,
                confidenceSection = confidenceSection,
            )
        }

        override fun newArray(size: Int): Array<SizingSuggestionsResultsSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ResultsSpecCreator()
    }
}
