/*
 * Holds the settings of a cash reminder banner and copies them to and from an Android Parcel.
 * writeToParcel and the nested creator must handle the fields in the same order: title, gradient,
 * overlay URL, deeplink, then the two optional event ints. Android rebuilds instances through
 * CREATOR.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class CashReminderBannerSpec(
    val title: TextSpec,
    val bgGradient: WishGradientSpec,
    val animatedOverlayUrl: String? = null,
    val deeplink: String? = null,
    val impressionEvent: Int?,
    val clickEvent: Int?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeParcelable(title, flags)
        // The gradient is written inline with no class name, so the reader must call
        // WishGradientSpec.CREATOR directly rather than readParcelable.
        bgGradient.writeToParcel(parcel, 0)
        writeString(animatedOverlayUrl)
        writeString(deeplink)
        // A nullable int is written as a presence flag, then the value only if present. An
        // impressionEvent of 7 writes 1 then 7, while null writes a single 0.
        if (impressionEvent != null) {
            writeInt(1)
            writeInt(impressionEvent)
        } else {
            writeInt(0)
        }
        if (clickEvent != null) {
            writeInt(1)
            writeInt(clickEvent)
        } else {
            writeInt(0)
        }
    }

    class CashReminderBannerSpecCreator : Parcelable.Creator<CashReminderBannerSpec> {
        /**
         * Reads happen in write order. The !! on title throws NullPointerException if a null title
         * was written.
         */
        override fun createFromParcel(parcel: Parcel) = CashReminderBannerSpec(
            parcel.readParcelable(CashReminderBannerSpec::class.java.classLoader)!!,
            WishGradientSpec.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
        )

        override fun newArray(size: Int): Array<CashReminderBannerSpec?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashReminderBannerSpec> = CashReminderBannerSpecCreator()
    }
}
