/*
 * Holds the display settings for a buddy-buy info block and flattens them into a Parcel.
 * BuddyBuyInfoSpecCreator reads the same fields back in the same order, so the writer and the
 * creator must change together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BuddyBuyInfoSpec(
    val label: TextSpec? = null,
    val title: TextSpec? = null,
    val description: TextSpec? = null,
    val showChevron: Boolean = false,
    val chevronTint: String? = null,
    val showTag: Boolean,
    val tagTint: String? = null,
    val dialogSpec: BuddyBuyLearnMoreDialogSpec? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(label, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(description, flags)
        // Booleans travel as a 1 or 0 int, and the creator treats any nonzero value as true.
        parcel.writeInt(if (showChevron) 1 else 0)
        parcel.writeString(chevronTint)
        parcel.writeInt(if (showTag) 1 else 0)
        parcel.writeString(tagTint)
        // The dialog spec is written inline with no class name, so an int flag first tells the
        // reader whether its fields follow.
        if (dialogSpec != null) {
            parcel.writeInt(1)
            dialogSpec.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuddyBuyInfoSpec> = BuddyBuyInfoSpecCreator()
    }
}
