/*
 * A titled return policy section made of paragraphs, with a flag for whether it starts expanded,
 * copied to and from a Parcel. The writer puts the title, the paragraph count, each paragraph
 * through writeParcelable, and then the expand flag as 1 or 0. The creator reads them back in that
 * same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishReturnPolicyCollapsibleSection(
    val title: String,
    val paragraphs: List<ReturnPolicyParagraph>,
    val shouldExpand: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The count tells the reader how many entries to read; an empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(paragraphs.count())
        paragraphs.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(if (shouldExpand) 1 else 0)
    }

    class Creator : Parcelable.Creator<WishReturnPolicyCollapsibleSection> {
        override fun createFromParcel(parcel: Parcel): WishReturnPolicyCollapsibleSection {
            val title = parcel.readString()!!

            val paragraphsCount = parcel.readInt()
            // Capacity comes from the count, and elements are nullable because readParcelable may
            // return null.
            val paragraphs = ArrayList<ReturnPolicyParagraph?>(paragraphsCount)
            (0 until paragraphsCount).forEach { _ ->
                val paragraph = parcel.readParcelable<ReturnPolicyParagraph>(
                    WishReturnPolicyCollapsibleSection::class.java.classLoader
                )
                paragraphs.add(paragraph)
            }

            // This is read only after all paragraphs, so it depends on the count matching the
            // number of entries written.
            val shouldExpand = parcel.readInt() != 0

            // Entries are passed on exactly as read from the parcel
            return WishReturnPolicyCollapsibleSection(
                title = title,
                paragraphs = paragraphs as List<ReturnPolicyParagraph>,
                shouldExpand = shouldExpand
            )
        }

        override fun newArray(size: Int): Array<WishReturnPolicyCollapsibleSection?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
