/*
 * Parcels an optional list of URL strings using the platform's string-list helpers.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WhitelistedWebviewUrls(val urls: List<String>?) : Parcelable {

    override fun describeContents() = 0
    /**
     * writeStringList writes a -1 length for a null list, and createStringArrayList returns null
     * for it, so a null urls value comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(urls)


    class WhitelistedWebviewUrlsCreator : Parcelable.Creator<WhitelistedWebviewUrls> {
        override fun createFromParcel(dest: Parcel) = WhitelistedWebviewUrls(dest.createStringArrayList())
        override fun newArray(size: Int): Array<WhitelistedWebviewUrls?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = WhitelistedWebviewUrlsCreator()
    }
}
