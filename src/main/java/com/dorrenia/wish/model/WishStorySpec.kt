/*
 * Packs a story's optional title and subtitle, plus a required circle image spec, into a Parcel,
 * and the creator reads the three back in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishStorySpec constructor(
        var titleSpec: TextSpec?,
        var subtitleSpec: TextSpec?,
        val circlePosterImageSpec: WishStoryCircleImageViewSpec
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Either TextSpec may be null, and writeParcelable stores that so the reader gets null
            // back.
            writeParcelable(titleSpec, flags)
            writeParcelable(subtitleSpec, flags)
            // The image spec is written inline without a class marker, which matches the direct
            // CREATOR call used on read.
            circlePosterImageSpec.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishStorySpec> = WishStorySpecCreator()
    }

    class WishStorySpecCreator : Parcelable.Creator<WishStorySpec> {
        override fun newArray(size: Int): Array<WishStorySpec?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): WishStorySpec {
            return WishStorySpec(
                    parcel.readParcelable(WishStorySpec::class.java.classLoader),
                    parcel.readParcelable(WishStorySpec::class.java.classLoader),
                    WishStoryCircleImageViewSpec.CREATOR.createFromParcel(parcel))
        }
    }
}
