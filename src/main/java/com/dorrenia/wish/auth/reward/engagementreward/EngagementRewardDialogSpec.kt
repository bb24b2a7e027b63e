/*
 * Carries everything the engagement-reward modal displays and logs, and is passed between
 * components through a Parcel. writeToParcel and SpecCreator.createFromParcel define a
 * hand-written layout, and they must read and write the fields in the same order, or every later
 * field is misread. Nullable values that are not themselves Parcelable get an int presence flag
 * written first: 1 is followed by the value, and 0 means null.
 */
package com.dorrenia.wish.auth.reward.engagementreward

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class EngagementRewardDialogSpec(
    val imageUrl: String?,
    val caption: TextSpec?,
    val title: TextSpec?,
    val body: TextSpec?,
    val actionButton: ButtonSpec?,
    val cancelButton: ButtonSpec?,
    val actionDeeplink: String?,
    val learnMoreSpec: EngagementRewardsLearnMoreSpec?,
    val impressionEvent: Int?,
    val actionClickEvent: Int?,
    val closeClickEvent: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(imageUrl)
            writeParcelable(caption, flags)
            writeParcelable(title, flags)
            writeParcelable(body, flags)
            writeParcelable(actionButton, flags)
            writeParcelable(cancelButton, flags)
            writeString(actionDeeplink)
            // learnMoreSpec is written inline through its own writeToParcel instead of
            // writeParcelable, so the reader has to call its CREATOR directly rather than
            // readParcelable.
            if (learnMoreSpec != null) {
                writeInt(1)
                learnMoreSpec.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // Example: with impressionEvent null, actionClickEvent 7 and closeClickEvent 3, the
            // tail of the parcel is 0, 1, 7, 1, 3.
            if (impressionEvent != null) {
                writeInt(1)
                writeInt(impressionEvent)
            } else {
                writeInt(0)
            }
            if (actionClickEvent != null) {
                writeInt(1)
                writeInt(actionClickEvent)
            } else {
                writeInt(0)
            }
            if (closeClickEvent != null) {
                writeInt(1)
                writeInt(closeClickEvent)
            } else {
                writeInt(0)
            }
        }
    }

    class SpecCreator : Parcelable.Creator<EngagementRewardDialogSpec> {
        /**
         * The arguments are read in the same order that writeToParcel wrote them. Each
         * readParcelable uses this class's class loader to resolve the nested TextSpec and
         * ButtonSpec types.
         */
        override fun createFromParcel(parcel: Parcel): EngagementRewardDialogSpec {
            return EngagementRewardDialogSpec(
                parcel.readString(),
                parcel.readParcelable(EngagementRewardDialogSpec::class.java.classLoader),
                parcel.readParcelable(EngagementRewardDialogSpec::class.java.classLoader),
                parcel.readParcelable(EngagementRewardDialogSpec::class.java.classLoader),
                parcel.readParcelable(EngagementRewardDialogSpec::class.java.classLoader),
                parcel.readParcelable(EngagementRewardDialogSpec::class.java.classLoader),
                parcel.readString(),
                parcel.let {
                    // Any nonzero flag counts as present, and only then is the following data
                    // consumed. A zero flag consumes nothing more.
                    if (it.readInt() != 0) {
                        EngagementRewardsLearnMoreSpec.CREATOR.createFromParcel(it)
                    } else null
                },
                parcel.let {
                    if (it.readInt() != 0) {
                        it.readInt()
                    } else null
                },
                parcel.let {
                    if (it.readInt() != 0) {
                        it.readInt()
                    } else null
                },
                parcel.let {
                    if (it.readInt() != 0) {
                        it.readInt()
                    } else null
                },
            )
        }

        /**
         * Required by Parcelable.Creator: it returns an array of the requested size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<EngagementRewardDialogSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EngagementRewardDialogSpec> = SpecCreator()
    }
}
