/*
 * Holds four dialog strings and moves them through an Android Parcel, writing and reading them in
 * one fixed order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class FreeGiftStoreUADialogSpec(
    val title: String,
    val subtitle: String,
    val choiceClaim: String,
    val choiceExit: String
) : Parcelable {
    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(subtitle)
            writeString(choiceClaim)
            writeString(choiceExit)
        }
    }

    companion object CREATOR : Parcelable.Creator<FreeGiftStoreUADialogSpec> {
        override fun createFromParcel(parcel: Parcel): FreeGiftStoreUADialogSpec {
            // Reads follow the write order, and a null string in the parcel throws here because
            // every field is non-null.
            return FreeGiftStoreUADialogSpec(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FreeGiftStoreUADialogSpec?> {
            return arrayOfNulls(size)
        }
    }
}
