/*
 * Parcels a feed star rating: display type, text, numeric rating and an optional colored-substring
 * text, written and read in that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils

data class FeedStarRatingSpec(
        val feedStarRatingType: FeedStarRatingType = FeedStarRatingType.NONE,
        val feedRatingText: String,
        val feedRating: Double,
        val feedRatingFormattedText: SubstringsColoredString?) : Parcelable {

    enum class FeedStarRatingType(override val value: Int) : EnumUtils.IntValued {
        NONE(0),
        SINGLE(1),
        STAR_RATING(2);

    }

    class FeedStarRatingSpecCreator : Parcelable.Creator<FeedStarRatingSpec> {
        /**
         * The type travels by enum name, so valueOf throws IllegalArgumentException for any name
         * outside NONE, SINGLE and STAR_RATING; renaming a constant changes which parcels can be
         * read.
         */
        override fun createFromParcel(parcel: Parcel) = FeedStarRatingSpec(
                FeedStarRatingType.valueOf(parcel.readString()),
                parcel.readString(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) SubstringsColoredString.CREATOR.createFromParcel(parcel) else null)

        override fun newArray(size: Int): Array<FeedStarRatingSpec?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feedStarRatingType.name)
        dest.writeString(feedRatingText)
        dest.writeDouble(feedRating)
        // A present text writes 1 and then its own fields inline rather than through
        // writeParcelable, so the creator reads them directly through
        // SubstringsColoredString.CREATOR; null writes only 0.
        feedRatingFormattedText?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = FeedStarRatingSpecCreator()
    }
}
