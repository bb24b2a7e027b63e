/*
 * Holds the content of a subscription-cancellation bottom sheet and serializes it to a Parcel.
 * Nullable strings and TextSpec fields rely on the Parcel's own null handling, while the
 * subscription and the action type each get an explicit 1 or 0 presence flag before their payload.
 * The creator mirrors every write in order, so adding or moving a field requires matching edits in
 * both places.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable
import com.dorrenia.wish.util2.EnumUtils.IntValued

data class WishSaverCancellationBottomSheetSpec constructor(
        val headerText: String,
        val subtitleText: String?,
        val descriptionText: String?,
        val upcomingTitle: String?,
        val actionTextTop: TextSpec?,
        val actionTextBottom: TextSpec?,
        val subscription: WishSaverSubscription?,
        val actionType: CancellationActionType?,
        val cancellationReasons: List<WishSaverCancellationReason> = emptyList(),
        val cancellable: Boolean = false,
        val shouldReload: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(headerText)
            writeString(subtitleText)
            writeString(descriptionText)
            writeString(upcomingTitle)
            // writeParcelable also records null, so readParcelable returns null for an absent
            // TextSpec.
            writeParcelable(actionTextTop, flags)
            writeParcelable(actionTextBottom, flags)
            // Flag 1 is followed by the inline subscription record, while flag 0 stands alone and
            // tells the reader to skip the payload.
            if (subscription != null) {
                writeInt(1)
                subscription.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }

            // For example, a null subscription with action CANCEL writes 0, then 1, then "CANCEL".
            if (actionType != null) {
                writeInt(1)
                writeString(actionType.name)
            } else {
                writeInt(0)
            }

            // The reasons list is prefixed by its size, and an empty list writes 0 and reads back
            // as an empty list.
            writeInt(cancellationReasons.size)
            cancellationReasons.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeInt(if (cancellable) 1 else 0)
            writeInt(if (shouldReload) 1 else 0)
        }
    }

    override fun describeContents() = 0

    enum class CancellationActionType(override val value: Int) : IntValued {
        CONFIRMATION(1), CANCEL(2), CANCEL_REASON(3);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishSaverCancellationBottomSheetSpec> = WishSaverCancellationBottomSheetSpecCreator()
    }

    class WishSaverCancellationBottomSheetSpecCreator : Parcelable.Creator<WishSaverCancellationBottomSheetSpec> {
        override fun newArray(size: Int): Array<WishSaverCancellationBottomSheetSpec?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): WishSaverCancellationBottomSheetSpec {
            return WishSaverCancellationBottomSheetSpec(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(WishSaverCancellationBottomSheetSpec::class.java.classLoader),
                    parcel.readParcelable(WishSaverCancellationBottomSheetSpec::class.java.classLoader),
                    if (parcel.readInt() != 0) WishSaverSubscription.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) CancellationActionType.valueOf(parcel.readString()!!) else null,
                    mutableListOf<WishSaverCancellationReason>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(WishSaverCancellationReason.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }
    }
}
