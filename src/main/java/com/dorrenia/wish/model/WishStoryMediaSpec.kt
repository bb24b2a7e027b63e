/*
 * Carries the media of one story item: video and image URLs, media kind, percentSize, the animated
 * switch and darkImageUrl. It copies them to and from a Parcel in a fixed order, and the creator
 * must match that order.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishStoryMediaSpec(
        val videoUrl: String?,
        val imageUrl: String?,
        val mediaType: WishStory.StoryMediaKind,
        val percentSize: Double = 1.0,
        val animated: Boolean = true,
        val darkImageUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(videoUrl)
        writeString(imageUrl)
        // The enum is written by name and read back with valueOf. A name that no longer matches a
        // StoryMediaKind constant makes valueOf throw IllegalArgumentException.
        writeString(mediaType.name)
        writeDouble(percentSize)
        writeInt(if (animated) 1 else 0)
        writeString(darkImageUrl)
    }

    class WishStoryMediaSpecCreator : Parcelable.Creator<WishStoryMediaSpec> {
        override fun createFromParcel(parcel: Parcel) = WishStoryMediaSpec(
                parcel.readString(),
                parcel.readString(),
                WishStory.StoryMediaKind.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()
        )

        override fun newArray(size: Int): Array<WishStoryMediaSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishStoryMediaSpec> = WishStoryMediaSpecCreator()
    }
}
