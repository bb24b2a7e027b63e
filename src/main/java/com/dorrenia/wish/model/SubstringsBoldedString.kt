/*
 * Pairs a source string with substrings to bold and an optional start index, and offers both a
 * JSON form and a Parcel form. toJson maps the fields to snake_case keys. writeToParcel writes the
 * string, then the list, then a presence flag followed by the index when it is non-null.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class SubstringsBoldedString(
        val sourceString: String,
        val substringsToBold: List<String> = emptyList(),
        val startIndex: Int? = 0) : Parcelable {
    @Throws(JSONException::class)
    fun toJson(): JSONObject =
            JSONObject().apply {
                put("source_string", sourceString)
                put("substrings_to_bold", JSONArray(substringsToBold))
                // With a null startIndex, org.json's put leaves the key out, so the JSON then has
                // only two keys.
                put("start_index", startIndex)
            }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceString)
        parcel.writeStringList(substringsToBold)
        parcel.writeInt(if (startIndex != null) 1 else 0)
        startIndex?.let {
            parcel.writeInt(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubstringsBoldedString> = SubstringsBoldedStringCreator()
    }

    class SubstringsBoldedStringCreator : Parcelable.Creator<SubstringsBoldedString> {
        override fun createFromParcel(parcel: Parcel): SubstringsBoldedString {
            val text = parcel.readString()!!
            // createStringArrayList pairs with writeStringList, and the !! rejects a null list.
            val bolded = parcel.createStringArrayList()!!
            val hasStartIndex = parcel.readInt() != 0
            // Example: a written 1 then 4 yields startIndex 4, while a written 0 yields null
            // rather than the constructor default 0.
            val startIndex: Int? = if (hasStartIndex) {
                parcel.readInt()
            } else {
                null
            }
            return SubstringsBoldedString(text, bolded, startIndex)
        }

        override fun newArray(size: Int): Array<SubstringsBoldedString?> {
            return arrayOfNulls(size)
        }
    }
}
