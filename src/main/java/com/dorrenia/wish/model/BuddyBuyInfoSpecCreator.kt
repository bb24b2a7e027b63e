/*
 * Rebuilds a BuddyBuyInfoSpec from a Parcel by reading each field in exactly the order
 * writeToParcel wrote it. If the two orders differ, every later read lands on the wrong bytes.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

class BuddyBuyInfoSpecCreator : Parcelable.Creator<BuddyBuyInfoSpec> {

    /**
     * The three text specs come back through readParcelable with this class's loader, which yields
     * null wherever null was written.
     */
    override fun createFromParcel(parcel: Parcel): BuddyBuyInfoSpec = BuddyBuyInfoSpec(
        label = parcel.readParcelable(BuddyBuyInfoSpec::class.java.classLoader),
        title = parcel.readParcelable(BuddyBuyInfoSpec::class.java.classLoader),
        description = parcel.readParcelable(BuddyBuyInfoSpec::class.java.classLoader),
        showChevron = parcel.readInt() != 0,
        chevronTint = parcel.readString(),
        showTag = parcel.readInt() != 0,
        tagTint = parcel.readString(),
        dialogSpec = if (parcel.readInt() != 0) {
            // This read happens only when the preceding flag was nonzero; a flag of 0 means no
            // dialog bytes were written.
            BuddyBuyLearnMoreDialogSpec.CREATOR.createFromParcel(parcel)
        } else null,
    )

    override fun newArray(size: Int): Array<BuddyBuyInfoSpec?> = arrayOfNulls(size)
}
