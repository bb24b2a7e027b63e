/*
 * Wraps a list of feed item specs that can be built from JSON or moved through a Parcel. fromJson
 * hands the "specs" array to JsonUtils with a parser that calls FeedItemSpec.parse on each
 * element. The Parcel form is a count followed by each spec written with its class name.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.JsonUtils
import org.json.JSONObject

class SpecList(val specs: List<FeedItemSpec>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(specs.size)
        specs.forEach {
            // writeParcelable records each item's class name, so readParcelable can find the
            // matching CREATOR on the way back.
            writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecList> = SpecListCreator()

        fun fromJson(jsonObject: JSONObject) = SpecList(JsonUtils.parseArray(jsonObject, "specs", SpecItemParser))

        private object SpecItemParser : JsonUtils.JsonItemParser<FeedItemSpec, JSONObject> {
            override fun parse(obj: JSONObject) = FeedItemSpec.parse(obj)
        }
    }

    class SpecListCreator : Parcelable.Creator<SpecList> {
        override fun createFromParcel(parcel: Parcel): SpecList = parcel.run {
            val size = readInt()
            val specs = ArrayList<FeedItemSpec>(size)
            for (i in 0 until size) {
                // SpecList's class loader resolves the recorded class names. The !! makes a null
                // entry fail here instead of entering the list.
                specs.add(readParcelable<FeedItemSpec>(SpecList::class.java.classLoader)!!)
            }
            return SpecList(specs)
        }

        override fun newArray(size: Int): Array<SpecList?> = arrayOfNulls(size)
    }
}
