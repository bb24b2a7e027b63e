/*
 * A titled list of text lines that Android can carry in a Parcel, written as the title and then
 * the whole string list.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PopupRows(val title: String,
                    val content: List<String>) : Parcelable {

    private constructor(parcel: Parcel) : this(
            title = parcel.readString()!!,
            content = parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(content)
    }


    companion object CREATOR : Parcelable.Creator<PopupRows> {
        override fun createFromParcel(parcel: Parcel): PopupRows {
            return PopupRows(parcel)
        }

        override fun newArray(size: Int): Array<PopupRows?> {
            return arrayOfNulls(size)
        }
    }
}
