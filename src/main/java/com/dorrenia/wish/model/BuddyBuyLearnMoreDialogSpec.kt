/*
 * Holds a title and a content TextSpec and moves the pair through an Android Parcel. writeToParcel
 * writes title and then content. ParcelCreator reads them back in that same order. CREATOR is the
 * static field the Parcelable framework looks up to rebuild instances.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class BuddyBuyLearnMoreDialogSpec(
    val title: TextSpec,
    val content: TextSpec
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A Parcel stores no field names, so this order must match createFromParcel; swapping
            // either side would silently swap title and content.
            writeParcelable(title, flags)
            writeParcelable(content, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<BuddyBuyLearnMoreDialogSpec> {
        override fun createFromParcel(`in`: Parcel): BuddyBuyLearnMoreDialogSpec {
            return `in`.run {
                BuddyBuyLearnMoreDialogSpec(
                    title = readParcelable(BuddyBuyLearnMoreDialogSpec::class.java.classLoader),
                    content = readParcelable(BuddyBuyLearnMoreDialogSpec::class.java.classLoader)
                )
            }
        }

        override fun newArray(size: Int): Array<BuddyBuyLearnMoreDialogSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuddyBuyLearnMoreDialogSpec> = ParcelCreator()
    }
}
