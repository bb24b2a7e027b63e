/*
 * Function object that hides any View passed to it, through ViewUtils.hide.
 */
package com.dorrenia.wish.activity.browse

import android.view.View
import com.dorrenia.wish.util.ViewUtils

internal object ViewStateApplier : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils.hide(view)
    }
}
