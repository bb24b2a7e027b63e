/*
 * Carries a collection's saved flag and its save and unsave tooltip texts through an Android
 * Parcel. writeToParcel and the nested creator must keep the same field order: the flag, then the
 * save tooltip, then the unsave tooltip.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.os.Parcel
import android.os.Parcelable

data class SaveCollectionSpec(
    val isSavedCollection: Boolean = false,
    val saveTooltip: String?,
    val unsaveTooltip: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        writeInt(if (isSavedCollection) 1 else 0)
        writeString(saveTooltip)
        writeString(unsaveTooltip)
    }

    class SaveCollectionSpecCreator : Parcelable.Creator<SaveCollectionSpec> {
        override fun createFromParcel(parcel: Parcel): SaveCollectionSpec = SaveCollectionSpec(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SaveCollectionSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveCollectionSpec> = SaveCollectionSpecCreator()
    }
}
