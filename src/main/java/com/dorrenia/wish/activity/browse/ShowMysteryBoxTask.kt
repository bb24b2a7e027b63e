/*
 * Runnable that dispatches the SHOW_MYSTERY_BOX event through AppServices, with both extra
 * arguments null.
 */
package com.dorrenia.wish.activity.browse

import com.dorrenia.wish.application.AppServices

internal object ShowMysteryBoxTask : Runnable {
    override fun run() {
        AppServices.get().dispatch(AppServices.EventType.SHOW_MYSTERY_BOX, null, null)
    }
}
