/*
 * Describes a subscription billing screen as a Parcel: optional title, subtitle, cost and
 * per-month texts, a required button, five required texts, an optional placeholder string and a
 * list of term items. writeToParcel and createFromParcel walk the same fixed sequence, so adding,
 * removing or reordering a field means changing both together.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class SubscriptionBillingSpec(
    val titleSpec: TextSpec?,
    val subtitleSpec: TextSpec?,
    val costSpec: TextSpec?,
    val perMonthSpec: TextSpec?,
    val actionButtonSpec: ButtonSpec,
    val changeButtonSpec: TextSpec,
    val termsSpec: TextSpec,
    val tcSpec: TextSpec,
    val paymentDescriptionSpec: TextSpec,
    val placeholder: String?,
    val termItems: List<SubscriptionTermItemSpec>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The first four specs are nullable and may be written as null; the reader keeps them
        // nullable, while the next five reads assert non-null.
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeParcelable(subtitleSpec, flags)
        parcel.writeParcelable(costSpec, flags)
        parcel.writeParcelable(perMonthSpec, flags)
        parcel.writeParcelable(actionButtonSpec, flags)
        parcel.writeParcelable(changeButtonSpec, flags)
        parcel.writeParcelable(termsSpec, flags)
        parcel.writeParcelable(tcSpec, flags)
        parcel.writeParcelable(paymentDescriptionSpec, flags)
        parcel.writeString(placeholder)
        // Term items follow the count with no per-item header, so each item's own writer and its
        // CREATOR must agree on its layout.
        parcel.writeInt(termItems.size)
        termItems.forEach { item ->
            item.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionBillingSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBillingSpec =
            SubscriptionBillingSpec(
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader),
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader),
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader),
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader),
                parcel.readParcelable<ButtonSpec>(SubscriptionBillingSpec::class.java.classLoader)!!,
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader)!!,
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader)!!,
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader)!!,
                parcel.readParcelable<TextSpec>(SubscriptionBillingSpec::class.java.classLoader)!!,
                parcel.readString(),
                (1..parcel.readInt()).map {
                    SubscriptionTermItemSpec.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<SubscriptionBillingSpec?> = arrayOfNulls(size)
    }
}
