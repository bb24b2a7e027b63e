/*
 * Draws one row of the session time list, used for both levels of the expandable list. setup fills
 * a group row for a whole screen session, and bind fills a child row for one feed type entry
 * inside it. The adapter reuses one view for either kind of row, so each method sets the info
 * image visibility itself rather than relying on its previous state.
 */
package com.dorrenia.wish.activity.developer

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.device.ScreenTimeInfo
import com.dorrenia.wish.databinding.DeveloperSettingsSessionTimeItemBinding
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.invisible
import com.dorrenia.wish.util.visible

class SessionItemView(context: Context) : ConstraintLayout(context, null, 0) {
    private val binding = DeveloperSettingsSessionTimeItemBinding.inflate(inflater(), this, true)

    /**
     * Child rows hide the info image because they have no children of their own. The label is the
     * entry's offset from its session's start, divided by 1000 and given an s suffix: timestamps
     * 5250 and 2000 give "Start time: 3.25s".
     */
    @SuppressLint("SetTextI18n")
    fun bind(screenTimeInfo: ScreenTimeInfo, feedTypeInfo: ScreenTimeInfo.FeedTypeInfo) {
        binding.infoImage.invisible()
        binding.sessionName.setText(feedTypeInfo.feedType.name)
        val startTimeLabel = String.format(
            "Start time: %.2f",
            (feedTypeInfo.timeStamp - screenTimeInfo.startTimestamp).toFloat() / 1000
        )
        binding.sessionDuration.text = "${startTimeLabel}s"
    }

    /**
     * A null end timestamp means the session is still open, so the row shows "Running" instead of
     * a duration. With start 1000 and end 4500 the label is "Duration: 3.50s".
     */
    fun setup(screenTimeInfo: ScreenTimeInfo) {
        binding.sessionName.setText(screenTimeInfo.id.name)
        binding.sessionDuration.setText(
            screenTimeInfo.endTimeStamp?.let {
                String.format(
                    "Duration: %.2f",
                    (it.toLong() - screenTimeInfo.startTimestamp).toFloat() / 1000
                ) + "s"
            } ?: run {
                "Running"
            }
        )
        // The info image marks sessions that have child entries to expand, and both branches are
        // needed because a recycled view may still show it.
        if (screenTimeInfo.feedTypeInfoList.isNotEmpty()) {
            binding.infoImage.visible()
        } else {
            binding.infoImage.invisible()
        }
    }
}
