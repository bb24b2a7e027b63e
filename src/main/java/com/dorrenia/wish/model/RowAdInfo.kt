/*
 * Holds an ad row's two image URLs, three text specs, rating and store URL, and writes them to a
 * Parcel field by field. writeToParcel and createFromParcel list the seven fields in the same
 * order. That order must be kept because each read takes the next value in the parcel.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class RowAdInfo(
        val bannerImageUrl: String,
        val appIconImageUrl: String,
        val titleTextSpec: TextSpec,
        val subtitleTextSpec: TextSpec?,
        val buttonTextSpec: TextSpec,
        val rating: Double = 0.0,
        val appStoreUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerImageUrl)
        parcel.writeString(appIconImageUrl)
        parcel.writeParcelable(titleTextSpec, flags)
        // Only this spec may be null; writeParcelable records the null, and the reader returns it
        // unasserted.
        parcel.writeParcelable(subtitleTextSpec, flags)
        parcel.writeParcelable(buttonTextSpec, flags)
        parcel.writeDouble(rating)
        parcel.writeString(appStoreUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RowAdInfo> {
            // Every String and required TextSpec read is asserted non-null, so a null in one of
            // those slots throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = RowAdInfo(
                    bannerImageUrl = parcel.readString()!!,
                    appIconImageUrl = parcel.readString()!!,
                    titleTextSpec = parcel.readParcelable(RowAdInfo::class.java.classLoader)!!,
                    subtitleTextSpec = parcel.readParcelable(RowAdInfo::class.java.classLoader),
                    buttonTextSpec = parcel.readParcelable(RowAdInfo::class.java.classLoader)!!,
                    rating = parcel.readDouble(),
                    appStoreUrl = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<RowAdInfo>(size)
        }
    }
}
