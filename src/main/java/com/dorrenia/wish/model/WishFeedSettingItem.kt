/*
 * Models one feed setting: a typed, named boolean with a description and a flag for whether the
 * user may toggle it. It can be written as a JSON object or parcelled.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * value is the only var, so the setting's state can change after construction while the other
 * fields stay fixed.
 */
data class WishFeedSettingItem(
    val type: Int,
    val name: String,
    var value: Boolean,
    val description: String,
    val userToggleable: Boolean = true
) : Parcelable {
    /**
     * userToggleable is left out of the JSON, so only four keys are produced.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            with(json) {
                put("type", type)
                put("name", name)
                put("value", value)
                put("description", description)
            }
        } catch (t: Throwable) {
        }
        return json
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(type)
            writeString(name)
            // Booleans go out as 1 or 0, and createFromParcel treats any nonzero int as true.
            writeInt(if (value) 1 else 0)
            writeString(description)
            writeInt(if (userToggleable) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WishFeedSettingItem> {
        override fun createFromParcel(parcel: Parcel): WishFeedSettingItem {
            // note that the order of the reads have to match the writeToParcel()
            return WishFeedSettingItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out WishFeedSettingItem?> {
            return arrayOfNulls(size)
        }
    }
}
