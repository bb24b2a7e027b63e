/*
 * Pairs an image name with a paragraph of text and makes the pair Parcelable by writing both
 * strings in order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class KlarnaPayInFourBodyText(
    val imageName: String,
    val paragraph: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageName)
        parcel.writeString(paragraph)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KlarnaPayInFourBodyText> =
            object : Parcelable.Creator<KlarnaPayInFourBodyText> {
                override fun createFromParcel(parcel: Parcel): KlarnaPayInFourBodyText {
                    // The strings are read back in the order written, image name first, so
                    // swapping either side would silently exchange the two fields.
                    return KlarnaPayInFourBodyText(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<KlarnaPayInFourBodyText?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
