/*
 * Groups a named list of stories with the userSeenSet flag. It writes them to a Parcel as the
 * name, the story count, each story inline, then the flag.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class WishStorySet(
        val storiesName: String = "",
        val stories: List<WishStory> = emptyList(),
        var userSeenSet: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(storiesName)
        writeInt(stories.size)
        // Stories are written inline with no class names, so the reader must call
        // WishStory.CREATOR once per story, using the count written just before.
        stories.forEach { it.writeToParcel(parcel, 0) }
        writeInt(if (userSeenSet) 1 else 0)
    }

    class WishStorySetCreator : Parcelable.Creator<WishStorySet> {
        override fun createFromParcel(parcel: Parcel): WishStorySet {
            // Constructor arguments are evaluated left to right, which keeps the name, list and
            // flag reads in write order.
            return WishStorySet(parcel.run {
                readString()!!
            }, mutableListOf<WishStory>().let {
                // The count is read first and drives the loop, and a count of 0 gives an empty
                // list. The loop must read exactly the stories that were written, so that the
                // trailing flag is read from the right place.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    it.add(WishStory.CREATOR.createFromParcel(parcel))
                }
                it
            }, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<WishStorySet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishStorySet> = WishStorySetCreator()
    }
}
