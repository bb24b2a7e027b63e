/*
 * Holds an offer's id, ISO expiry string, title, countdown and gradient specs, and makes them
 * Parcelable. The expiry string is parsed into a Date lazily on first access and then reused,
 * while isExpired compares that Date with the current time on every read. Writing and reading must
 * keep the same field order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util2.DateUtil
import java.text.ParseException
import java.util.Date

data class BuddyBuyOfferSpec(
    val id: String,
    val expiryIso: String,
    val titleSpec: TextSpec,
    val countdownTimerSpec: CountdownTimerSpec,
    val backgroundGradient: WishGradientSpec
) : Parcelable {
    /**
     * A parse failure is reported and falls back to the time of first access, so from then on the
     * offer counts as expired.
     */
    val expiryDate: Date by lazy {
        try {
            DateUtil.parseIsoDate(expiryIso)
        } catch (e: ParseException) {
            CrashReporter.instance.reportException(e)
            Date()
        }
    }

    val isExpired: Boolean
        get() = expiryDate.before(Date())

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(expiryIso)
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeParcelable(countdownTimerSpec, flags)
        // The gradient is written inline without a class name, so createFromParcel must read it
        // back at this same position with WishGradientSpec.CREATOR.
        backgroundGradient.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuddyBuyOfferSpec> = object : Parcelable.Creator<BuddyBuyOfferSpec> {
            override fun createFromParcel(parcel: Parcel): BuddyBuyOfferSpec {
                return BuddyBuyOfferSpec(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(BuddyBuyOfferSpec::class.java.classLoader)!!,
                    parcel.readParcelable(BuddyBuyOfferSpec::class.java.classLoader)!!,
                    WishGradientSpec.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<BuddyBuyOfferSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
