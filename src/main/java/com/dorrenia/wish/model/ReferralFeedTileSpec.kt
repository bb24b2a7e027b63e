/*
 * Holds the text, colour, and optional image and badge of a referral feed tile, and copies them
 * into and out of a Parcel. Strings are written directly. The two nested specs each write a 1/0
 * presence flag ahead of their own fields. The creator reads everything back in the written order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class ReferralFeedTileSpec(
    val id: String? = null,
    val title: String = "",
    val tagline: String = "",
    val image: ReferralFeedTileImageSpec? = null,
    val badge: ReferralFeedTileBadgeSpec? = null,
    val bgColor: String = ""
) : Parcelable {

    class ReferralFeedTileSpecCreator : Parcelable.Creator<ReferralFeedTileSpec> {
        /**
         * title, tagline and bgColor are non-null with empty-string defaults, so their reads are
         * forced with !!. id is the only string read as nullable.
         */
        override fun createFromParcel(parcel: Parcel): ReferralFeedTileSpec {
            return ReferralFeedTileSpec(
                id = parcel.readString(),
                title = parcel.readString()!!,
                tagline = parcel.readString()!!,
                image = if (parcel.readInt() != 0) ReferralFeedTileImageSpec.CREATOR.createFromParcel(
                    parcel
                ) else null,
                badge = if (parcel.readInt() != 0) ReferralFeedTileBadgeSpec.CREATOR.createFromParcel(
                    parcel
                ) else null,
                bgColor = parcel.readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ReferralFeedTileSpec>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(tagline)
        // The flag is written even for a null image, so the reader stays aligned with the badge
        // and bgColor that follow.
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (badge != null) {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bgColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralFeedTileSpec> = ReferralFeedTileSpecCreator()
    }
}
