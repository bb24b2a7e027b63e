/*
 * Describes an extra sweepstakes discount: an optional text spec, optional popup texts, a dismiss
 * time and a claim-popup switch. It round-trips them through a Parcel in one fixed order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesExtraDiscountSpec(
    val discountTextSpec: TextSpec?,
    val popupTitle: String?,
    val popupSubtitle: String?,
    val popupDismissTime: Long = 5000,
    val showClaimPopup: Boolean = true
) : Parcelable {

    class SweepstakesExtraDiscountSpecCreator : Parcelable.Creator<SweepstakesExtraDiscountSpec> {
        override fun createFromParcel(parcel: Parcel): SweepstakesExtraDiscountSpec {
            return SweepstakesExtraDiscountSpec(
                discountTextSpec = parcel.readParcelable(SweepstakesExtraDiscountSpec::class.java.classLoader),
                popupTitle = parcel.readString(),
                popupSubtitle = parcel.readString(),
                popupDismissTime = parcel.readLong(),
                showClaimPopup = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SweepstakesExtraDiscountSpec>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records a null itself, so no separate presence flag is written and the
        // reader accepts null.
        parcel.writeParcelable(discountTextSpec, flags)
        parcel.writeString(popupTitle)
        parcel.writeString(popupSubtitle)
        // popupDismissTime is a Long, so it must pair with readLong. Reading it with readInt would
        // misalign every later field.
        parcel.writeLong(popupDismissTime)
        // The switch is written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (showClaimPopup) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SweepstakesExtraDiscountSpec> = SweepstakesExtraDiscountSpecCreator()
    }
}
