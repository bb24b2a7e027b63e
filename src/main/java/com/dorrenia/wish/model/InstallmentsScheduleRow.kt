/*
 * Holds one row of an installment schedule as a description and an amount string, copied through a
 * Parcel in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstallmentsScheduleRow(
    val description: String,
    val amount: String
) : Parcelable {
    override fun toString(): String {
        return "InstallmentsScheduleRow(description=$description, amount=$amount)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<InstallmentsScheduleRow> {
        /**
         * Named arguments are evaluated in source order, so description is read before amount,
         * matching writeToParcel; a null string throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): InstallmentsScheduleRow = InstallmentsScheduleRow(
            description = parcel.readString()!!,
            amount = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<InstallmentsScheduleRow?> = arrayOfNulls(size)
    }
}
