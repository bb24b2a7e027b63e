/*
 * Parcelable holder for the optional dialog type returned by a cancel request, written as a
 * presence flag followed by the value.
 */
package com.dorrenia.wish.api.service

import android.os.Parcel
import android.os.Parcelable

data class WishSaverCancellationDialogResponse(val dialogType: Int? = null) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // presence flag, followed by the value only when there is one
            if (dialogType != null) {
                writeInt(1)
                writeInt(dialogType)
            } else {
                writeInt(0)
            }
        }
    }

    class DialogResponseCreator : Parcelable.Creator<WishSaverCancellationDialogResponse> {
        override fun createFromParcel(source: Parcel): WishSaverCancellationDialogResponse {
            // Reads in the order writeToParcel wrote: the flag first, then the value only if the
            // flag is non-zero. For dialogType 2 the parcel holds 1 then 2; for null it holds just
            // 0.
            return WishSaverCancellationDialogResponse(
                if (source.readInt() != 0) source.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<WishSaverCancellationDialogResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverCancellationDialogResponse> =
            DialogResponseCreator()
    }
}
