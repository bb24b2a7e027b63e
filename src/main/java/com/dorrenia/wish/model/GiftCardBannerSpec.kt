/*
 * Holds the text and optional background image for a gift card banner, and copies them through an
 * Android Parcel as four strings in a fixed order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class GiftCardBannerSpec(
    val title: String,
    val description: String,
    val backgroundImageUrl: String?,
    val buttonText: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // backgroundImageUrl may be null; writeString records the null, so the reader gets null
        // back.
        dest.writeString(backgroundImageUrl)
        dest.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftCardBannerSpec> {
            override fun createFromParcel(source: Parcel): GiftCardBannerSpec {
                // Reads back in write order. title, description and buttonText must be non-null,
                // or !! throws NullPointerException.
                return GiftCardBannerSpec(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GiftCardBannerSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
