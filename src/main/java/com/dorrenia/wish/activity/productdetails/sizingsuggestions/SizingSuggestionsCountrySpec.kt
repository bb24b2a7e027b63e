/*
 * Holds a country's name and code and copies them to and from an Android Parcel as two strings,
 * written and read in the same order.
 */
package com.dorrenia.wish.activity.productdetails.sizingsuggestions

import android.os.Parcel
import android.os.Parcelable

data class SizingSuggestionsCountrySpec(
    val name: String,
    val code: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
    }

    class SizingSuggestionsCountrySpecCreator : Parcelable.Creator<SizingSuggestionsCountrySpec> {
        override fun createFromParcel(source: Parcel): SizingSuggestionsCountrySpec {
            // Both reads use !!, so a parcel carrying a null name or code throws here instead of
            // building a spec.
            return SizingSuggestionsCountrySpec(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<SizingSuggestionsCountrySpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SizingSuggestionsCountrySpecCreator()
    }
}
