/*
 * Holds display options for a postal code request popup. Every field has a default, so the spec
 * can be built empty. It copies the options through an Android Parcel as two nullable strings
 * followed by two booleans.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class RequestPostalCodePopupSpec(
    val headerImageUrl: String? = null,
    val title: String? = null,
    val inferredPickupEligible: Boolean = false,
    val lightDismissButton: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerImageUrl)
        dest.writeString(title)
        // Booleans are written as the ints 1 or 0, and the reader counts any nonzero int as true.
        dest.writeInt(if (inferredPickupEligible) 1 else 0)
        dest.writeInt(if (lightDismissButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPostalCodePopupSpec> = object : Parcelable.Creator<RequestPostalCodePopupSpec> {
            override fun createFromParcel(source: Parcel): RequestPostalCodePopupSpec {
                // Reads in write order: headerImageUrl, title, then the two flags. Null strings
                // come back as null, so a default-built instance round-trips to an equal one.
                return RequestPostalCodePopupSpec(
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RequestPostalCodePopupSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
