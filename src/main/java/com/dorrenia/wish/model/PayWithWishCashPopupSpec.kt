/*
 * Carries a popup's title, subtitle, action and cancel texts and copies them to and from an
 * Android Parcel as four strings in declaration order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PayWithWishCashPopupSpec(
    val title: String,
    val subtitle: String,
    val actionText: String,
    val cancelText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(subtitle)
            writeString(actionText)
            writeString(cancelText)
        }
    }

    companion object CREATOR : Parcelable.Creator<PayWithWishCashPopupSpec> {
        override fun createFromParcel(parcel: Parcel): PayWithWishCashPopupSpec {
            // Arguments follow the write order; swapping two reads would silently swap texts,
            // since all four are plain strings.
            return PayWithWishCashPopupSpec(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayWithWishCashPopupSpec?> {
            return arrayOfNulls(size)
        }
    }
}
