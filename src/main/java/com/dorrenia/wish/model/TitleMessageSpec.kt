/*
 * Holds a non-null title and message and moves them through a Parcel in that order.
 * createFromParcel asserts both strings with !!, so a null read back throws NullPointerException.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class TitleMessageSpec(
    val title: String,

    val message: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(title)
        output.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<TitleMessageSpec> {
        override fun createFromParcel(input: Parcel): TitleMessageSpec {
            return TitleMessageSpec(
                input.readString()!!,
                input.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TitleMessageSpec?> {
            return arrayOfNulls(size)
        }
    }
}
