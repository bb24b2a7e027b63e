/*
 * Describes how a circular image is shown: its URL, an optional background colour and size, and
 * two flags. These are written to a Parcel in an order that createFromParcel reads back.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishStoryCircleImageViewSpec(val imageUrl: String = "",
        val backgroundColor: String?, val size: Int?,
                                        val showInStory: Boolean = false,
                                        val fillCircle: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(imageUrl)
            writeString(backgroundColor)
            // size gets a 1/0 presence flag, so size = 48 writes 1 then 48, and null writes just
            // 0.
            writeInt(if (size != null) 1 else 0)
            size?.let { writeInt(it) }
            // Booleans are stored as ints, and the reader treats any nonzero value as true.
            writeInt(if (showInStory) 1 else 0)
            writeInt(if (fillCircle) 1 else 0)
        }
    }

    companion object CREATOR: Parcelable.Creator<WishStoryCircleImageViewSpec> {
        override fun createFromParcel(parcel: Parcel) = WishStoryCircleImageViewSpec(
                imageUrl = parcel.readString()!!,
                backgroundColor = parcel.readString(),
                size = when(parcel.readInt() != 0) {
                    true -> parcel.readInt()
                    else -> null
                },
                showInStory = parcel.readInt() != 0,
                fillCircle = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<WishStoryCircleImageViewSpec?> {
            return arrayOfNulls(size)
        }
    }
}
