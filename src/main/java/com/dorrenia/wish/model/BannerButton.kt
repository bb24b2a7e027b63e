/*
 * Holds one banner button and flattens it into a Parcel by hand: the button spec as a nested
 * parcelable, then an optional event id, then the deep link.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec

/**
 * A banner's button: how it looks, the event logged when it is tapped and the deep link it opens.
 * Written inline into its banner's parcel and read back through CREATOR in the same order.
 */
data class BannerButton(
    val viewSpec: ButtonSpec,
    val eventId: Int?,
    val deeplink: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(viewSpec, flags)
        // A 1 or 0 flag goes first so the reader knows whether an int follows. A null id writes
        // only the flag. createFromParcel reads the flag before deciding whether to read the id,
        // so these two steps must change together.
        parcel.writeInt(if (eventId != null) 1 else 0)
        eventId?.let { parcel.writeInt(it) }
        parcel.writeString(deeplink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerButton> {
            override fun createFromParcel(parcel: Parcel): BannerButton = BannerButton(
                parcel.readParcelable(BannerButton::class.java.classLoader)!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<BannerButton?> = arrayOfNulls(size)
        }
    }
}
