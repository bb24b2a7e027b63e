/*
 * Holds an optional header banner, a list of banners and an optional background color, and writes
 * them to a Parcel by hand rather than with writeParcelable. The layout is a presence flag and the
 * header, then a count followed by that many banners, then the color. createFromParcel consumes
 * exactly this sequence.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class InfoSplashSpec(
        val headerSpec: IconedBannerSpec?,
        val bannerSpecs: List<IconedBannerSpec> = emptyList(),
        val backgroundColor: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        headerSpec?.let {
            parcel.writeInt(1) // has header spec.
            // Writes the header's fields inline with no class name, so the reader must call
            // IconedBannerSpec.CREATOR directly.
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0) // no header spec.

        // The count comes first so the reader knows how many inline banners follow.
        parcel.writeInt(bannerSpecs.size)
        bannerSpecs.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeString(backgroundColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoSplashSpec> {
            override fun createFromParcel(parcel: Parcel): InfoSplashSpec {
                val headerSpec: IconedBannerSpec? = if (parcel.readInt() != 0) {
                    IconedBannerSpec.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val bannerSpecs: MutableList<IconedBannerSpec> = mutableListOf()
                var numBannerSpecs = parcel.readInt()
                // Counts down to zero. For example, a count of 2 reads two banners, and a count of
                // 0 leaves the list empty.
                while (numBannerSpecs != 0) {
                    bannerSpecs.add(IconedBannerSpec.CREATOR.createFromParcel(parcel))
                    numBannerSpecs -= 1
                }

                // writeString accepts null, and readString returns it, so a missing color
                // round-trips as null.
                val backgroundColor = parcel.readString()

                return InfoSplashSpec(
                        headerSpec = headerSpec,
                        bannerSpecs = bannerSpecs,
                        backgroundColor = backgroundColor
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<InfoSplashSpec>(size)
        }
    }
}
