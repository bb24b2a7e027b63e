/*
 * Function object that shows any View passed to it, through ViewUtils.show.
 */
package com.dorrenia.wish.activity.browse

import android.view.View
import com.dorrenia.wish.util.ViewUtils

internal object ViewVisibilityApplier : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils.show(view)
    }
}
