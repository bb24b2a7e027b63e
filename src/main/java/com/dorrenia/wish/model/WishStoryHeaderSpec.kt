/*
 * A header title plus a list of story sets, parceled as a count, then each set in turn, then the
 * title.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishStoryHeaderSpec(var wishStories: List<WishStorySet> = emptyList(),
                          val headerTitle: String = "") : Parcelable {

    private constructor(parcel: Parcel) : this(
            wishStories = parcel.readInt().let { size ->
                ArrayList<WishStorySet>(size).apply {
                    for (i in 0 until size) {
                        this.add(WishStorySet.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            headerTitle = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(wishStories.size)
        // Sets are written back to back with no per-item header, so the reader relies only on the
        // count written before them.
        wishStories.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(headerTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WishStoryHeaderSpec> {
        override fun createFromParcel(parcel: Parcel): WishStoryHeaderSpec {
            return WishStoryHeaderSpec(parcel)
        }

        override fun newArray(size: Int): Array<WishStoryHeaderSpec?> {
            return arrayOfNulls(size)
        }
    }
}
