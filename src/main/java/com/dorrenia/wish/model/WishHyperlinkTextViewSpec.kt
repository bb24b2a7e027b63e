/*
 * Pairs a text format spec with the hyperlink specs placed in it and copies both through a Parcel.
 * The format goes through writeParcelable with its class name, while the links are written as a
 * count followed by each link inline, and the reader uses matching calls in the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishHyperlinkTextViewSpec(
    val format: TextSpec,

    val links: List<WishHyperlinkSpec>
) : Parcelable {
    override fun toString(): String {
        return "WishHyperlinkTextViewSpec(format=$format, links=$links)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(format, flags)
        dest.writeInt(links.size)
        // Links skip the class name, so reading them needs WishHyperlinkSpec.CREATOR directly; for
        // two links the parcel holds 2 and then two link records.
        links.forEach { it.writeToParcel(dest, 0) }
    }

    companion object CREATOR : Parcelable.Creator<WishHyperlinkTextViewSpec> {
        override fun createFromParcel(parcel: Parcel): WishHyperlinkTextViewSpec = WishHyperlinkTextViewSpec(
            format = parcel.readParcelable(WishHyperlinkTextViewSpec::class.java.classLoader)!!,
            links = arrayListOf<WishHyperlinkSpec>().apply {
                // readInt runs once to fix the repeat count before any link is read.
                repeat(parcel.readInt()) {
                    add(WishHyperlinkSpec.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<WishHyperlinkTextViewSpec?> = arrayOfNulls(size)
    }
}
