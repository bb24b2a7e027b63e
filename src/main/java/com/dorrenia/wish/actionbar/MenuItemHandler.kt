/*
 * Describes one menu entry: its icon, its title, and what selecting it does in an activity.
 */
package com.dorrenia.wish.actionbar

import android.view.MenuItem
import com.dorrenia.wish.auth.BaseActivity

interface MenuItemHandler {
    fun getIconResId(): Int
    fun getTitle(): String
    fun onMenuItemSelected(menuItem: MenuItem?, activity: BaseActivity)
}
