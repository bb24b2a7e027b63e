/*
 * Holds the texts, image URLs and close-button switch of a banner with an icon, and copies them to
 * and from a Parcel. writeToParcel and IconedBannerSpecCreator must use the same field order. Both
 * text specs may be null, because writeParcelable and readParcelable carry null through.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class IconedBannerSpec(
        val titleSpec: TextSpec?,
        val subtitleSpec: TextSpec?,
        val iconImageUrl: String?,
        val backgroundImageUrl: String?,
        val showCloseButton: Boolean = false
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(titleSpec, flags)
        writeParcelable(subtitleSpec, flags)
        writeString(iconImageUrl)
        writeString(backgroundImageUrl)
        // The boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        writeInt(if (showCloseButton) 1 else 0)
    }

    class IconedBannerSpecCreator : Parcelable.Creator<IconedBannerSpec> {
        override fun createFromParcel(parcel: Parcel) = IconedBannerSpec(
                parcel.readParcelable<TextSpec>(IconedBannerSpec::class.java.classLoader),
                parcel.readParcelable<TextSpec>(IconedBannerSpec::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<IconedBannerSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconedBannerSpec> = IconedBannerSpecCreator()
    }
}
