/*
 * Action-bar bookmark button that toggles a collection between saved and unsaved. The first call
 * to onMenuItemSelected builds one ImageView, and later calls reuse it. The view is set as the
 * menu item's action view, always shown, and passed to onLoaded. Each click flips saved, redraws
 * the icon for the new state, then calls onClicked with the same view.
 */
package com.dorrenia.wish.activity.feed.collections.savedcollections

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorrenia.home.R
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.actionbar.MenuItemHandler
import com.dorrenia.wish.util.getDimen
import com.dorrenia.wish.util.getDrawable

class SaveCollectionActionBarItem(
    initialSaved: Boolean,
    private var tintColor: Int,
    private val onLoaded: (View) -> Unit,
    private val onClicked: (View) -> Unit
) : MenuItemHandler {
    var saved = initialSaved
    var actionView: ImageView? = null
        private set

    override fun getTitle(): String = WishApplication.getInstance().getString(R.string.save)

    override fun getIconResId(): Int = R.id.action_id_save_collection

    private fun getIconResId(saved: Boolean): Int {
        // Returns the filled bookmark when saved and the outline bookmark otherwise.
        return if (saved) R.drawable.action_bar_filled_bookmark else R.drawable.action_bar_bookmark
    }

    private fun loadIcon(view: View): Drawable? {
        return view.getDrawable(getIconResId(saved))?.also {
            // SRC_ATOP paints the icon's own pixels in tintColor while keeping its shape.
            it.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem?, baseActivity: BaseActivity) {
        // The view is cached in actionView, so repeated calls keep one view and one click
        // listener.
        val actionView = this.actionView ?: ImageView(baseActivity).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setImageDrawable(loadIcon(this))
            setPadding(
                getDimen(R.dimen.eight_padding),
                0,
                getDimen(R.dimen.sixteen_padding),
                0
            )
            setOnClickListener {
                // saved flips first, so loadIcon then picks the drawable for the new state.
                saved = !saved
                setImageDrawable(loadIcon(this))
                onClicked(this@SaveCollectionActionBarItem.actionView as View)
            }
        }.also {
            this.actionView = it
        }
        menuItem?.actionView = actionView
        menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        onLoaded(actionView)
    }
}
