/*
 * Holds one buyer-guarantee section, made up of a title, a subtitle, an optional icon URL, nested
 * page info and a guarantee type, and moves it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel mirror each other: first the three strings in declaration order, then
 * the page info written inline through its own writeToParcel and CREATOR, then the type as its
 * enum name.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

import com.dorrenia.wish.util2.EnumUtils

data class BrandedBuyerGuaranteeSection(
    val title: String,
    val subtitle: String,
    val iconUrl: String? = null,
    val pageInfo: BrandedBuyerGuaranteePageInfo,
    val type: BuyerGuaranteeType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(subtitle)
            writeString(iconUrl)
            pageInfo.writeToParcel(parcel, 0)
            // The type is stored by its enum name, not by its int value, and valueOf on the
            // reading side throws IllegalArgumentException if no constant has the stored name.
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandedBuyerGuaranteeSection> {
            override fun createFromParcel(parcel: Parcel): BrandedBuyerGuaranteeSection {
                return BrandedBuyerGuaranteeSection(
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    iconUrl = parcel.readString(),
                    pageInfo = BrandedBuyerGuaranteePageInfo.CREATOR.createFromParcel(parcel),
                    type = BuyerGuaranteeType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<BrandedBuyerGuaranteeSection?> {
                return Array(size) { null }
            }
        }
    }

    /**
     * The value property satisfies EnumUtils.IntValued, but parceling never uses it and goes only
     * by name.
     */
    enum class BuyerGuaranteeType(override val value: Int) : EnumUtils.IntValued {
        SHOP_WITH_CONFIDENCE(1),
        AUTHORIZED_BRAND(2),
    }
}
