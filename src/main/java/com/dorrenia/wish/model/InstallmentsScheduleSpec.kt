/*
 * Describes an installment payment schedule: a required upfront row, two optional rows, a list of
 * breakdown rows and two int event codes. Every row is written inline with
 * InstallmentsScheduleRow's own writeToParcel and read back through its CREATOR, so the write and
 * read sides must take the same bytes in the same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InstallmentsScheduleSpec(
    val upfrontPaymentRow: InstallmentsScheduleRow,
    val remainingAmountDue: InstallmentsScheduleRow?,
    val dueToday: InstallmentsScheduleRow?,
    val installmentsBreakdown: List<InstallmentsScheduleRow>,
    val impressionEvent: Int,
    val clickEvent: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            upfrontPaymentRow.writeToParcel(this, 0)
            // Each nullable row gets a presence marker first: 1 followed by the row, or a lone 0
            // when the row is null. The reader checks this int before it calls the row CREATOR.
            remainingAmountDue?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            dueToday?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            // The list is length-prefixed. For three rows the parcel holds 3 followed by the three
            // rows, and List(readInt()) rebuilds exactly that many. An empty list writes only 0.
            writeInt(installmentsBreakdown.size)
            installmentsBreakdown.forEach { it.writeToParcel(this, 0) }
            writeInt(impressionEvent)
            writeInt(clickEvent)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentsScheduleSpec> {
            override fun createFromParcel(parcel: Parcel): InstallmentsScheduleSpec {
                return parcel.run {
                    InstallmentsScheduleSpec(
                        upfrontPaymentRow = InstallmentsScheduleRow.CREATOR.createFromParcel(this),
                        remainingAmountDue = if (readInt() != 0) {
                            InstallmentsScheduleRow.CREATOR.createFromParcel(this)
                        } else null,
                        dueToday = if (readInt() != 0) {
                            InstallmentsScheduleRow.CREATOR.createFromParcel(this)
                        } else null,
                        installmentsBreakdown = List(readInt()) {
                            InstallmentsScheduleRow.CREATOR.createFromParcel(this)
                        },
                        impressionEvent = readInt(),
                        clickEvent = readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<InstallmentsScheduleSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
