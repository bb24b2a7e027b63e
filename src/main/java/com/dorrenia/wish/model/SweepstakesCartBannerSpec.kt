/*
 * Groups the text specs and image URL for a sweepstakes cart banner and copies them across a
 * Parcel. Each TextSpec goes through writeParcelable, which records its class name so
 * readParcelable can rebuild it with this class's loader. Only subtitleSpec is required.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesCartBannerSpec(
    val titleSpec: TextSpec?,
    val subtitleSpec: TextSpec,
    val amountTypeSpec: TextSpec?,
    val prizeTypeSpec: TextSpec?,
    val bannerItemImageUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable accepts null and records it, so a null title, amount or prize spec reads
        // back as null.
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeParcelable(subtitleSpec, flags)
        parcel.writeParcelable(amountTypeSpec, flags)
        parcel.writeParcelable(prizeTypeSpec, flags)
        parcel.writeString(bannerItemImageUrl)
    }

    class Creator : Parcelable.Creator<SweepstakesCartBannerSpec> {
        override fun createFromParcel(parcel: Parcel) = SweepstakesCartBannerSpec(
            parcel.readParcelable(SweepstakesCartBannerSpec::class.java.classLoader),
            parcel.readParcelable(SweepstakesCartBannerSpec::class.java.classLoader)!!,
            parcel.readParcelable(SweepstakesCartBannerSpec::class.java.classLoader),
            parcel.readParcelable(SweepstakesCartBannerSpec::class.java.classLoader),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SweepstakesCartBannerSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
