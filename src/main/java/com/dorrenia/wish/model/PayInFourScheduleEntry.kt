/*
 * One entry of a pay-in-four schedule, a due date and an amount kept as strings, written to a
 * Parcel in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class PayInFourScheduleEntry(
    val dueDate: String,
    val amount: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dueDate)
        parcel.writeString(amount)
    }

    class Creator : Parcelable.Creator<PayInFourScheduleEntry> {
        /**
         * Both fields are non-null, so !! throws if the parcel holds a null at either position.
         */
        override fun createFromParcel(parcel: Parcel) = PayInFourScheduleEntry(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PayInFourScheduleEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
