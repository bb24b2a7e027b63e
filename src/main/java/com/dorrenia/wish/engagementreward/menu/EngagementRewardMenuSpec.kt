/*
 * Carries the display data for an engagement-reward menu entry and passes it through a Parcel,
 * with a partial JSON form. Each nullable int is written as a 1/0 presence flag followed by its
 * value, and createFromParcel reads the fields back in the same order writeToParcel wrote them.
 */
package com.dorrenia.wish.engagementreward.menu

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.TextSpec
import org.json.JSONObject

data class EngagementRewardMenuSpec(
    val titleSpec: TextSpec,
    val deeplink: String,
    val backgroundColor: String?,
    val clickEvent: Int?,
    val impressionEvent: Int?,
    val countdownTimerSpec: CountdownTimerSpec?,
) : Parcelable {
    /**
     * impressionEvent and countdownTimerSpec are left out, and with org.json, putting a null value
     * removes the key rather than storing null.
     */
    fun toJson() = JSONObject().apply {
        put("title_spec", titleSpec.toJson())
        put("deeplink", deeplink)
        put("background_color", backgroundColor)
        put("click_event", clickEvent)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(titleSpec, flags)
        dest.writeString(deeplink)
        dest.writeString(backgroundColor)
        // For example, a clickEvent of 5 writes 1 then 5, while null writes only 0.
        if (clickEvent != null) {
            dest.writeInt(1)
            dest.writeInt(clickEvent)
        } else {
            dest.writeInt(0)
        }
        if (impressionEvent != null) {
            dest.writeInt(1)
            dest.writeInt(impressionEvent)
        } else {
            dest.writeInt(0)
        }
        dest.writeParcelable(countdownTimerSpec, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EngagementRewardMenuSpec> {
            override fun createFromParcel(source: Parcel) = EngagementRewardMenuSpec(
                titleSpec = source.readParcelable(EngagementRewardMenuSpec::class.java.classLoader),
                deeplink = source.readString()!!,
                backgroundColor = source.readString(),
                clickEvent = if (source.readInt() != 0) source.readInt() else null,
                impressionEvent = if (source.readInt() != 0) source.readInt() else null,
                countdownTimerSpec = source.readParcelable(EngagementRewardMenuSpec::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<EngagementRewardMenuSpec?>(size)
        }
    }
}
