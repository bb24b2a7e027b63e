/*
 * Lists the user-toggleable feed settings from ConfigDataCenter, one FeedSettingRowView per
 * setting. Each toggle goes through a ToggleCallback bound to the row's position. The callback
 * looks the item up again, then reaches the service fragment through the main fragment and asks it
 * to save the new value under the item's type.
 */
package com.dorrenia.wish.activity.settings.feed

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dorrenia.wish.data.datacenter.ConfigDataCenter
import com.dorrenia.wish.model.WishFeedSettingItem
import com.dorrenia.wish.auth.BaseWishFragment

class FeedSettingsAdapter(
    private val activity: FeedSettingsActivity,
    private val fragment: FeedSettingsFragment
) : BaseAdapter() {
    /**
     * The filtered list is built once, when the adapter is made; later changes in ConfigDataCenter
     * do not reach this adapter.
     */
    private val items: List<WishFeedSettingItem> = ConfigDataCenter.getInstance().feedSettings
        .filter { it.userToggleable }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): WishFeedSettingItem? {
        return items.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        if (position > items.size) {
            return null
        }
        // A recycled row is reused when it is a FeedSettingRowView; otherwise a new one is built.
        val view = convertView as? FeedSettingRowView ?: FeedSettingRowView(activity)
        view.bind(items[position], ToggleCallback(position)::onToggle)
        return view
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class ToggleCallback(private val position: Int) {
        fun onToggle(isChecked: Boolean) {
            // A position outside the list gives null here, and the toggle is dropped.
            val feedSettingItem = getItem(position) ?: return
            // The item's type, not its position, is sent as the setting key.
            fragment.withMainFragment(
                BaseWishFragment.MainFragmentCallback<FeedSettingsActivity, FeedSettingsServiceFragment> { baseActivity, serviceFragment ->
                    serviceFragment.updateSetting(feedSettingItem.type, isChecked)
                }
            )
        }
    }
}
