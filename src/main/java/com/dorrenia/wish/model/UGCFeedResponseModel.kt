/*
 * Carries one page of ratings from a user content feed with its paging state: whether the feed
 * ended, whether this is the first load, the offset to request next and an optional upvote label.
 * writeToParcel stores a rating count, each rating with its class name, two booleans as ints, then
 * the offset and label, and createFromParcel reads them back in that same order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class UGCFeedResponseModel(
  val results: List<Rating> = emptyList(),
  val feedEnded: Boolean = false,
  val firstFeedLoad: Boolean = false,
  val nextOffset: Int = 0,
  val upvoteText: String? = null
) : Parcelable {
    override fun toString(): String {
        return "UGCFeedResponseModel(results=$results, feedEnded=$feedEnded, firstFeedLoad=$firstFeedLoad, nextOffset=$nextOffset, upvoteText=$upvoteText)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(results.size)
        results.forEach { rating ->
            dest.writeParcelable(rating, flags)
        }
        // Booleans are stored as 1 or 0 and restored by comparing against 0, so true goes out as 1
        // and returns as 1 != 0.
        dest.writeInt(if (feedEnded) 1 else 0)
        dest.writeInt(if (firstFeedLoad) 1 else 0)
        dest.writeInt(nextOffset)
        dest.writeString(upvoteText)
    }

    companion object CREATOR : Parcelable.Creator<UGCFeedResponseModel> {
        override fun createFromParcel(parcel: Parcel): UGCFeedResponseModel {
            // results
            val resultsCount = parcel.readInt()
            val results = ArrayList<Rating>(resultsCount)
            for (i in 0 until resultsCount) {
                // writeParcelable stored each rating's class name, so reading needs a class loader
                // that can find Rating; this class's loader is used.
                val rating: Rating? = parcel.readParcelable(UGCFeedResponseModel::class.java.classLoader)
                // A null entry makes the !! throw, so each written rating must be non-null.
                results.add(rating!!)
            }

            // Arguments are positional and evaluated left to right, matching the write order:
            // feedEnded, firstFeedLoad, nextOffset, upvoteText.
            return UGCFeedResponseModel(
                results,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UGCFeedResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
