package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

/**
 * Earnings center section specifically used for the summary.
 * @property title The title at the top of the section.
 * @property balance Your balance amount (ex. $45.00).
 * @property buttonSpec The button and action at the bottom of the section.
 * @property feedTitle The text explaining the section below.
 * @property cashOutEnabled If this amount is eligible for cash out.
 * @property buttonClickEvent The button click tracking event.
 * @property infoSpec The info item's specification.
 */

data class EarningsCenterSectionSummarySpec(
    val title: TextSpec,
    val balance: TextSpec,
    val buttonSpec: ButtonSpec,
    val feedTitle: TextSpec?,
    val cashOutEnabled: Boolean,
    val buttonClickEvent: Int?,
    val infoSpec: EarningsCenterSummaryInfoSpec?,
) : Parcelable {

    /**
     * The field order must match SummarySpecCreator exactly. Only feedTitle, buttonClickEvent and
     * infoSpec may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(balance, flags)
        dest.writeParcelable(buttonSpec, flags)
        dest.writeParcelable(feedTitle, flags)
        // cashOutEnabled is stored as 1 or 0 and read back as "nonzero is true".
        dest.writeInt(if (cashOutEnabled) 1 else 0)
        // The optional Int is encoded as a presence marker plus the value, or a lone 0 when
        // absent.
        if (buttonClickEvent != null) {
            dest.writeInt(1)
            dest.writeInt(buttonClickEvent)
        } else {
            dest.writeInt(0)
        }
        // The info spec is written inline with flags 0 and no class name, so the reader calls
        // its creator directly after checking this marker.
        if (infoSpec != null) {
            dest.writeInt(1)
            infoSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    class SummarySpecCreator : Parcelable.Creator<EarningsCenterSectionSummarySpec> {
        override fun createFromParcel(source: Parcel): EarningsCenterSectionSummarySpec {
            // Each marker read decides whether the next read is the value or the following field,
            // so these expressions must be evaluated in this order.
            return EarningsCenterSectionSummarySpec(
                title = source.readParcelable<TextSpec>(EarningsCenterSectionSummarySpec::class.java.classLoader)!!,
                balance = source.readParcelable<TextSpec>(EarningsCenterSectionSummarySpec::class.java.classLoader)!!,
                buttonSpec = source.readParcelable<ButtonSpec>(EarningsCenterSectionSummarySpec::class.java.classLoader)!!,
                feedTitle = source.readParcelable<TextSpec>(EarningsCenterSectionSummarySpec::class.java.classLoader),
                cashOutEnabled = source.readInt() != 0,
                buttonClickEvent = if (source.readInt() != 0) source.readInt() else null,
                infoSpec = if (source.readInt() != 0) parcelableCreator<EarningsCenterSummaryInfoSpec>().createFromParcel(source) else null,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<EarningsCenterSectionSummarySpec>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsCenterSectionSummarySpec> = SummarySpecCreator()
    }
}
