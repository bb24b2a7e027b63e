/*
 * Holds the optional title, subtitle and button text of a popup and a flag for showing it, and
 * carries them in a Parcel with the flag stored as an int.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ReturningFreeGiftPopupSpec(val title: String?,
                    val subtitle: String?,
                    val buttonText: String?,
                    val showPopup: Boolean = false) : Parcelable {

    /** Whether the popup is to be shown. */
    fun isEnabled(): Boolean = showPopup

    private constructor(parcel: Parcel) : this(
            title = parcel.readString(),
            subtitle = parcel.readString(),
            buttonText = parcel.readString(),
            showPopup = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(buttonText)
        parcel.writeInt(if (showPopup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturningFreeGiftPopupSpec> {
        override fun createFromParcel(parcel: Parcel): ReturningFreeGiftPopupSpec {
            return ReturningFreeGiftPopupSpec(parcel)
        }

        override fun newArray(size: Int): Array<ReturningFreeGiftPopupSpec?> {
            return arrayOfNulls(size)
        }
    }
}
