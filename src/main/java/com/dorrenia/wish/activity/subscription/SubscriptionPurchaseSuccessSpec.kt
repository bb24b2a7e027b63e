/*
 * Carries five required fields, four text specs followed by one button spec, through a Parcel,
 * using writeParcelable for each and reading them back in the same order.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class SubscriptionPurchaseSuccessSpec(
    val headerTitleSpec: TextSpec,
    val contentTitleSpec: TextSpec,
    val contentSubtitleSpec: TextSpec,
    val emailSpec: TextSpec,
    val actionButtonSpec: ButtonSpec
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The field order is header title, content title, content subtitle, email, button;
     * createFromParcel relies on this exact order because the parcel stores no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(headerTitleSpec, flags)
            writeParcelable(contentTitleSpec, flags)
            writeParcelable(contentSubtitleSpec, flags)
            writeParcelable(emailSpec, flags)
            writeParcelable(actionButtonSpec, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPurchaseSuccessSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPurchaseSuccessSpec {
            // Each read uses this class's loader and asserts non-null, so a parcel with any null
            // entry throws rather than producing a partial object.
            return SubscriptionPurchaseSuccessSpec(
                parcel.readParcelable(SubscriptionPurchaseSuccessSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPurchaseSuccessSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPurchaseSuccessSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPurchaseSuccessSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPurchaseSuccessSpec::class.java.classLoader)!!
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<out SubscriptionPurchaseSuccessSpec?> = arrayOfNulls(size)
    }
}
