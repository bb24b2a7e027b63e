/*
 * Carries the content of a subscription splash screen, with optional header texts, required button
 * and text specs, and three item lists, across a Parcel. writeToParcel and the creator must handle
 * the fields in exactly the same order. Each list is written as its size followed by its items,
 * and the reader rebuilds it by reading that count and calling the item's CREATOR once per item.
 * Nullable header specs go through writeParcelable and may come back null, while the non-null
 * fields are forced with !! on read.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class SubscriptionSplashSpec(
    val headerTitleSpec: TextSpec?,
    val headerSubtitleSpec: TextSpec?,
    val headerCaptionSpec: TextSpec?,
    val infoItems: List<SubscriptionInfoItemSpec>,
    val actionButtonSpec: ButtonSpec,
    val termsSpec: TextSpec,
    val faqSpec: TextSpec,
    val tcSpec: TextSpec,
    val faqItems: List<SubscriptionFaqItemSpec>,
    val termItems: List<SubscriptionTermItemSpec>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(headerTitleSpec, flags)
        dest.writeParcelable(headerSubtitleSpec, flags)
        dest.writeParcelable(headerCaptionSpec, flags)
        dest.writeInt(infoItems.size)
        // Items are written directly, without the class header that writeParcelable adds, so the
        // reader has to call the item type's CREATOR directly instead of readParcelable.
        infoItems.forEach { it.writeToParcel(dest, 0) }
        dest.writeParcelable(actionButtonSpec, flags)
        dest.writeParcelable(termsSpec, flags)
        dest.writeParcelable(faqSpec, flags)
        dest.writeParcelable(tcSpec, flags)
        // The counts are written just before their lists, so an empty list writes 0 and reads back
        // as an empty list.
        dest.writeInt(faqItems.size)
        faqItems.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(termItems.size)
        termItems.forEach { it.writeToParcel(dest, 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionSplashSpec> = SubscriptionSplashSpecCreator()
    }

    class SubscriptionSplashSpecCreator : Parcelable.Creator<SubscriptionSplashSpec> {
        override fun createFromParcel(source: Parcel) = SubscriptionSplashSpec(
            headerTitleSpec = source.readParcelable(SubscriptionSplashSpec::class.java.classLoader),
            headerSubtitleSpec = source.readParcelable(SubscriptionSplashSpec::class.java.classLoader),
            headerCaptionSpec = source.readParcelable(SubscriptionSplashSpec::class.java.classLoader),
            infoItems = (0 until source.readInt()).map {
                SubscriptionInfoItemSpec.CREATOR.createFromParcel(source)
            },
            actionButtonSpec = source.readParcelable(SubscriptionSplashSpec::class.java.classLoader)!!,
            termsSpec = source.readParcelable(SubscriptionSplashSpec::class.java.classLoader)!!,
            faqSpec = source.readParcelable(SubscriptionSplashSpec::class.java.classLoader)!!,
            tcSpec = source.readParcelable(SubscriptionSplashSpec::class.java.classLoader)!!,
            faqItems = (0 until source.readInt()).map {
                SubscriptionFaqItemSpec.CREATOR.createFromParcel(source)
            },
            termItems = (0 until source.readInt()).map {
                SubscriptionTermItemSpec.CREATOR.createFromParcel(source)
            },
        )

        override fun newArray(size: Int): Array<SubscriptionSplashSpec?> = arrayOfNulls(size)
    }
}
