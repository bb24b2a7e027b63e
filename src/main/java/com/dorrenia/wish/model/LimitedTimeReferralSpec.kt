/*
 * Describes a limited-time referral bonus by title, subtitle and an ISO expiry string, which it
 * can turn into a Date, a JSONObject or a Parcel. Title and subtitle default to empty when only
 * expiry is given.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.util2.DateUtil
import org.json.JSONObject
import java.text.ParseException
import java.util.Date

data class LimitedTimeReferralSpec(
  val title: String = "",
  val subtitle: String = "",
  val expiry: String
) : Parcelable {

  fun getExpiryDate(): Date {
    return try {
      // Parses on every call, with no caching. A ParseException is reported and the current time
      // returned, so callers get an expiry equal to the moment of the call.
      DateUtil.parseIsoDate(expiry)
    } catch (e: ParseException) {
      CrashReporter.reportException(
          Exception("Could not parse expiry date for limited time referral bonus. Falling back to current date, instead.")
      )
      Date()
    }
  }

  fun toJson(): JSONObject = JSONObject().apply {
    // Keys match the property names and the values are the raw strings, so expiry stays unparsed
    // in the JSON.
    put("title", title)
    put("subtitle", subtitle)
    put("expiry", expiry)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      writeString(title)
      writeString(subtitle)
      writeString(expiry)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LimitedTimeReferralSpec> {
      override fun createFromParcel(source: Parcel): LimitedTimeReferralSpec {
        return LimitedTimeReferralSpec(
            title = source.readString(),
            subtitle = source.readString(),
            expiry = source.readString()
        )
      }

      override fun newArray(size: Int): Array<LimitedTimeReferralSpec?> {
        return arrayOfNulls(size)
      }
    }
  }
}
