/*
 * Holds a cart banner's title, optional subtitle and optional splash, and writes them to a Parcel
 * in the same order the creator reads them back.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionCartBannerSpec(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec?,
    val splashSpec: SubscriptionSplashSpec?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(titleSpec, flags)
        dest.writeParcelable(subtitleSpec, flags)
        // The splash is written inline after a 1 or 0 presence flag rather than through
        // writeParcelable, so no class name comes before it.
        if (splashSpec != null) {
            dest.writeInt(1)
            splashSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCartBannerSpec> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionCartBannerSpec(
            parcel.readParcelable<TextSpec>(SubscriptionCartBannerSpec::class.java.classLoader)!!,
            parcel.readParcelable(SubscriptionCartBannerSpec::class.java.classLoader),
            if (parcel.readInt() != 0) {
                SubscriptionSplashSpec.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionCartBannerSpec>(size)
    }
}
