/*
 * Holds the title, subtitle, image, deeplink, guider name, promo code and dismissal setting for an
 * urgent info banner, and copies them through an Android Parcel. writeToParcel and
 * createFromParcel use the same field order, so a new field must be added at the same position in
 * both.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class UrgentInfoBannerSpec(
    val title: TextSpec?,
    val subtitle: TextSpec?,
    val imageUrl: String?,
    val deeplink: String?,
    val seenGuiderName: String?,
    val promoCode: TextSpec?,
    val isDismissable: Boolean = true
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(subtitle, flags)
        dest.writeString(imageUrl)
        dest.writeString(deeplink)
        dest.writeString(seenGuiderName)
        dest.writeParcelable(promoCode, flags)
        // The Boolean is stored as an int. On read, any nonzero value counts as true, so only a
        // written 0 becomes false.
        dest.writeInt(if (isDismissable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UrgentInfoBannerSpec> {
        override fun createFromParcel(source: Parcel): UrgentInfoBannerSpec {
            // Each TextSpec is read with this class's class loader, which resolves the class name
            // that writeParcelable stored. A value written as null comes back as null.
            val title = source.readParcelable<TextSpec?>(UrgentInfoBannerSpec::class.java.classLoader)
            val subtitle = source.readParcelable<TextSpec?>(UrgentInfoBannerSpec::class.java.classLoader)
            val imageUrl = source.readString()
            val deeplink = source.readString()
            val seenGuiderName = source.readString()
            val promoCode = source.readParcelable<TextSpec?>(UrgentInfoBannerSpec::class.java.classLoader)
            val isDismissable = source.readInt() != 0
            return UrgentInfoBannerSpec(
                title = title,
                subtitle = subtitle,
                imageUrl = imageUrl,
                deeplink = deeplink,
                seenGuiderName = seenGuiderName,
                promoCode = promoCode,
                isDismissable = isDismissable
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UrgentInfoBannerSpec>(size)
    }

}
