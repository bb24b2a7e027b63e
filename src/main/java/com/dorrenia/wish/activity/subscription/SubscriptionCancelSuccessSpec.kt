/*
 * Carries the texts and the button for a subscription-cancel success screen and flattens them into
 * an Android Parcel. writeToParcel and createFromParcel must visit the four fields in the same
 * order, because a Parcel stores no field names.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class SubscriptionCancelSuccessSpec(
    val headerTitleSpec: TextSpec,
    val contentTitleSpec: TextSpec?,
    val contentSubtitleSpec: TextSpec?,
    val actionButtonSpec: ButtonSpec
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(headerTitleSpec, flags)
        // The two content texts may be null. writeParcelable records that, and readParcelable
        // hands back null for them.
        dest.writeParcelable(contentTitleSpec, flags)
        dest.writeParcelable(contentSubtitleSpec, flags)
        dest.writeParcelable(actionButtonSpec, flags)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCancelSuccessSpec> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionCancelSuccessSpec(
            parcel.readParcelable<TextSpec>(SubscriptionCancelSuccessSpec::class.java.classLoader)!!,
            parcel.readParcelable(SubscriptionCancelSuccessSpec::class.java.classLoader),
            parcel.readParcelable(SubscriptionCancelSuccessSpec::class.java.classLoader),
            parcel.readParcelable<ButtonSpec>(SubscriptionCancelSuccessSpec::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionCancelSuccessSpec>(size)
    }
}
