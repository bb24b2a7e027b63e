/*
 * Parcels the strings and event ids an overdue-payment prompt carries: ten strings for messages,
 * button labels, deeplinks and identifiers, then three int event ids. The creator reads them by
 * position in the same order writeToParcel writes them, so adding or moving a field means changing
 * both together.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class OverduePaymentSpec(
    val message: String,
    val orderDeeplink: String,
    val payNowButton: String,
    val payNowDeeplink: String,
    val orderDetailsButton: String,
    val title: String,
    val transactionId: String,
    val commerceLoanId: String,
    val successSheetTitle: String,
    val overdueAmountStr: String,
    val impressionEvent: Int,
    val clickPayEvent: Int,
    val clickDetailsEvent: Int
) : Parcelable {
    class OverduePaymentSpecCreator : Parcelable.Creator<OverduePaymentSpec> {
        /**
         * Each readString is force-unwrapped, so a null string in the parcel throws
         * NullPointerException here instead of building a spec with a null field.
         */
        override fun createFromParcel(parcel: Parcel) = OverduePaymentSpec(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<OverduePaymentSpec?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(orderDeeplink)
        dest.writeString(payNowButton)
        dest.writeString(payNowDeeplink)
        dest.writeString(orderDetailsButton)
        dest.writeString(title)
        dest.writeString(transactionId)
        dest.writeString(commerceLoanId)
        dest.writeString(successSheetTitle)
        dest.writeString(overdueAmountStr)
        // The three event ints follow all ten strings; the creator reads them last in this order:
        // impression, pay click, details click.
        dest.writeInt(impressionEvent)
        dest.writeInt(clickPayEvent)
        dest.writeInt(clickDetailsEvent)
    }

    companion object {
        @JvmField
        val CREATOR = OverduePaymentSpecCreator()
    }
}
