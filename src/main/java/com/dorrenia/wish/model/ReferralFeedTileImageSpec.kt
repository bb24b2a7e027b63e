/*
 * Describes an image for a referral feed tile: a URL, view properties, a display type and three
 * optional text specs, with defaults giving an empty plain image. Parcelling writes the URL, the
 * nested WishViewSpec inline, the type by name and then each optional text as a nullable
 * parcelable, and the creator reads them back in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils

data class ReferralFeedTileImageSpec(
    val url: String = "",
    val props: WishViewSpec = WishViewSpec(),
    val type: ImageType = ImageType.PLAIN_IMAGE,
    val caption: TextSpec? = null,
    val overlayTitle: TextSpec? = null,
    val overlaySubtitle: TextSpec? = null
) : Parcelable {
    /**
     * value carries the EnumUtils.IntValued number; parcelling ignores it and stores the constant
     * name.
     */
    enum class ImageType(override val value: Int) : EnumUtils.IntValued {
        PLAIN_IMAGE(1),
        OVERLAID_IMAGE(2);
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            props.writeToParcel(parcel, 0)
            // Stored as the name, so ImageType.valueOf on read throws IllegalArgumentException for
            // any string that is not a constant name.
            writeString(type.name)
            writeParcelable(caption, flags)
            writeParcelable(overlayTitle, flags)
            writeParcelable(overlaySubtitle, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralFeedTileImageSpec> {
        override fun createFromParcel(parcel: Parcel): ReferralFeedTileImageSpec {
            // note that the order of the reads have to match the writeToParcel()
            return ReferralFeedTileImageSpec(
                parcel.readString()!!,
                WishViewSpec.CREATOR.createFromParcel(parcel),
                ImageType.valueOf(parcel.readString()!!),
                parcel.readParcelable(ReferralFeedTileImageSpec::class.java.classLoader),
                parcel.readParcelable(ReferralFeedTileImageSpec::class.java.classLoader),
                parcel.readParcelable(ReferralFeedTileImageSpec::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<out ReferralFeedTileImageSpec?> {
            return arrayOfNulls(size)
        }
    }
}
