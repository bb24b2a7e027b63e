/*
 * Packs a title text spec, a subscribed flag and an optional splash spec into a Parcel and reads
 * them back in the same order. The title goes through writeParcelable, while the splash spec is
 * written inline behind an int presence marker.
 */
package com.dorrenia.wish.activity.subscription

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.model.TextSpec

data class SubscriptionMenuSpec(
    val titleSpec: TextSpec,
    val isSubscribed: Boolean,
    val splashSpec: SubscriptionSplashSpec?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(titleSpec, flags)
            // The boolean travels as an int, 1 for true and 0 for false; the reader treats any
            // non-zero value as true.
            writeInt(if (isSubscribed) 1 else 0)
            // A 1 marker is followed by the splash fields, while a 0 marker stands alone, so the
            // reader checks it before calling the splash CREATOR.
            if (splashSpec != null) {
                writeInt(1)
                splashSpec.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionMenuSpec> {
        override fun createFromParcel(parcel: Parcel): SubscriptionMenuSpec {
            return SubscriptionMenuSpec(
                parcel.readParcelable(SubscriptionMenuSpec::class.java.classLoader)!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) SubscriptionSplashSpec.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<out SubscriptionMenuSpec?> = arrayOfNulls(size)
    }
}
