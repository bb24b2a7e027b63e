/*
 * Provides an action-bar menu item whose action view is an EngagementRewardTimerView, pinned with
 * SHOW_AS_ACTION_ALWAYS. The view is bound to the timer offset, product and power-hour flag given
 * at construction, and a click on it calls onClick with the current activity.
 */
package com.dorrenia.wish.engagementreward.earn

import android.view.MenuItem
import com.dorrenia.home.R
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.actionbar.MenuItemHandler

class EngagementRewardTimerMenuItem(
    private val timerOffset: Int,
    private val product: Product?,
    private val isPowerHour: Boolean,
    private val onClick: (BaseActivity) -> Unit
) : MenuItemHandler {

    var timerView: EngagementRewardTimerView? = null
        private set

    override fun getIconResId(): Int = R.id.action_id_aer_timer
    override fun getTitle(): String = ""

    override fun onMenuItemSelected(menuItem: MenuItem?, baseActivity: BaseActivity) {
        // The view is created and bound only on the first selection. Later calls reuse the stored
        // view, so bind, and any timer animation it starts, runs once per handler.
        timerView = (timerView ?: EngagementRewardTimerView(baseActivity).apply {
            bind(timerOffset, product, isPowerHour)
        })

        menuItem?.actionView = timerView
        menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // The click listener is set again on every selection; when menuItem is null, nothing is
        // attached.
        menuItem?.actionView?.setOnClickListener {
            onClick(baseActivity)
        }
    }
}
