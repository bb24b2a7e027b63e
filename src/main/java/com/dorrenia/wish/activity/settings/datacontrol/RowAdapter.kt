/*
 * Backs a list of data-control settings, one row per setting with a title, a subtitle and a
 * switch. A row is inflated once and then reused through a ViewHolder kept in the view's tag. Each
 * getView call rebinds the text and the switch state. When the user toggles a switch, the row logs
 * an on or off analytics event and then gives the listener the row's item and its new state.
 */
package com.dorrenia.wish.activity.settings.datacontrol

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.DataControlSetting
import com.dorrenia.wish.util.inflater

class RowAdapter(
    private val items: List<DataControlSetting>,
    val listener: OnSettingChangedListener
) : BaseAdapter() {
    override fun getItem(position: Int): DataControlSetting {
        return items[position]
    }

    /**
     * Ids are plain positions, from 0 to getCount() minus 1.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    private fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = parent
            .inflater()
            .inflate(R.layout.data_control_settings_fragment_row, parent, false)
        val title = view.findViewById<TextView>(R.id.data_control_settings_fragment_row_big_text)
        val subtitle = view.findViewById<TextView>(R.id.data_control_settings_fragment_row_small_text)
        val switch = view.findViewById<SwitchCompat>(R.id.data_control_settings_fragment_row_switch)
        val viewHolder = ViewHolder(view, title, subtitle, switch)
        // Kept in the tag so getView can recover the holder from a recycled row.
        view.tag = viewHolder
        return viewHolder
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A missing convertView, or one whose tag is not a ViewHolder, gets a newly inflated row.
        var viewHolder = convertView?.tag as? ViewHolder ?: run {
            createViewHolder(parent)
        }
        val item = getItem(position)
        viewHolder.title.text = item.title
        viewHolder.subtitle.text = item.subtitle
        // The recycled switch's old listener goes first, or showing this item's state would report
        // a change of the item the row showed before.
        viewHolder.switch.setOnCheckedChangeListener(null)
        viewHolder.switch.isChecked = item.isEnabled
        // The lambda captures this call's item, so a later toggle reports the setting the row
        // shows now, not one it held earlier.
        viewHolder.switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                EventTracker.EventName.CLICK_SETTINGS_DATA_CONTROL_ON.log()
            } else {
                EventTracker.EventName.CLICK_SETTINGS_DATA_CONTROL_OFF.log()
            }
            listener.onSettingChanged(item, isChecked)
        }
        return viewHolder.root
    }

    class ViewHolder(
        val root: View,
        val title: TextView,
        val subtitle: TextView,
        val switch: SwitchCompat
    )
}
