/*
 * Parcels a client token and a session id as two strings.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class KlarnaPayInFourResponse(
        val clientToken: String,
        val sessionId: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientToken)
        dest.writeString(sessionId)
    }

    class KlarnaPayInFourResponseCreator : Parcelable.Creator<KlarnaPayInFourResponse> {
        override fun createFromParcel(parcel: Parcel): KlarnaPayInFourResponse {
            // Kotlin evaluates arguments left to right, so the first string read becomes
            // clientToken and the second becomes sessionId, matching writeToParcel; swapping the
            // writes would silently swap the values.
            return KlarnaPayInFourResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<KlarnaPayInFourResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = KlarnaPayInFourResponseCreator()
    }
}
