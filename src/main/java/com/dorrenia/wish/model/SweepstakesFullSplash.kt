/*
 * Holds the content of a sweepstakes splash screen (text specs, a button, footer links, a prize
 * list and optional nested specs) and turns it into a hand-built Parcel layout and back.
 * writeToParcel and createFromParcel must walk the fields in the same order. Nullable TextSpec
 * fields go through writeParcelable, which stores null by itself. The prize list is preceded by a
 * count, and each optional nested spec is preceded by a 1/0 flag. selectedPrizeId is the one var,
 * so the value it holds when writing happens is the one that is parcelled.
 */
package com.dorrenia.wish.model

import com.dorrenia.wish.dialog.multibutton.ButtonSpec

import android.os.Parcel
import android.os.Parcelable

data class SweepstakesFullSplash(
    val titleSpec: TextSpec,
    val subtitleSpec: TextSpec,
    val subtitleWinnerSpec: TextSpec?,
    val subtitleTermsSpec: TextSpec?,
    val prizeAmountSpec: TextSpec,
    val prizeTypeSpec: TextSpec,
    val prizeSelectionSpec: TextSpec?,
    val descriptionSpec: TextSpec?,
    val expiryTextSpec: TextSpec,
    val expiry: String,
    val buttonSpec: ButtonSpec,
    val footerTextSpec: TextSpec,
    val footerFormDeeplinkText: String,
    val footerFormDeeplink: String,
    val footerOfficialRulesFooterDeeplinkText: String,
    val footerOfficialRulesFooterDeeplink: String,
    var selectedPrizeId: String?,
    val prizes: List<SweepstakesPrizeSpec> = emptyList(),
    val confirmationDialogSpec: SweepstakesDialogSpec?,
    val headerAnimationUrl: String?,
    val headerImageUrl: String?,
    val extraDiscSpec: SweepstakesExtraDiscountSpec?,
    val shouldShowPrizeButtons: Boolean = true
): Parcelable {
    override fun describeContents() = 0
    /**
     * The order of writes here is the wire format: inserting or reordering a field without
     * matching createFromParcel shifts every later read.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeParcelable(titleSpec, flags)
        output.writeParcelable(subtitleSpec, flags)
        output.writeParcelable(subtitleWinnerSpec, flags)
        output.writeParcelable(subtitleTermsSpec, flags)
        output.writeParcelable(prizeAmountSpec, flags)
        output.writeParcelable(prizeTypeSpec, flags)
        output.writeParcelable(prizeSelectionSpec, flags)
        output.writeParcelable(descriptionSpec, flags)
        output.writeParcelable(expiryTextSpec, flags)
        output.writeString(expiry)
        output.writeParcelable(buttonSpec, flags)
        output.writeParcelable(footerTextSpec, flags)
        output.writeString(footerFormDeeplinkText)
        output.writeString(footerFormDeeplink)
        output.writeString(footerOfficialRulesFooterDeeplinkText)
        output.writeString(footerOfficialRulesFooterDeeplink)
        output.writeString(selectedPrizeId)
        // The count lets the reader size its loop: three prizes write 3 followed by three prize
        // bodies, and an empty list writes only 0.
        output.writeInt(prizes.size)
        // Prizes are written through their own writeToParcel rather than writeParcelable, so no
        // class name comes before them and the reader must call SweepstakesPrizeSpec.CREATOR
        // directly; flags is not passed on, 0 is.
        prizes.forEach { it.writeToParcel(output, 0) }
        // The body is written directly, so it cannot encode null itself; the 1/0 marker tells the
        // reader whether a dialog spec follows.
        if (confirmationDialogSpec != null) {
            output.writeInt(1)
            confirmationDialogSpec.writeToParcel(output, 0)
        } else {
            output.writeInt(0)
        }
        output.writeString(headerAnimationUrl)
        output.writeString(headerImageUrl)
        // Uses the same presence marker scheme as confirmationDialogSpec.
        if (extraDiscSpec != null) {
            output.writeInt(1)
            extraDiscSpec.writeToParcel(output, 0)
        } else {
            output.writeInt(0)
        }
        // The boolean is stored as an int, 1 for true and 0 for false.
        output.writeInt(if (shouldShowPrizeButtons) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SweepstakesFullSplash> {
        override fun createFromParcel(input: Parcel): SweepstakesFullSplash {
            // This class's loader is passed to every readParcelable call so the TextSpec and
            // ButtonSpec entries can be resolved.
            val classLoader = SweepstakesFullSplash::class.java.classLoader
            // Required specs are asserted with !!, so a null in their slot throws
            // NullPointerException instead of building a partial splash.
            val titleSpec = input.readParcelable<TextSpec>(classLoader)!!
            val subtitleSpec = input.readParcelable<TextSpec>(classLoader)!!
            val subtitleWinnerSpec = input.readParcelable<TextSpec>(classLoader)
            val subtitleTermsSpec = input.readParcelable<TextSpec>(classLoader)
            val prizeAmountSpec = input.readParcelable<TextSpec>(classLoader)!!
            val prizeTypeSpec = input.readParcelable<TextSpec>(classLoader)!!
            val prizeSelectionSpec = input.readParcelable<TextSpec>(classLoader)
            val descriptionSpec = input.readParcelable<TextSpec>(classLoader)
            val expiryTextSpec = input.readParcelable<TextSpec>(classLoader)!!
            val expiry = input.readString()!!
            val buttonSpec = input.readParcelable<ButtonSpec>(classLoader)!!
            val footerTextSpec = input.readParcelable<TextSpec>(classLoader)!!
            val footerFormDeeplinkText = input.readString()!!
            val footerFormDeeplink = input.readString()!!
            val footerOfficialRulesFooterDeeplinkText = input.readString()!!
            val footerOfficialRulesFooterDeeplink = input.readString()!!
            val selectedPrizeId = input.readString()
            // numPrizes sets both the loop bound and the initial list capacity, so it must match
            // the count written in writeToParcel.
            val numPrizes = input.readInt()
            val prizes = ArrayList<SweepstakesPrizeSpec>(numPrizes)
            for (i in 0 until numPrizes) {
                prizes += SweepstakesPrizeSpec.CREATOR.createFromParcel(input)
            }
            // Any nonzero marker means a dialog spec body follows. Zero means nothing was written,
            // and the next value is headerAnimationUrl.
            val confirmationDialogSpec = if (input.readInt() != 0) {
                SweepstakesDialogSpec.CREATOR.createFromParcel(input)
            } else {
                null
            }
            val headerAnimationUrl = input.readString()
            val headerImageUrl = input.readString()
            val extraDiscSpec = if (input.readInt() != 0) {
                SweepstakesExtraDiscountSpec.CREATOR.createFromParcel(input)
            } else {
                null
            }
            // Any nonzero int reads as true.
            val shouldShowPrizeButtons = input.readInt() != 0

            // Arguments are positional and must follow constructor parameter order; prizes and
            // shouldShowPrizeButtons are always passed, so their defaults never apply here.
            return SweepstakesFullSplash(
                titleSpec, subtitleSpec, subtitleWinnerSpec, subtitleTermsSpec, prizeAmountSpec,
                prizeTypeSpec, prizeSelectionSpec, descriptionSpec, expiryTextSpec, expiry,
                buttonSpec, footerTextSpec, footerFormDeeplinkText, footerFormDeeplink,
                footerOfficialRulesFooterDeeplinkText, footerOfficialRulesFooterDeeplink,
                selectedPrizeId, prizes, confirmationDialogSpec, headerAnimationUrl,
                headerImageUrl, extraDiscSpec, shouldShowPrizeButtons,
            )
        }

        override fun newArray(size: Int): Array<SweepstakesFullSplash?> {
            return arrayOfNulls(size)
        }
    }
}
