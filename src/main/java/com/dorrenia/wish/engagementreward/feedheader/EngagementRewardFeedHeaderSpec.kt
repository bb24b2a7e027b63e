/*
 * Holds the data for the engagement reward feed header and carries it across a Parcel.
 * writeToParcel and SpecCreator handle the fields in the same fixed order, so a change to one must
 * be matched in the other. CREATOR exposes the creator under the static name that Parcelable
 * readers look up.
 */
package com.dorrenia.wish.engagementreward.feedheader

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.util2.ColorUtils

data class EngagementRewardFeedHeaderSpec(
    val titleSpec: TextSpec,
    val countdownTimerSpec: CountdownTimerSpec,
    val backgroundColorStr: String,
    val deeplink: String,
    val impressionEvent: Int,
    val clickEvent: Int,
) : Parcelable {
    /**
     * Parsed on first access and then cached, with Color.GREEN as the fallback. Because it is
     * declared in the class body rather than the constructor, it is neither parcelled nor part of
     * equals or copy, and it is rebuilt from backgroundColorStr.
     */
    val backgroundColor by lazy {
        ColorUtils.parseColorOrDefault(backgroundColorStr, Color.GREEN)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match the argument order in createFromParcel.
        dest.writeParcelable(titleSpec, flags)
        dest.writeParcelable(countdownTimerSpec, flags)
        dest.writeString(backgroundColorStr)
        dest.writeString(deeplink)
        dest.writeInt(impressionEvent)
        dest.writeInt(clickEvent)
    }

    class SpecCreator : Parcelable.Creator<EngagementRewardFeedHeaderSpec> {
        override fun createFromParcel(source: Parcel): EngagementRewardFeedHeaderSpec {
            // The !! checks mean a parcel that lacks either spec or either string throws a
            // NullPointerException instead of producing a partial spec.
            return EngagementRewardFeedHeaderSpec(
                (source.readParcelable<TextSpec>(EngagementRewardFeedHeaderSpec::class.java.classLoader))!!,
                (source.readParcelable<CountdownTimerSpec>(EngagementRewardFeedHeaderSpec::class.java.classLoader))!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
            )
        }

        override fun newArray(size: Int): Array<EngagementRewardFeedHeaderSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SpecCreator()
    }
}
