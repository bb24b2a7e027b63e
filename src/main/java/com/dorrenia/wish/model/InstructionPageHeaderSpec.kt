/*
 * Carries the title, subtitle, header text and header image of an instruction page header, and
 * writes them to a Parcel in the order InstructionPageHeaderSpecCreator reads them.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstructionPageHeaderSpec(
    val title: TextSpec?,
    val subtitle: TextSpec?,
    val headerText: TextSpec?,
    val headerImage: WishImageSpec?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(title, flags)
        out.writeParcelable(subtitle, flags)
        out.writeParcelable(headerText, flags)
        // The image is written field by field with no type tag, so a leading 1 or 0 tells the
        // creator whether to read it.
        if (headerImage != null) {
            out.writeInt(1)
            headerImage.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructionPageHeaderSpec> = InstructionPageHeaderSpecCreator()
    }
}
