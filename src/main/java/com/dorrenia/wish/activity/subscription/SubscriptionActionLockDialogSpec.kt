/*
 * Carries the title, optional subtitles, action button and splash spec of a subscription lock
 * dialog through a Parcel, so it can travel in a Bundle or Intent. createFromParcel must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.dialog.multibutton.ButtonSpec
import com.dorrenia.wish.model.TextSpec

data class SubscriptionActionLockDialogSpec(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec?,
    val subtitleBoldSpec: TextSpec?,
    val actionButtonSpec: ButtonSpec,
    val splashSpec: SubscriptionSplashSpec
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Title and button are required, but both subtitles may be null; writeParcelable records a
     * null marker, and readParcelable turns it back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(titleSpec, flags)
        parcel.writeParcelable(subtitleSpec, flags)
        parcel.writeParcelable(subtitleBoldSpec, flags)
        parcel.writeParcelable(actionButtonSpec, flags)
        // The splash spec is written inline with no class header, so the reader must call its
        // CREATOR directly instead of readParcelable.
        splashSpec.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionActionLockDialogSpec> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionActionLockDialogSpec(
            parcel.readParcelable<TextSpec>(SubscriptionActionLockDialogSpec::class.java.classLoader)!!,
            parcel.readParcelable<TextSpec>(SubscriptionActionLockDialogSpec::class.java.classLoader),
            parcel.readParcelable<TextSpec>(SubscriptionActionLockDialogSpec::class.java.classLoader),
            parcel.readParcelable<ButtonSpec>(SubscriptionActionLockDialogSpec::class.java.classLoader)!!,
            SubscriptionSplashSpec.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SubscriptionActionLockDialogSpec?> {
            return arrayOfNulls(size)
        }
    }
}
