package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

/**
 * Earnings center section specifically used for referrals.
 * @property title The title at the top of the section.
 * @property subtitle The subtitle explaining the referral section.
 * @property referralTextHint The hint text for the edit text box.
 * @property applyButtonSpec The button spec that represents the action.
 * @property buttonClickEvent The tracking click event for this action.
 */
data class EarningsCenterSectionReferralSpec(
    val title: TextSpec,
    val subtitle: TextSpec,
    val referralTextHint: String,
    val applyButtonSpec: ButtonSpec,
    val buttonClickEvent: Int?,
) : Parcelable {

    /**
     * The write order must mirror ReferralSpecCreator: title, subtitle, hint, button, then the
     * optional click event.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(subtitle, flags)
        dest.writeString(referralTextHint)
        dest.writeParcelable(applyButtonSpec, flags)
        // The inner writeInt(1) runs while the outer argument is being evaluated, so the marker
        // lands before the value. A non-null 7 is written as 1, 7 and null as a single 0. A
        // non-null 0 is still written as 1, 0 because only null reaches the elvis.
        dest.writeInt(buttonClickEvent.takeIf { it != null }?.let {
            dest.writeInt(1)
            it
        } ?: 0)
    }

    override fun describeContents() = 0

    class ReferralSpecCreator : Parcelable.Creator<EarningsCenterSectionReferralSpec> {
        override fun createFromParcel(source: Parcel): EarningsCenterSectionReferralSpec {
            return EarningsCenterSectionReferralSpec(
                title = source.readParcelable<TextSpec>(EarningsCenterSectionReferralSpec::class.java.classLoader)!!,
                subtitle = source.readParcelable<TextSpec>(EarningsCenterSectionReferralSpec::class.java.classLoader)!!,
                referralTextHint = source.readString()!!,
                applyButtonSpec = source.readParcelable<ButtonSpec>(EarningsCenterSectionReferralSpec::class.java.classLoader)!!,
                buttonClickEvent = if (source.readInt() != 0) {
                    source.readInt()
                } else null,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<EarningsCenterSectionReferralSpec>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsCenterSectionReferralSpec> = ReferralSpecCreator()
    }
}
