/*
 * Collects one sweepstakes' id, type, entry count and the specs for its splash screens and
 * banners, and builds the string map used as tracking parameters. Nested specs are written inline
 * by their own writeToParcel and read back through each class's CREATOR, so both methods must keep
 * the same field order. Each optional spec has a 1/0 flag before its data; fullSplashSpec is
 * required and has no flag.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.promotion.sweepstakes2.SweepstakesSplashDialog
import com.dorrenia.wish.util2.EnumUtils

data class SweepstakesMainSpec(
    val sweepstakesId: String,
    val sweepstakesType: SweepstakesType,
    val numEntries: Int,
    val halfSplashSpec: SweepstakesHalfSplash?,
    val fullSplashSpec: SweepstakesFullSplash,
    val feedBannerSpec: SweepstakesFeedBannerSpec?,
    val cartBannerSpec: SweepstakesCartBannerSpec?,
    val orderConfirmationBannerSpec: SweepstakesOrderConfirmationSpec?,
    val settingBannerSpec: SweepstakesSettingsSpec?
): Parcelable {

    /** The sweepstakes' version (V1 or V2 layout). */
    fun getVersion(): SweepstakesType = sweepstakesType
    /**
     * Each constant carries an Int value for EnumUtils, but the parcel stores the constant's name
     * instead.
     */
    enum class SweepstakesType(override val value: Int) : EnumUtils.IntValued {
        V1(0),
        V2(1)
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(sweepstakesId)
            // Stored by name; when reading, valueOf throws IllegalArgumentException if the name
            // matches no constant.
            writeString(sweepstakesType.name)
            writeInt(numEntries)
            writeInt(if (halfSplashSpec != null) 1 else 0)
            halfSplashSpec?.writeToParcel(parcel, 0)
            // Written without a flag because the field is non-null, so the reader calls its
            // CREATOR with no flag check.
            fullSplashSpec.writeToParcel(parcel, 0)
            writeInt(if (feedBannerSpec != null) 1 else 0)
            feedBannerSpec?.writeToParcel(parcel, 0)
            writeInt(if (cartBannerSpec != null) 1 else 0)
            cartBannerSpec?.writeToParcel(parcel, 0)
            writeInt(if (orderConfirmationBannerSpec != null) 1 else 0)
            orderConfirmationBannerSpec?.writeToParcel(parcel, 0)
            writeInt(if (settingBannerSpec != null) 1 else 0)
            settingBannerSpec?.writeToParcel(parcel, 0)
        }
    }

    /**
     * Returns only the sweepstakes_id entry, because both optional arguments are null.
     */
    fun getTrackingParams() = buildTrackingParams(
        null,
        null
    )

    fun buildTrackingParams(
        splashSource: SweepstakesSplashDialog.SplashSource?,
        prizeId: String?
    ) = mutableMapOf<String, String>().apply {
        put("sweepstakes_id", sweepstakesId)
        prizeId?.let { put("prize_id", it) }
        splashSource?.let {
            put("context", it.toString())
        }
    }

    companion object CREATOR: Parcelable.Creator<SweepstakesMainSpec> {
        override fun createFromParcel(parcel: Parcel) = SweepstakesMainSpec(
            sweepstakesId = parcel.readString()!!,
            sweepstakesType = SweepstakesType.valueOf(parcel.readString()!!),
            numEntries = parcel.readInt(),
            halfSplashSpec = when(parcel.readInt() != 0) {
                // Reads the nested spec only when the flag is nonzero, so its reader starts
                // exactly where its writer began.
                true -> SweepstakesHalfSplash.CREATOR.createFromParcel(parcel)
                false -> null
            },
            fullSplashSpec = SweepstakesFullSplash.CREATOR.createFromParcel(parcel),
            feedBannerSpec = when(parcel.readInt() != 0) {
                true -> SweepstakesFeedBannerSpec.CREATOR.createFromParcel(parcel)
                false -> null
            },
            cartBannerSpec = when(parcel.readInt() != 0) {
                true -> SweepstakesCartBannerSpec.CREATOR.createFromParcel(parcel)
                false -> null
            },
            orderConfirmationBannerSpec = when(parcel.readInt() != 0) {
                true -> SweepstakesOrderConfirmationSpec.CREATOR.createFromParcel(parcel)
                false -> null
            },
            settingBannerSpec = when(parcel.readInt() != 0) {
                true -> SweepstakesSettingsSpec.CREATOR.createFromParcel(parcel)
                false -> null
            }
        )

        override fun newArray(size: Int): Array<SweepstakesMainSpec?> {
            return arrayOfNulls(size)
        }
    }
}
