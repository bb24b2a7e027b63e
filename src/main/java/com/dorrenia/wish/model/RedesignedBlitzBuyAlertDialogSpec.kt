/*
 * Holds the four strings of an alert dialog, passed inside a Parcel: title, subtitle, button label
 * and a button deep link.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class RedesignedBlitzBuyAlertDialogSpec(
    val alertTitle: String,
    val alertSubtitle: String,
    val alertButton: String,
    val buttonDeeplink: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertTitle)
        parcel.writeString(alertSubtitle)
        parcel.writeString(alertButton)
        parcel.writeString(buttonDeeplink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedesignedBlitzBuyAlertDialogSpec> =
            object : Parcelable.Creator<RedesignedBlitzBuyAlertDialogSpec> {
                override fun createFromParcel(source: Parcel): RedesignedBlitzBuyAlertDialogSpec =
                    RedesignedBlitzBuyAlertDialogSpec(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<RedesignedBlitzBuyAlertDialogSpec?> =
                    arrayOfNulls(size)
            }
    }
}
