/*
 * Carries a title string and an integer type through an Android Parcel, writing the string and
 * then the int, and reading them back in that same order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionManageOptionSpec(val title: String, val type: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeInt(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionManageOptionSpec> {
        override fun createFromParcel(source: Parcel): SubscriptionManageOptionSpec {
            // Reads must mirror writeToParcel's order, string first and then int, because Parcel
            // data is positional.
            return SubscriptionManageOptionSpec(source.readString(), source.readInt())
        }

        override fun newArray(size: Int): Array<SubscriptionManageOptionSpec?> = arrayOfNulls(size)
    }
}
