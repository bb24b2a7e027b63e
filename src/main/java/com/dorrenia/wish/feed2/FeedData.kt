/*
 * Holds a feed's type and optional id, and carries them across a Parcel by writing and reading the
 * two strings in the same order.
 */
package com.dorrenia.wish.feed2

import android.os.Parcel
import android.os.Parcelable

data class FeedData(
    val feedType: String,
    val feedId: String?
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feedType)
        dest.writeString(feedId)
    }

    class FeedDataCreator : Parcelable.Creator<FeedData> {

        override fun createFromParcel(source: Parcel): FeedData {
            // feedType must not be null, so a null string here throws; feedId may come back null
            // because writeString accepts null.
            val feedType = source.readString()!!
            val feedId = source.readString()
            return FeedData(feedType, feedId)
        }

        override fun newArray(size: Int): Array<FeedData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<FeedData> = FeedDataCreator()
    }
}
