/*
 * Holds a page of ratings with counts, an offset, end-of-list flags, an optional per-star
 * breakdown and a summary, and moves it through Android Parcels. RatingsResponseCreator rebuilds
 * the object by reading fields in exactly the order writeToParcel writes them. The nested
 * RatingSpread and StarRatings use their own CREATOR objects for the embedded parts. Nullable
 * members are written behind an int presence flag, 1 when present and 0 when null, which the
 * reader checks before reading the value. fromJson does not parse the ratings list; it returns a
 * copy with only ratingSummary replaced from the JSON.
 */
package com.dorrenia.wish.api.model.ratings

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.RatingSummary
import com.dorrenia.wish.util2.JsonUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * ratings, noMoreItems and ratingSummary have no defaults, so every construction must pass them.
 * noMorePrimaryItems is the only var and may be null, which the parcel code encodes with its own
 * flag.
 */
data class GetRatingsServiceResponseModel(
    val ratings: List<Rating>,
    val numResults: Int = 0,
    val nextOffset: Int = 0,
    val noMoreItems: Boolean,
    var noMorePrimaryItems: Boolean? = true,
    val commentlessRatingsState: Int = 1,
    val productInfo: RatingSpread? = null,
    val ratingSummary: RatingSummary?
) : Parcelable {
    data class RatingSpread(
        val ratingSpread: StarRatings? = null
    ) : Parcelable {
        /**
         * Holds five per-star counts, written and read as plain ints from five stars down to one.
         * createFromParcel reads them by position, so reordering either side shifts every count.
         */
        data class StarRatings(
            val numFiveStarRatings: Int = 0,
            val numFourStarRatings: Int = 0,
            val numThreeStarRatings: Int = 0,
            val numTwoStarRatings: Int = 0,
            val numOneStarRatings: Int = 0
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(numFiveStarRatings)
                dest.writeInt(numFourStarRatings)
                dest.writeInt(numThreeStarRatings)
                dest.writeInt(numTwoStarRatings)
                dest.writeInt(numOneStarRatings)
            }

            class StarRatingsCreator : Parcelable.Creator<StarRatings> {
                override fun createFromParcel(parcel: Parcel) =
                    StarRatings(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )

                override fun newArray(size: Int) = arrayOfNulls<StarRatings>(size)
            }
            companion object {
                @JvmField val CREATOR: Parcelable.Creator<StarRatings> = StarRatingsCreator()
            }
        }

        override fun describeContents() = 0

        /**
         * A null spread writes a single 0; a present one writes 1 and then its five counts, six
         * ints in all.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                if (ratingSpread != null) {
                    writeInt(1)
                    ratingSpread.writeToParcel(this, 0)
                } else {
                    writeInt(0)
                }
            }
        }

        class RatingSpreadCreator : Parcelable.Creator<RatingSpread> {
            /**
             * Reads the flag first and calls StarRatings.CREATOR only when it is nonzero, matching
             * the layout written above.
             */
            override fun createFromParcel(parcel: Parcel) =
                RatingSpread(
                    ratingSpread = if (parcel.readInt() != 0) {
                        StarRatings.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<RatingSpread>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RatingSpread> = RatingSpreadCreator()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRatingsServiceResponseModel> = RatingsResponseCreator()
    }

    /**
     * Replaces only ratingSummary, using merchant_info when that key is present and product_info
     * otherwise. getJSONObject throws JSONException if the chosen key is missing or not an object,
     * so JSON with neither key fails. All other fields are copied from this instance.
     */
    @Throws(JSONException::class)
    fun fromJson(jsonObject: JSONObject): GetRatingsServiceResponseModel {
        return copy(
            ratingSummary =
                if (JsonUtils.hasKey(jsonObject, "merchant_info")) {
                    RatingSummary(jsonObject.getJSONObject("merchant_info"))
                } else {
                    RatingSummary(jsonObject.getJSONObject("product_info"))
                }
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the ratings count and each rating, then numResults, nextOffset and noMoreItems as 0
     * or 1, then the optional blocks. createFromParcel must read in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(ratings.size)
            ratings.forEach {
                writeParcelable(it, flags)
            }
            writeInt(numResults)
            writeInt(nextOffset)
            writeInt(if (noMoreItems) 1 else 0)
            // The value is copied to a local so the smart cast to Boolean holds, since the
            // property is a var. Example: false writes 1 then 0, and null writes only 0.
            val primaryItems = noMorePrimaryItems
            if (primaryItems != null) {
                writeInt(1)
                writeInt(if (primaryItems) 1 else 0)
            } else {
                writeInt(0)
            }
            writeInt(commentlessRatingsState)
            // productInfo is written inline through RatingSpread.writeToParcel, not
            // writeParcelable, so no class name precedes it and the reader uses
            // RatingSpread.CREATOR directly.
            if (productInfo != null) {
                writeInt(1)
                productInfo.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // writeParcelable also records null, so no manual presence flag is needed for
            // ratingSummary.
            writeParcelable(ratingSummary, flags)
        }
    }

    class RatingsResponseCreator : Parcelable.Creator<GetRatingsServiceResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetRatingsServiceResponseModel {
            // count drives the loop down to 0. Each element must read back non-null, since !!
            // throws NullPointerException otherwise.
            var count: Int = parcel.readInt()

            val ratings = ArrayList<Rating>(count)

            while (count != 0) {
                ratings.add(parcel.readParcelable<Rating>(GetRatingsServiceResponseModel::class.java.classLoader)!!)
                count--
            }

            // Named arguments are evaluated in the order written, which here matches the write
            // order; reordering them would misread the parcel.
            return GetRatingsServiceResponseModel(
                ratings = ratings,
                numResults = parcel.readInt(),
                nextOffset = parcel.readInt(),
                noMoreItems = parcel.readInt() != 0,
                noMorePrimaryItems = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                commentlessRatingsState = parcel.readInt(),
                productInfo = if (parcel.readInt() != 0) {
                    RatingSpread.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                ratingSummary = parcel.readParcelable(GetRatingsServiceResponseModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GetRatingsServiceResponseModel>(size)
    }
}
