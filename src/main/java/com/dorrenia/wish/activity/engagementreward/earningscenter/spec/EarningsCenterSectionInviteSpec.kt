package com.dorrenia.wish.activity.engagementreward.earningscenter.spec

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.CountdownTimerSpec
import com.dorrenia.wish.model.TextSpec

/**
 * Earnings center section specifically used for invites.
 * @property title The title at the top of the section.
 * @property buttonSpec The button and action at the bottom of the section.
 * @property inviteButtonDeeplink The button's deeplink.
 * @property inviteButtonNativeShareSpec The button's native share action.
 * @property referralCodeDescription The description of the referral code box.
 * @property referralCodeSpec The text of the referral code box.
 * @property referralCode Referral code for action
 * @property buttonClickEvent The button click tracking event.
 * @property actionTextClickEvent The action text click tracking event.
 * @property codeCopyEvent The code copy tracking event.
 * @property learnMoreSpec The learn more spec contains all learn more information.
 * @property countdownTimerSpec The countdown timer.
 */

data class EarningsCenterSectionInviteSpec(
    val title: TextSpec,
    val buttonSpec: ButtonSpec,
    val inviteButtonDeeplink: String?,
    val inviteButtonNativeShareSpec: NativeShareSpec?,
    val referralCodeDescription: TextSpec,
    val referralCodeSpec: TextSpec,
    val referralCode: String,
    val learnMoreText: TextSpec?,
    val learnMoreSpec: EngagementRewardsLearnMoreSpec?,
    val buttonClickEvent: Int?,
    val actionTextClickEvent: Int?,
    val codeCopyEvent: Int?,
    val countdownTimerSpec: CountdownTimerSpec?,
) : Parcelable {

    /**
     * The write order here defines the wire format that InviteSpecCreator reads back, one field at
     * a time. Reordering either side breaks both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(buttonSpec, flags)
        dest.writeString(inviteButtonDeeplink)
        // Nested specs are written inline without a class name, so a 1/0 presence marker comes
        // first. The reader checks this int before calling NativeShareSpec.CREATOR.
        if (inviteButtonNativeShareSpec != null) {
            dest.writeInt(1)
            inviteButtonNativeShareSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeParcelable(referralCodeDescription, flags)
        dest.writeParcelable(referralCodeSpec, flags)
        dest.writeString(referralCode)
        // learnMoreText uses writeParcelable, which handles null itself, so it gets no presence
        // marker, unlike learnMoreSpec below.
        dest.writeParcelable(learnMoreText, flags)
        if (learnMoreSpec != null) {
            dest.writeInt(1)
            learnMoreSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Nullable Ints cannot go through writeInt directly. The format is a 1 followed by the
        // value, or a lone 0. For example, 42 is written as 1, 42 and null as 0.
        if (buttonClickEvent != null) {
            dest.writeInt(1)
            dest.writeInt(buttonClickEvent)
        } else {
            dest.writeInt(0)
        }
        if (actionTextClickEvent != null) {
            dest.writeInt(1)
            dest.writeInt(actionTextClickEvent)
        } else {
            dest.writeInt(0)
        }
        if (codeCopyEvent != null) {
            dest.writeInt(1)
            dest.writeInt(codeCopyEvent)
        } else {
            dest.writeInt(0)
        }
        dest.writeParcelable(countdownTimerSpec, flags)
    }

    override fun describeContents() = 0

    class InviteSpecCreator : Parcelable.Creator<EarningsCenterSectionInviteSpec> {
        override fun createFromParcel(source: Parcel): EarningsCenterSectionInviteSpec {
            // Reads must match writeToParcel exactly. Fields marked !! throw if the parcel holds
            // null where a required field was expected.
            return EarningsCenterSectionInviteSpec(
                    title = source.readParcelable<TextSpec>(EarningsCenterSectionInviteSpec::class.java.classLoader)!!,
                    buttonSpec = source.readParcelable<ButtonSpec>(EarningsCenterSectionInviteSpec::class.java.classLoader)!!,
                    inviteButtonDeeplink = source.readString(),
                    inviteButtonNativeShareSpec = if (source.readInt() != 0) {
                        // This branch runs only when the preceding marker int was nonzero. It
                        // consumes the nested spec's fields directly from the same parcel.
                        parcelableCreator<NativeShareSpec>().createFromParcel(source)
                    } else null,
                    referralCodeDescription = source.readParcelable<TextSpec>(EarningsCenterSectionInviteSpec::class.java.classLoader)!!,
                    referralCodeSpec = source.readParcelable<TextSpec>(EarningsCenterSectionInviteSpec::class.java.classLoader)!!,
                    referralCode = source.readString()!!,
                    learnMoreText = source.readParcelable<TextSpec>(EarningsCenterSectionInviteSpec::class.java.classLoader),
                    learnMoreSpec = if (source.readInt() != 0) {
                        EngagementRewardsLearnMoreSpec.CREATOR.createFromParcel(source)
                    } else null,
                    buttonClickEvent = if (source.readInt() != 0) {
                        // The value int follows the marker only when the marker was nonzero. A 0
                        // marker consumes just one int.
                        source.readInt()
                    } else null,
                    actionTextClickEvent = if (source.readInt() != 0) {
                        source.readInt()
                    } else null,
                    codeCopyEvent = if (source.readInt() != 0) {
                        source.readInt()
                    } else null,
                    countdownTimerSpec = source.readParcelable<CountdownTimerSpec>(EarningsCenterSectionInviteSpec::class.java.classLoader),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<EarningsCenterSectionInviteSpec>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsCenterSectionInviteSpec> = InviteSpecCreator()
    }
}
