/*
 * Parcels a title and a list of body texts: the title string, then the list size, then each body
 * text's fields inline; the creator reads the same sequence and uses the size to know how many
 * KlarnaPayInFourBodyText entries follow.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class KlarnaPayInFourLearnMoreInfo(
        val title: String,
        val body: List<KlarnaPayInFourBodyText>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(body.size)
        body.forEach { bodyText ->
            bodyText.writeToParcel(dest, 0)
        }
    }

    class KlarnaPayInFourLearnMoreInfoCreator : Parcelable.Creator<KlarnaPayInFourLearnMoreInfo> {
        override fun createFromParcel(parcel: Parcel): KlarnaPayInFourLearnMoreInfo {
            val title = parcel.readString()
            // This must be read after the title and before any body text to match the write order;
            // a size of 0 yields an empty body.
            val listSize = parcel.readInt()
            val body = mutableListOf<KlarnaPayInFourBodyText>().apply {
                for (i in 0 until listSize) {
                    val bodyText = KlarnaPayInFourBodyText.CREATOR.createFromParcel(parcel)
                    add(bodyText)
                }
            }
            return KlarnaPayInFourLearnMoreInfo(title, body)
        }

        override fun newArray(size: Int): Array<KlarnaPayInFourLearnMoreInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = KlarnaPayInFourLearnMoreInfoCreator()
    }
}
