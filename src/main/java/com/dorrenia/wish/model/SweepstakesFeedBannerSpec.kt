/*
 * Parcels a sweepstakes feed banner made of a title text spec, an expiry string and an optional
 * gradient background. The title goes through writeParcelable with its class name, while the
 * gradient is written inline behind a 1 or 0 presence flag.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesFeedBannerSpec(
    val titleSpec: TextSpec,
    val expiry: String,
    val animatedBackgroundSpec: WishGradientSpec?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeParcelable(titleSpec, flags)
        writeString(expiry)
        animatedBackgroundSpec?.run {
            writeInt(1)
            writeToParcel(dest, 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SweepstakesFeedBannerSpec> = SweepstakesFeedBannerSpecCreator()
    }

    class SweepstakesFeedBannerSpecCreator : Parcelable.Creator<SweepstakesFeedBannerSpec> {
        override fun createFromParcel(source: Parcel) = source.run {
            SweepstakesFeedBannerSpec(
                readParcelable<TextSpec>(SweepstakesFeedBannerSpec::class.java.classLoader)!!,
                readString()!!,
                if (readInt() != 0) WishGradientSpec.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SweepstakesFeedBannerSpec>(size)
    }
}
