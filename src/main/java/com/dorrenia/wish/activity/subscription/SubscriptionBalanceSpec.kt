/*
 * Holds the title, amount and optional subtitle of a subscription balance, and writes them to a
 * Parcel in the same order the CREATOR reads them back.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionBalanceSpec(
    val titleSpec: TextSpec,
    val amountSpec: TextSpec,
    val subtitleSpec: TextSpec?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeParcelable(amountSpec, flags)
        parcel.writeParcelable(subtitleSpec, flags)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionBalanceSpec> {
        /**
         * The first two reads are asserted non-null because the constructor only allows non-null
         * values there; only the subtitle can come back null.
         */
        override fun createFromParcel(parcel: Parcel) = SubscriptionBalanceSpec(
            parcel.readParcelable<TextSpec>(SubscriptionBalanceSpec::class.java.classLoader)!!,
            parcel.readParcelable<TextSpec>(SubscriptionBalanceSpec::class.java.classLoader)!!,
            parcel.readParcelable<TextSpec>(SubscriptionBalanceSpec::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<SubscriptionBalanceSpec?> {
            return arrayOfNulls(size)
        }
    }
}
