/*
 * Pairs display text with a link string and a deeplink flag, and moves them through a Parcel as
 * the text spec, then the link, then the flag as an int.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishHyperlinkSpec(
    val displayText: TextSpec,

    val link: String,

    val isDeeplink: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeParcelable(displayText, flags)
        output.writeString(link)
        output.writeInt(if (isDeeplink) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WishHyperlinkSpec> {
        override fun createFromParcel(input: Parcel): WishHyperlinkSpec {
            // displayText and link are asserted non-null. isDeeplink becomes true for any nonzero
            // int, which matches the 1 written for true.
            return WishHyperlinkSpec(
                input.readParcelable(WishHyperlinkSpec::class.java.classLoader)!!,
                input.readString()!!,
                input.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WishHyperlinkSpec?> {
            return arrayOfNulls(size)
        }
    }
}
