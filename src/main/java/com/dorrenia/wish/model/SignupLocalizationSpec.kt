/*
 * Sends a country code and a message through a Parcel as two strings in a fixed order, and CREATOR
 * reads them back the same way.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class SignupLocalizationSpec(val countryCode: String, val message: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(countryCode)
            writeString(message)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignupLocalizationSpec> = object : Parcelable.Creator<SignupLocalizationSpec> {
            override fun createFromParcel(parcel: Parcel): SignupLocalizationSpec {
                // The first read fills countryCode and the second fills message; `!!` throws if
                // either string reads back null.
                return SignupLocalizationSpec(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SignupLocalizationSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
