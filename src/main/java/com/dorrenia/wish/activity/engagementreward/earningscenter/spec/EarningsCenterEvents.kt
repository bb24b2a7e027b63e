/*
 * Carries one page of earnings-center events plus a paging offset and an end-of-list flag,
 * flattening them into a Parcel as a count, each event inline, then the offset and the flag.
 */
package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import android.os.Parcel
import android.os.Parcelable

data class EarningsCenterEvents(
    val cashEvents: List<EarningsCenterEventSpec> = emptyList(),
    val offset: Int = 0,
    val noMoreItems: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(cashEvents.size)
            for (cashEvent in cashEvents) {
                // Events go in inline without class names, so the reader calls the event creator
                // directly instead of readParcelable.
                cashEvent.writeToParcel(this, 0)
            }
            writeInt(offset)
            writeInt(if (noMoreItems) 1 else 0)
        }
    }

    override fun describeContents() = 0

    class EventsCreator : Parcelable.Creator<EarningsCenterEvents> {
        override fun createFromParcel(parcel: Parcel): EarningsCenterEvents {
            // The leading count drives the loop: a count of 3 reads three events before the offset
            // and flag, and any change in write order misaligns everything after.
            val size = parcel.readInt()
            val cashEvents = ArrayList<EarningsCenterEventSpec>(size)
            for(i in 0 until size) {
                cashEvents.add(EarningsCenterEventSpec.CREATOR.createFromParcel(parcel))
            }
            return EarningsCenterEvents(
                cashEvents = cashEvents,
                offset = parcel.readInt(),
                noMoreItems = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<EarningsCenterEvents>(size)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsCenterEvents> = EventsCreator()
    }
}
