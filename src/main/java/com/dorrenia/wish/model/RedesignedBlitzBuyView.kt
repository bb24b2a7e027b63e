/*
 * Describes the text of a redesigned blitz buy view with an optional nested alert dialog spec, and
 * writes it to a Parcel. The strings use writeString, which keeps null values, while the nested
 * spec is guarded by a 1/0 flag and written inline. The creator mirrors that order field by field,
 * so adding a field means changing both sides at the same position.
 */
package com.dorrenia.wish.model

import android.os.Parcel
import android.os.Parcelable

data class RedesignedBlitzBuyView(val title: String,
                                  val subtitle: String?,
                                  val alertDialogSpec: RedesignedBlitzBuyAlertDialogSpec?,
                                  val timerPretext: String?,
                                  val buttonText: String?,
                                  val automaticApply: String?,
                                  val termsText: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)

        // The flag is needed because the nested spec writes its fields with no marker of its own;
        // when the flag is 0, the reader goes straight to timerPretext.
        val hasAlertDialogSpec = alertDialogSpec != null
        parcel.writeInt(if (hasAlertDialogSpec) 1 else 0)
        alertDialogSpec?.let { it.writeToParcel(parcel, 0) }

        parcel.writeString(timerPretext)
        parcel.writeString(buttonText)
        parcel.writeString(automaticApply)
        parcel.writeString(termsText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedesignedBlitzBuyView> = RedesignedBlitzBuyViewCreator()
    }

    class RedesignedBlitzBuyViewCreator : Parcelable.Creator<RedesignedBlitzBuyView> {
        override fun createFromParcel(parcel: Parcel): RedesignedBlitzBuyView {
            // title is the only non-null field, so a null title in the parcel throws at the !!.
            val title = parcel.readString()!!
            val subTitle = parcel.readString()

            val hasAlertDialogSpec = parcel.readInt() != 0
            val alertDialogSpec: RedesignedBlitzBuyAlertDialogSpec? = if (hasAlertDialogSpec) {
                RedesignedBlitzBuyAlertDialogSpec.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            // These four strings follow the optional spec, so they are read only after the spec
            // has been consumed.
            val timerPretext = parcel.readString()
            val buttonText = parcel.readString()
            val automaticApply = parcel.readString()
            val termsText = parcel.readString()

            return RedesignedBlitzBuyView(title, subTitle, alertDialogSpec, timerPretext, buttonText, automaticApply, termsText)
        }

        override fun newArray(size: Int): Array<RedesignedBlitzBuyView?> {
            return arrayOfNulls(size)
        }
    }
}
