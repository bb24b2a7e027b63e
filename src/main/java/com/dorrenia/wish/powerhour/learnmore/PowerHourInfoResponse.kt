/*
 * Wraps the optional learn-more spec that the power-hour info request returns, parcelled as a
 * presence int followed by the spec's own fields.
 */
package com.dorrenia.wish.powerhour.learnmore

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec

data class PowerHourInfoResponse (
    val learnMoreSpec: EngagementRewardsLearnMoreSpec? = null,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PowerHourInfoResponse> = InfoCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the spec itself
        learnMoreSpec?.let {
            parcel.writeInt(1)
            // The spec is written inline with flags 0, so the reader has to call its CREATOR
            // directly rather than use readParcelable.
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    class InfoCreator : Parcelable.Creator<PowerHourInfoResponse> {
        override fun createFromParcel(source: Parcel): PowerHourInfoResponse {
            return PowerHourInfoResponse(
                learnMoreSpec = if (source.readInt() == 0) null else EngagementRewardsLearnMoreSpec.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PowerHourInfoResponse?> = arrayOfNulls(size)
    }
}
