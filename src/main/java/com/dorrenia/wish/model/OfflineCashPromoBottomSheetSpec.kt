/*
 * Bundles the eight text specs of a promo bottom sheet into one parcelable value: a title, three
 * bullets and a footer. Each spec is written with writeParcelable and read back with
 * readParcelable, one after another in declaration order. The two methods must therefore list the
 * fields identically.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class OfflineCashPromoBottomSheetSpec(
    val title: TextSpec,
    val bullet1Title: TextSpec,
    val bullet1Body: TextSpec,
    val bullet2Title: TextSpec,
    val bullet2Body1: TextSpec,
    val bullet2Body2: TextSpec,
    val bullet3: TextSpec,
    val footer: TextSpec
) : Parcelable {
    class OfflineCashPromoBottomSheetSpecCreator :
        Parcelable.Creator<OfflineCashPromoBottomSheetSpec> {
        /**
         * Constructor arguments are positional: the n-th readParcelable fills the n-th property
         * and must match the n-th write in writeToParcel. All eight are TextSpec, so swapping two
         * lines would swap two texts without any error.
         */
        override fun createFromParcel(source: Parcel) = OfflineCashPromoBottomSheetSpec(
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader),
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader),
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader),
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader),
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader),
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader),
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader),
            source.readParcelable(OfflineCashPromoBottomSheetSpec::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<OfflineCashPromoBottomSheetSpec?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order is title, bullet1Title, bullet1Body, bullet2Title, bullet2Body1,
     * bullet2Body2, bullet3, footer. createFromParcel assumes exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(title, flags)
        dest.writeParcelable(bullet1Title, flags)
        dest.writeParcelable(bullet1Body, flags)
        dest.writeParcelable(bullet2Title, flags)
        dest.writeParcelable(bullet2Body1, flags)
        dest.writeParcelable(bullet2Body2, flags)
        dest.writeParcelable(bullet3, flags)
        dest.writeParcelable(footer, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfflineCashPromoBottomSheetSpec> =
            OfflineCashPromoBottomSheetSpecCreator()
    }
}
