/*
 * Groups the text specs, icon URL and animation URL shown on a sweepstakes order confirmation, and
 * carries them in a Parcel. Nested TextSpec values go through writeParcelable and readParcelable,
 * which record each value's class and so allow nulls, while the two URLs are plain strings. The
 * read order must match the write order field for field.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesOrderConfirmationSpec(
        val titleSpec: TextSpec?,
        val subtitleSpec: TextSpec?,
        val iconImageUrl: String?,
        val animationUrl: String?,
        val prizeTitleSpec: TextSpec?,
        val prizePreferenceSpec: TextSpec?,
        val prizeSelectionSpec: TextSpec?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            titleSpec = parcel.readParcelable(SweepstakesOrderConfirmationSpec::class.java.classLoader),
            subtitleSpec = parcel.readParcelable(SweepstakesOrderConfirmationSpec::class.java.classLoader),
            iconImageUrl = parcel.readString(),
            animationUrl = parcel.readString(),
            prizeTitleSpec = parcel.readParcelable(SweepstakesOrderConfirmationSpec::class.java.classLoader),
            prizePreferenceSpec = parcel.readParcelable(SweepstakesOrderConfirmationSpec::class.java.classLoader),
            prizeSelectionSpec = parcel.readParcelable(SweepstakesOrderConfirmationSpec::class.java.classLoader)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeParcelable(subtitleSpec, flags)
        parcel.writeString(iconImageUrl)
        parcel.writeString(animationUrl)
        parcel.writeParcelable(prizeTitleSpec, flags)
        parcel.writeParcelable(prizePreferenceSpec, flags)
        parcel.writeParcelable(prizeSelectionSpec, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SweepstakesOrderConfirmationSpec> {
        override fun createFromParcel(parcel: Parcel): SweepstakesOrderConfirmationSpec {
            return SweepstakesOrderConfirmationSpec(parcel)
        }

        override fun newArray(size: Int): Array<SweepstakesOrderConfirmationSpec?> {
            return arrayOfNulls(size)
        }
    }
}
