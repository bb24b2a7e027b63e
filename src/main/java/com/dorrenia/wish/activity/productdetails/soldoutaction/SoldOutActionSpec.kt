/*
 * Holds what a sold-out product page should do: a navigation type, an optional deeplink, three
 * optional nested specs and two event ids. It writes these to a Parcel and reads them back by
 * hand. The Parcel is read back in the order it was written, so writeToParcel and
 * SoldOutActionSpecCreator.createFromParcel must list the fields in the same order.
 */
package com.dorrenia.wish.activity.productdetails.soldoutaction

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SoldOutActionSpec(
    val navigationType: Int,
    val deeplink: String?,
    val soldOutBannerSpec: SoldOutBannerSpec?,
    val incentiveBottomSheetSpec: SoldOutIncentiveBottomSheetSpec?,
    val replaceRelatedRowHeaderSpec: SoldOutReplaceRelatedRowHeaderSpec?,
    val landingPageImpressionEvent: Int = -1,
    val productClickEvent: Int = -1,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable nested spec is written as a presence flag, 1 or 0, and its own fields follow
     * only when the flag is 1. The reader checks the same flag before it hands the Parcel to that
     * spec's creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(navigationType)
        out.writeString(deeplink)
        soldOutBannerSpec?.let {
            out.writeInt(1)
            it.writeToParcel(out, 0)
        } ?: out.writeInt(0)
        incentiveBottomSheetSpec?.let {
            out.writeInt(1)
            it.writeToParcel(out, 0)
        } ?: out.writeInt(0)
        replaceRelatedRowHeaderSpec?.let {
            out.writeInt(1)
            it.writeToParcel(out, 0)
        } ?: out.writeInt(0)
        // The event ids default to -1 when not given. That -1 is written and read back like any
        // other value, so it survives a round trip unchanged.
        out.writeInt(landingPageImpressionEvent)
        out.writeInt(productClickEvent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoldOutActionSpec> = SoldOutActionSpecCreator()
    }

    class SoldOutActionSpecCreator : Parcelable.Creator<SoldOutActionSpec> {
        override fun createFromParcel(input: Parcel): SoldOutActionSpec {
            return SoldOutActionSpec(
                input.readInt(),
                input.readString(),
                if (input.readInt() != 0) {
                    SoldOutBannerSpec.CREATOR.createFromParcel(input)
                } else {
                    null
                },
                if (input.readInt() != 0) {
                    // The bottom sheet spec uses @Parcelize, so its creator comes from
                    // parcelableCreator instead of a hand-written CREATOR field.
                    parcelableCreator<SoldOutIncentiveBottomSheetSpec>().createFromParcel(input)
                } else {
                    null
                },
                if (input.readInt() != 0) {
                    SoldOutReplaceRelatedRowHeaderSpec.CREATOR.createFromParcel(input)
                } else {
                    null
                },
                input.readInt(),
                input.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SoldOutActionSpec?> {
            return arrayOfNulls(size)
        }
    }
}
