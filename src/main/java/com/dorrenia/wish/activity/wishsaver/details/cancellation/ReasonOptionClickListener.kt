/*
 * On tap, records its reason as the sheet's selectedOption, replacing any earlier choice. The
 * sheet sends that value when the cancel-reason button is pressed.
 */
package com.dorrenia.wish.activity.wishsaver.details.cancellation

import android.view.View
import com.dorrenia.wish.model.WishSaverCancellationReason

class ReasonOptionClickListener(
    private val reason: WishSaverCancellationReason,
    private val sheet: WishSaverCancellationSheet,
) : View.OnClickListener {

    override fun onClick(view: View) {
        sheet.selectedOption = reason
    }
}
