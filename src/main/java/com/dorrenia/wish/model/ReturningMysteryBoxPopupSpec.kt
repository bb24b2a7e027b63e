/*
 * Holds five popup strings and writes them to a Parcel in the order the nested creator reads them
 * back. Adding or moving a field means changing both places.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ReturningMysteryBoxPopupSpec(
    val title: String?,
    val subtitle: String,
    val body: String?,
    val claimButtonText: String?,
    val ignoreButtonText: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(subtitle)
        writeString(body)
        writeString(claimButtonText)
        writeString(ignoreButtonText)
    }

    class ReturningMysteryBoxPopupSpecCreator : Parcelable.Creator<ReturningMysteryBoxPopupSpec> {
        /**
         * subtitle is the only non-null field. Its !! throws NullPointerException if a null string
         * reaches this slot, for example when the write and read orders drift apart.
         */
        override fun createFromParcel(parcel: Parcel) = ReturningMysteryBoxPopupSpec(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<ReturningMysteryBoxPopupSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturningMysteryBoxPopupSpec> = ReturningMysteryBoxPopupSpecCreator()
    }

}
