/*
 * Bundles a TextSpec with optional analytics data and carries it through a Parcel. writeToParcel
 * emits the spec as a self-describing parcelable, then a presence-flagged impression id, then the
 * extra-info map as a count followed by key and value pairs. createFromParcel reads these pieces
 * back in the same order, so the two methods must change together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class TextSnippet(
        val snippetSpec: TextSpec,
        val analyticsImpressionId: Int?,
        val analyticsExtraInfo: Map<String, String> = emptyMap()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        // writeParcelable records the concrete class name ahead of the data. That is why the
        // reader passes a class loader to readParcelable.
        parcel.writeParcelable(snippetSpec, flags)
        // Presence flag, followed by the value only when it is set
        if (analyticsImpressionId != null) {
            parcel.writeInt(1)
            parcel.writeInt(analyticsImpressionId)
        } else {
            parcel.writeInt(0)
        }
        // Each entry takes two string slots, key then value. A map with two entries therefore
        // writes one count int followed by four strings.
        parcel.writeInt(analyticsExtraInfo.size)
        analyticsExtraInfo.forEach {
            entry -> parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextSnippet> = object : Parcelable.Creator<TextSnippet> {
            override fun createFromParcel(parcel: Parcel): TextSnippet {
                return with(parcel) {
                    val snippetSpec: TextSpec? = readParcelable(TextSnippet::class.java.classLoader)
                    // A non-zero flag means the next int is the id, so flag 1 followed by 42 gives
                    // 42. Flag 0 gives null and reads nothing more for this field.
                    val analyticsImpressionId = if (readInt() != 0) readInt() else null
                    val extraInfoSize = readInt()
                    // mutableMapOf keeps insertion order, so entries come back in the order they
                    // were written.
                    val extraInfo = mutableMapOf<String, String>()
                    repeat (extraInfoSize) {
                        val key = readString()
                        val value = readString()
                        extraInfo[key] = value
                    }
                    TextSnippet(snippetSpec!!, analyticsImpressionId, extraInfo)
                }
            }

            override fun newArray(size: Int): Array<TextSnippet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
