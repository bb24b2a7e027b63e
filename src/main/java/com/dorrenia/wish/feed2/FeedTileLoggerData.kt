/*
 * Carries the logging details of one feed tile across a Parcel: its action, optional string
 * fields, position, video status and feed data. writeToParcel and the creator must handle the
 * fields in the same order. Enums travel as their names, and the map travels as a presence flag, a
 * count and then key/value pairs. FeedData is nested inline through its own writer and CREATOR.
 */
package com.dorrenia.wish.feed2

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.data.model.Product.ProductVideoStatus

data class FeedTileLoggerData(
    val action: ProductEventTracker.FeedAction,
    val loggingFields: Map<String, String>?,
    val position: Int,
    val videoStatus: ProductVideoStatus,
    val feedData: FeedData
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action.name)

        // A null map is written as a single 0; otherwise the writer puts 1, the size and then each
        // pair, so {a=1} becomes 1, 1, "a", "1".
        if (loggingFields != null) {
            dest.writeInt(1)
            dest.writeInt(loggingFields.size)
            for ((key, value) in loggingFields) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeInt(position)
        dest.writeString(videoStatus.name)

        feedData.writeToParcel(dest, 0)
    }

    class FeedTileLoggerDataCreator : Parcelable.Creator<FeedTileLoggerData> {

        override fun createFromParcel(source: Parcel): FeedTileLoggerData {
            // valueOf throws if the stored name matches no FeedAction constant.
            val action = ProductEventTracker.FeedAction.valueOf(source.readString()!!)
            val loggingFields = if (source.readInt() != 0) {
                val fieldsCount = source.readInt()
                // LinkedHashMap keeps the pairs in the order they were written.
                val fieldsMap = LinkedHashMap<String, String>(fieldsCount)
                repeat(fieldsCount) { fieldsMap[source.readString()!!] = source.readString()!! }
                fieldsMap
            } else {
                null
            }

            val position = source.readInt()
            val videoStatus = ProductVideoStatus.valueOf(source.readString()!!)
            val feedData = FeedData.CREATOR.createFromParcel(source)

            return FeedTileLoggerData(action, loggingFields, position, videoStatus, feedData)
        }

        override fun newArray(size: Int): Array<FeedTileLoggerData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FeedTileLoggerData> = FeedTileLoggerDataCreator()
    }
}
