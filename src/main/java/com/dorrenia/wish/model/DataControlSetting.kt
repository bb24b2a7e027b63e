/*
 * Holds one setting that can be switched on or off, and turns it into a JSONObject or passes it
 * through a Parcel. isEnabled is the only mutable field, so toJson and writeToParcel both report
 * whatever toggle state was last set.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class DataControlSetting(
    val id: Int,

    var isEnabled: Boolean,

    val title: String,

    val subtitle: String?,
) : Parcelable {

    fun toJson() = JSONObject().apply {
        put("id", id)
        put("is_enabled", isEnabled)
        put("title", title)
        // JSONObject.put with a null value removes the key, so a null subtitle is left out of the
        // JSON instead of being written as null.
        put("subtitle", subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(id)
        // The Boolean travels as an int, 1 for true and 0 for false, and createFromParcel treats
        // any nonzero int as true.
        output.writeInt(if (isEnabled) 1 else 0)
        output.writeString(title)
        output.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<DataControlSetting> {
        override fun createFromParcel(input: Parcel): DataControlSetting {
            return DataControlSetting(
                input.readInt(),
                input.readInt() != 0,
                input.readString()!!,
                input.readString()
            )
        }

        override fun newArray(size: Int): Array<DataControlSetting?> {
            return arrayOfNulls(size)
        }
    }
}
