/*
 * Holds the content and analytics ids for an engagement reward toaster and carries them across a
 * Parcel. writeToParcel and SpecCreator walk the fields in one fixed order. Booleans travel as 1
 * or 0, and each nullable Int is preceded by a presence flag, so the reader and writer must be
 * changed together. asPowerHour derives a copy that the toaster renders in its power hour style.
 */
package com.dorrenia.wish.engagementreward.toaster

import android.os.Parcel
import android.os.Parcelable

import com.dorrenia.wish.model.TextSpec

data class EngagementRewardToasterSpec(
    val triggerPosition: Int,
    val title: TextSpec,
    val deeplink: String,
    val backgroundColor: String,
    val imageUrl: String?,
    val overlayImageUrl: String?,
    val userName: String?,
    val subtitle: TextSpec?,
    val subtitleChevron: Boolean = false,
    val impressionEvent: Int?,
    val actionClickEvent: Int?,
    val closeClickEvent: Int?,
    val duration: Int?,
    val isPowerHour: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(triggerPosition)
        dest.writeParcelable(title, flags)
        dest.writeString(deeplink)
        dest.writeString(backgroundColor)
        // Nullable strings are written directly, because writeString accepts null and readString
        // returns it.
        dest.writeString(imageUrl)
        dest.writeString(overlayImageUrl)
        dest.writeString(userName)
        // A null subtitle is stored as a null marker, which is why the reader does not apply !! to
        // it.
        dest.writeParcelable(subtitle, flags)
        dest.writeInt(if (subtitleChevron) 1 else 0)
        // Presence flag first. For example, impressionEvent = 42 writes 1 and then 42, while null
        // writes only 0, and the reader reads a value only after a nonzero flag.
        if (impressionEvent != null) {
            dest.writeInt(1)
            dest.writeInt(impressionEvent)
        } else {
            dest.writeInt(0)
        }
        if (actionClickEvent != null) {
            dest.writeInt(1)
            dest.writeInt(actionClickEvent)
        } else {
            dest.writeInt(0)
        }
        if (closeClickEvent != null) {
            dest.writeInt(1)
            dest.writeInt(closeClickEvent)
        } else {
            dest.writeInt(0)
        }
        if (duration != null) {
            dest.writeInt(1)
            dest.writeInt(duration)
        } else {
            dest.writeInt(0)
        }
        // Must remain the final write, matching the last readInt in createFromParcel.
        dest.writeInt(if (isPowerHour) 1 else 0)
    }

    class SpecCreator : Parcelable.Creator<EngagementRewardToasterSpec> {
        override fun createFromParcel(source: Parcel): EngagementRewardToasterSpec {
            // Kotlin evaluates arguments left to right, so each flag read comes before its value
            // read. The !! checks make a parcel missing title, deeplink or backgroundColor throw.
            return EngagementRewardToasterSpec(
                source.readInt(),
                (source.readParcelable<TextSpec>(EngagementRewardToasterSpec::class.java.classLoader))!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                (source.readParcelable<TextSpec>(EngagementRewardToasterSpec::class.java.classLoader)),
                source.readInt() != 0,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<EngagementRewardToasterSpec?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns a new spec with only isPowerHour changed; the receiver is left as it was.
     */
    fun asPowerHour(): EngagementRewardToasterSpec {
        return copy(isPowerHour = true)
    }

    companion object {
        @JvmField
        val CREATOR = SpecCreator()
    }
}
