/*
 * Lets a list of media sources travel in a Parcel: the count is written first, then each source as
 * a parcelable, and the creator reads them back in that same order.
 */
package com.dorrenia.wish.activity.imageviewer

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.MediaSource

data class WrappedMediaSources(val mediaSources: ArrayList<MediaSource>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(mediaSources.size)
            mediaSources.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = WrappedMediaSourcesCreator()

        class WrappedMediaSourcesCreator : Parcelable.Creator<WrappedMediaSources> {
            override fun createFromParcel(source: Parcel): WrappedMediaSources {
                return source.run {
                    // Reading mirrors writeToParcel: for a count of 3 the loop runs with length 3,
                    // 2 and 1, stops at 0 and adds three sources; a count of 0 yields an empty
                    // list.
                    var length = readInt()
                    val mediaList = ArrayList<MediaSource>(length)
                    while (length != 0) {
                        mediaList.add(readParcelable<MediaSource>(WrappedMediaSources::class.java.classLoader))
                        length--
                    }

                    WrappedMediaSources(mediaList)
                }
            }

            override fun newArray(size: Int): Array<WrappedMediaSources?> {
                return arrayOfNulls(size)
            }
        }
    }
}
