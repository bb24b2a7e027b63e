/*
 * Models an add-to-cart offer with an id, a title and an ISO expiry string, and tells whether the
 * offer has expired. Only the three strings go into the Parcel. expiryDate is rebuilt lazily after
 * unparceling and is left out of equals and hashCode.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util2.DateUtil
import java.text.ParseException
import java.util.Date

data class WishAddToCartOffer(
        val expiryIso: String,
        val id: String,
        val title: String
) : Parcelable {

    // Falls back to the current date when the expiry cannot be parsed
    val expiryDate: Date by lazy {
        // The date is parsed once on first access and then kept. A failed parse therefore fixes
        // the fallback at that moment, and later isExpired calls return true once the clock has
        // moved past it.
        try {
            DateUtil.parseIsoDate(expiryIso)
        } catch (e: ParseException) {
            CrashReporter.reportException(e)
            Date()
        }
    }

    fun isExpired() = expiryDate.before(Date())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiryIso)
        parcel.writeString(id)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishAddToCartOffer> = object : Parcelable.Creator<WishAddToCartOffer> {
            override fun createFromParcel(source: Parcel): WishAddToCartOffer =
                    WishAddToCartOffer(
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

            override fun newArray(size: Int): Array<WishAddToCartOffer?> = arrayOfNulls(size)
        }
    }
}
