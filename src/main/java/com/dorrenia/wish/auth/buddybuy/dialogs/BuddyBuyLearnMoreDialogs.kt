/*
 * Opens a bottom sheet whose centered header is the spec's title and whose body is the spec's
 * content turned into a text view; the sheet is shown as soon as it is configured.
 */
package com.dorrenia.wish.auth.buddybuy.dialogs

import android.content.Context
import com.dorrenia.wish.model.BuddyBuyLearnMoreDialogSpec
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet
import com.dorrenia.wish.util.toTextView

object BuddyBuyLearnMoreDialogs {
    @JvmStatic
    fun show(context: Context, buddyBuyLearnMoreDialogSpec: BuddyBuyLearnMoreDialogSpec) {
        WishBottomSheet.create(context).apply {
            setHeaderCentered(buddyBuyLearnMoreDialogSpec.title)
            setBodyView(buddyBuyLearnMoreDialogSpec.content.toTextView(context))
            show()
        }
    }
}
