/*
 * Holds a text, a tag flag, a tag tint and an optional dialog spec, and parcels them in a fixed
 * order that ParcelCreator mirrors. The nested dialog is written inline behind a presence marker
 * instead of through writeParcelable, and it is rebuilt directly through
 * BuddyBuyLearnMoreDialogSpec.CREATOR.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BuddyBuyLearnMoreSpec(
    val text: TextSpec,
    val showTag: Boolean,
    val tagTint: String,
    val dialogSpec: BuddyBuyLearnMoreDialogSpec? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(text, flags)
            // The Boolean is stored as 1 or 0, and any nonzero value read back becomes true.
            writeInt(if (showTag) 1 else 0)
            writeString(tagTint)
            // The 1/0 marker tells the reader whether dialog fields follow; without it a null
            // dialog could not be told apart from the next value.
            if (dialogSpec != null) {
                writeInt(1)
                dialogSpec.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<BuddyBuyLearnMoreSpec> {
        override fun createFromParcel(`in`: Parcel): BuddyBuyLearnMoreSpec {
            return `in`.run {
                BuddyBuyLearnMoreSpec(
                    text = readParcelable(BuddyBuyLearnMoreSpec::class.java.classLoader),
                    showTag = readInt() != 0,
                    tagTint = readString(),
                    dialogSpec = if (readInt() != 0) BuddyBuyLearnMoreDialogSpec.CREATOR.createFromParcel(this) else null
                )
            }
        }

        override fun newArray(size: Int): Array<BuddyBuyLearnMoreSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuddyBuyLearnMoreSpec> = ParcelCreator()
    }
}
