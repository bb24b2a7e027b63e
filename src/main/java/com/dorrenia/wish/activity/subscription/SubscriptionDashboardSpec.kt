/*
 * Holds all the pieces of a subscription dashboard screen, most of them optional, and turns them
 * into a Parcel and back. writeToParcel and createFromParcel walk the fields in constructor order.
 * Each nullable nested spec is written as an int flag, followed by that spec's own fields when the
 * flag is 1. Each list is written as a count followed by its items. Changing one side without the
 * other shifts every later read.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

/**
 * A nullable Boolean that defaults to false. The parcel keeps all three states instead of folding
 * null into false.
 */
data class SubscriptionDashboardSpec(
    val didPaymentFail: Boolean? = false,
    val messageSpec: SubscriptionMessageSpec?,
    val headerTitleSpec: TextSpec,
    val progressSpec: SubscriptionProgressSpec?,
    val benefitsSpec: SubscriptionBenefitsSpec?,
    val balanceSpec: SubscriptionBalanceSpec?,
    val manageButtonSpec: SubscriptionOptionButtonSpec?,
    val billingButtonSpec: SubscriptionOptionButtonSpec?,
    val faqButtonSpec: SubscriptionOptionButtonSpec?,
    val termsButtonSpec: SubscriptionOptionButtonSpec?,
    val actionSpec: SubscriptionPaymentFailedActionSpec?,
    val faqItems: List<SubscriptionFaqItemSpec> = emptyList(),
    val termItems: List<SubscriptionTermItemSpec> = emptyList(),
    val manageSpec: SubscriptionManageSpec?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Tri-state encoding: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (didPaymentFail != null) {
            dest.writeInt(1)
            dest.writeInt(if (didPaymentFail) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (messageSpec != null) {
            dest.writeInt(1)
            // Nested specs are written directly with flags 0, so the reader must call the matching
            // CREATOR rather than readParcelable.
            messageSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The header title is the only field here written with writeParcelable and the caller's
        // flags.
        dest.writeParcelable(headerTitleSpec, flags)
        if (progressSpec != null) {
            dest.writeInt(1)
            progressSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (benefitsSpec != null) {
            dest.writeInt(1)
            benefitsSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (balanceSpec != null) {
            dest.writeInt(1)
            balanceSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (manageButtonSpec != null) {
            dest.writeInt(1)
            manageButtonSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (billingButtonSpec != null) {
            dest.writeInt(1)
            billingButtonSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (faqButtonSpec != null) {
            dest.writeInt(1)
            faqButtonSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (termsButtonSpec != null) {
            dest.writeInt(1)
            termsButtonSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (actionSpec != null) {
            dest.writeInt(1)
            actionSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Lists have no presence flag, so an empty list writes just a count of 0.
        dest.writeInt(faqItems.size)
        faqItems.forEach { item ->
            item.writeToParcel(dest, 0)
        }
        dest.writeInt(termItems.size)
        termItems.forEach { item ->
            item.writeToParcel(dest, 0)
        }
        if (manageSpec != null) {
            dest.writeInt(1)
            manageSpec.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionDashboardSpec> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionDashboardSpec(
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            if (parcel.readInt() != 0) {
                SubscriptionMessageSpec.CREATOR.createFromParcel(parcel)
            } else null,
            parcel.readParcelable<TextSpec>(SubscriptionDashboardSpec::class.java.classLoader)!!,
            if (parcel.readInt() != 0) {
                SubscriptionProgressSpec.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                SubscriptionBenefitsSpec.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                SubscriptionBalanceSpec.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                // The four option buttons share one type, so their order (manage, billing, FAQ,
                // terms) is the only thing that tells them apart.
                SubscriptionOptionButtonSpec.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                SubscriptionOptionButtonSpec.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                SubscriptionOptionButtonSpec.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                SubscriptionOptionButtonSpec.CREATOR.createFromParcel(parcel)
            } else null,
            if (parcel.readInt() != 0) {
                SubscriptionPaymentFailedActionSpec.CREATOR.createFromParcel(parcel)
            } else null,
            mutableListOf<SubscriptionFaqItemSpec>().apply {
                var size = parcel.readInt()
                while (size != 0) {
                    add(SubscriptionFaqItemSpec.CREATOR.createFromParcel(parcel))
                    size -= 1
                }
            },
            mutableListOf<SubscriptionTermItemSpec>().apply {
                var size = parcel.readInt()
                while (size != 0) {
                    add(SubscriptionTermItemSpec.CREATOR.createFromParcel(parcel))
                    size -= 1
                }
            },
            if (parcel.readInt() != 0) {
                SubscriptionManageSpec.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionDashboardSpec>(size)
    }
}
