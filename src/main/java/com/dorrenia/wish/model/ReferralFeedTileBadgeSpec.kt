/*
 * Describes a referral feed tile badge by an optional type, text and source string, and copies it
 * across a Parcel. The type is written as a presence flag followed by its enum name, and text and
 * src follow as plain strings.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils

data class ReferralFeedTileBadgeSpec(
    val type: BadgeType? = null,
    val text: String? = "",
    val src: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let runs only for a non-null type, and because it yields Unit, run is reached only when
        // type is null.
        type?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(text)
        parcel.writeString(src)
    }

    class Creator : Parcelable.Creator<ReferralFeedTileBadgeSpec> {
        override fun createFromParcel(parcel: Parcel) = ReferralFeedTileBadgeSpec(
            if (parcel.readInt() != 0) {
                BadgeType.valueOf(parcel.readString()!!)
            } else {
                null
            },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ReferralFeedTileBadgeSpec?> = arrayOfNulls(size)
    }

    /**
     * Each constant carries an Int through EnumUtils.IntValued; only the name, not that Int, goes
     * into the parcel.
     */
    enum class BadgeType(override val value: Int) : EnumUtils.IntValued {
        BADGE(1),
        CUSTOM_BUTTON(2),
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
