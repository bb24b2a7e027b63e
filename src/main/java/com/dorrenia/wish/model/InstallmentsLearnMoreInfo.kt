/*
 * Packs a title and a list of body entries into a Parcel as the title, the entry count, then each
 * entry inline, and rebuilds them in the same order. Entries go through their own writeToParcel
 * rather than writeParcelable, so no class name comes before them. That is why the reader must
 * call InstallmentsLearnMoreBody.CREATOR directly.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstallmentsLearnMoreInfo(
        val title: String? = null,
        val body: List<InstallmentsLearnMoreBody>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel,
                               flags: Int) {
        with(parcel) {
            writeString(title)
            // The count tells the reader how many entries follow. An empty list writes 0 and reads
            // back as an empty list.
            writeInt(body.size)
            body.forEach {
                x -> x.writeToParcel(parcel, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentsLearnMoreInfo> {
            override fun createFromParcel(parcel: Parcel): InstallmentsLearnMoreInfo {
                return with(parcel) {
                    val title = readString()
                    val bodyLength = readInt()
                    val body = mutableListOf<InstallmentsLearnMoreBody>()
                    repeat(bodyLength) { body += InstallmentsLearnMoreBody.CREATOR.createFromParcel(parcel) }
                    InstallmentsLearnMoreInfo(title, body)
                }
            }
            override fun newArray(size: Int): Array<InstallmentsLearnMoreInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
