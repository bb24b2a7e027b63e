/*
 * Carries an optional search-query extra (display text, key, log event id, type and exclusivity
 * flag) and makes it Parcelable. Each nullable primitive is written as a presence int followed by
 * its value, and createFromParcel reads the fields back in exactly the order written.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ExtraSearchQueryModel(
    val displayName: TextSpec?,
    val key: String?,
    val logEventId: Int?,
    val type: String?,
    val isExclusive: Boolean? = true
) : Parcelable {
    fun getTypeString(): String? {
        return type
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(displayName, flags)
        parcel.writeString(key)
        // The presence marker is 1 followed by the id, or a single 0 for null, so an id of 7
        // writes 1, 7.
        if (logEventId != null) {
            parcel.writeInt(1)
            parcel.writeInt(logEventId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        if (isExclusive != null) {
            parcel.writeInt(1)
            // The flag goes after its presence marker as 1 or 0, so true writes 1, 1, false writes
            // 1, 0, and null writes a single 0.
            parcel.writeInt(if (isExclusive) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraSearchQueryModel> =
            object : Parcelable.Creator<ExtraSearchQueryModel> {
                override fun createFromParcel(parcel: Parcel): ExtraSearchQueryModel {
                    return ExtraSearchQueryModel(
                        parcel.readParcelable(ExtraSearchQueryModel::class.java.classLoader),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ExtraSearchQueryModel>(size)
            }
    }
}
