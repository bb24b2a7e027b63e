/*
 * Writes four text specs, a button spec and a deeplink string into a Parcel and reads them back by
 * position in the same order. Every Parcelable field goes through writeParcelable with the
 * caller's flags, and the reader asserts each one non-null.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class SubscriptionPaymentFailedActionSpec(
    val actionTitleSpec: TextSpec,
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec,
    val descriptionSpec: TextSpec,
    val actionButtonSpec: ButtonSpec,
    val deeplink: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order actionTitle, title, subtitle, description, button, deeplink is the parcel layout;
     * reordering it here without the same change in createFromParcel would hand values to the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(actionTitleSpec, flags)
            writeParcelable(titleSpec, flags)
            writeParcelable(subtitleSpec, flags)
            writeParcelable(descriptionSpec, flags)
            writeParcelable(actionButtonSpec, flags)
            // The deeplink is written last as a plain string, so it is read after all five
            // Parcelables.
            writeString(deeplink)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPaymentFailedActionSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPaymentFailedActionSpec {
            // All five readParcelable calls share this class's loader to resolve TextSpec and
            // ButtonSpec; a null stored for any of them makes the matching !! throw.
            return SubscriptionPaymentFailedActionSpec(
                parcel.readParcelable(SubscriptionPaymentFailedActionSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPaymentFailedActionSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPaymentFailedActionSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPaymentFailedActionSpec::class.java.classLoader)!!,
                parcel.readParcelable(SubscriptionPaymentFailedActionSpec::class.java.classLoader)!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out SubscriptionPaymentFailedActionSpec?> = arrayOfNulls(size)
    }
}
