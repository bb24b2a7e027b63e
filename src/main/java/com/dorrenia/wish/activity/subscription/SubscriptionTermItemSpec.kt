/*
 * Holds one terms section, an optional title and its subsections, and parcels it as the title
 * string, then the subsection count, then each subsection written in place. The creator reads in
 * the same order and rebuilds the list by calling the subsection CREATOR once per counted item.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionTermItemSpec(
    val sectionTitle: String?,
    val subsections: List<SubscriptionTermItemSubsection>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sectionTitle)
        dest.writeInt(subsections.size)
        // Subsections are written directly, without a class header, which matches the direct
        // CREATOR call used when reading.
        subsections.forEach { it.writeToParcel(dest, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionTermItemSpec> = SubscriptionTermItemSpecCreator()
    }

    class SubscriptionTermItemSpecCreator : Parcelable.Creator<SubscriptionTermItemSpec> {
        override fun createFromParcel(source: Parcel) = SubscriptionTermItemSpec(
            sectionTitle = source.readString(),
            subsections = (0 until source.readInt()).map {
                SubscriptionTermItemSubsection.CREATOR.createFromParcel(source)
            },
        )

        override fun newArray(size: Int): Array<SubscriptionTermItemSpec?> = arrayOfNulls(size)
    }
}
