/*
 * Holds one community video with its product, creator, counts and playback URLs, and carries it
 * between Android components as a Parcelable. writeToParcel and the creator's createFromParcel
 * handle all fourteen fields in one fixed order, with booleans stored as ints. The companion
 * CREATOR is what Android uses to rebuild an instance. withVideoInfoJson returns a copy with
 * videoInfo built from JSON, and getTrackingParams turns the ids into a string map.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.data.model.Product

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class CommunityTvVideo(
    val product: Product,
    val mp4PaddedBaseUrl: String,
    val tooShort: Boolean,
    val mp4BaseUrl: String,
    val user: RatingAuthor,
    val upvoteCount: Int,
    val id: String,
    val viewCount: Int,
    val userId: String,
    val productId: String,
    val title: String,
    val videoId: String,
    val userUpvoted: Boolean,
    val videoInfo: VideoInfo? = null

) : Parcelable {
    /**
     * The video's cover: its thumbnail; "" when it has none (the viewer then shows the product
     * image).
     */
    fun getCoverImageUrl(): String = videoInfo?.thumbnailUrl ?: ""

    class CommunityTvVideoCreator : Parcelable.Creator<CommunityTvVideo> {
        /**
         * Reads fields by position in exactly the order writeToParcel writes them. Any nonzero int
         * becomes true, so a stored 1 reads as true and 0 as false. Nested parcelables load
         * through this class's class loader.
         */
        override fun createFromParcel(source: Parcel) = CommunityTvVideo(
            source.readParcelable<Product>(CommunityTvVideo::class.java.classLoader),
            source.readString(),
            source.readInt() != 0,
            source.readString(),
            source.readParcelable<RatingAuthor>(CommunityTvVideo::class.java.classLoader),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            source.readParcelable<VideoInfo>(CommunityTvVideo::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<CommunityTvVideo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a fresh map on each call. video_id is always present, while product_id and creator_id
     * are added only when their ids are non-empty. For example, id "v1", productId "" and userId
     * "u2" give {video_id=v1, creator_id=u2}.
     */
    fun getTrackingParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["video_id"] = id
        if (productId.isNotEmpty()) {
            params["product_id"] = productId
        }
        if (userId.isNotEmpty()) {
            params["creator_id"] = userId
        }
        return params
    }

    /**
     * The field order here is the wire format, so adding, removing or reordering a field needs the
     * same change in createFromParcel. videoInfo may be null; writeParcelable records that, and
     * the read side gets null back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.product, flags)
        dest.writeString(this.mp4PaddedBaseUrl)
        dest.writeInt(if (this.tooShort) 1 else 0)
        dest.writeString(this.mp4BaseUrl)
        dest.writeParcelable(this.user, flags)
        dest.writeInt(this.upvoteCount)
        dest.writeString(this.id)
        dest.writeInt(this.viewCount)
        dest.writeString(this.userId)
        dest.writeString(this.productId)
        dest.writeString(this.title)
        dest.writeString(this.videoId)
        dest.writeInt(if (this.userUpvoted) 1 else 0)
        dest.writeParcelable(this.videoInfo, flags)
    }

    override fun describeContents() = 0

    /**
     * Wraps the JSON in a VideoInfo and returns a copy through the data class copy. Every other
     * field is carried over, and this instance is left unchanged.
     */
    fun withVideoInfoJson(jsonObject: JSONObject): CommunityTvVideo {
        val info = VideoInfo(jsonObject)
        return copy(videoInfo = info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityTvVideo> = CommunityTvVideoCreator()
    }
}
