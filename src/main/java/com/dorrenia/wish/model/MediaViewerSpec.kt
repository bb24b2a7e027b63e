/*
 * Holds a list of media specs with a media type, a next offset and a feed-ended flag, and moves
 * them through a Parcel. writeToParcel and MediaViewerSpecCreator.createFromParcel must keep the
 * same order: count, each item, type name, offset, flag.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils

data class MediaViewerSpec(
    var mediaSpecList: MutableList<MediaSpec> = mutableListOf(),
    val mediaType: MediaType,
    val nextOffset: Int,
    val feedEnded: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The count tells the reader how many inline MediaSpec records follow, so an empty list
        // writes only 0 and reads back empty.
        writeInt(mediaSpecList.size)
        mediaSpecList.forEach {
            it.writeToParcel(this, 0)
        }
        // The enum is stored by its name, not its int value, so the read name must match a
        // constant or enumValueOf throws.
        writeString(mediaType.name)
        writeInt(nextOffset)
        // The flag goes as 1 or 0, and the reader treats any non-zero value as true.
        writeInt(if (feedEnded) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaViewerSpec> = MediaViewerSpecCreator()
    }

    class MediaViewerSpecCreator : Parcelable.Creator<MediaViewerSpec> {
        override fun createFromParcel(source: Parcel) = source.run {
            val mediaSpecListSize = readInt()
            val mediaSpecList = ArrayList<MediaSpec>(mediaSpecListSize)
            for (i in 0 until mediaSpecListSize) {
                mediaSpecList.add(MediaSpec.CREATOR.createFromParcel(source))
            }
            MediaViewerSpec(
                mediaSpecList,
                enumValueOf(readString()!!),
                readInt(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MediaViewerSpec>(size)
    }

    enum class MediaType(override val value: Int) : EnumUtils.IntValued {
        SHOWROOM(1);

    }
}
