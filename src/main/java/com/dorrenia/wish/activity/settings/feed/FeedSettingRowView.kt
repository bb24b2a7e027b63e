/*
 * A list row for one feed setting. It inflates its binding into itself when built, and bind fills
 * the title, description and switch from a WishFeedSettingItem. Each toggle goes to a
 * FeedSettingCheckListener. The listener logs an analytics event picked by the setting's type and
 * new state, then calls the caller's callback.
 */
package com.dorrenia.wish.activity.settings.feed

import android.content.Context
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.WishFeedSettingItem
import com.dorrenia.wish.databinding.FeedSettingsFragmentRowBinding
import com.dorrenia.wish.util.inflater

class FeedSettingRowView(context: Context) : ConstraintLayout(context, null, 0) {
    val binding = FeedSettingsFragmentRowBinding.inflate(
        inflater(),
        this,
        true
    )

    fun bind(
        feedSetting: WishFeedSettingItem,
        callback: (isChecked: Boolean) -> Unit
    ) {
        binding.titleText.text = feedSetting.name
        binding.smallText.text = feedSetting.description
        // The old listener is removed before isChecked is set, so showing this item's value on a
        // reused row does not fire the previous item's callback.
        binding.changeSettingSwitch.setOnCheckedChangeListener(null)
        binding.changeSettingSwitch.isChecked = feedSetting.value
        binding.changeSettingSwitch.setOnCheckedChangeListener(FeedSettingCheckListener(feedSetting, callback))
    }

    class FeedSettingCheckListener(
        private val feedSetting: WishFeedSettingItem,
        private val callback: (isChecked: Boolean) -> Unit
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // Type 1 logs the original-price events and every other type logs the discount-percent
            // events; for example, type 2 switched off logs
            // CLICK_SETTINGS_SHOW_DISCOUNT_PERCENT_OFF.
            if (isChecked && feedSetting.type == 1) {
                EventTracker.EventName.CLICK_SETTINGS_SHOW_ORIGINAL_PRICE_ON.log()
            }
            else if (feedSetting.type == 1) {
                EventTracker.EventName.CLICK_SETTINGS_SHOW_ORIGINAL_PRICE_OFF.log()
            }
            else if (isChecked) {
                EventTracker.EventName.CLICK_SETTINGS_SHOW_DISCOUNT_PERCENT_ON.log()
            }
            else {
                EventTracker.EventName.CLICK_SETTINGS_SHOW_DISCOUNT_PERCENT_OFF.log()
            }
            // Runs after the event is logged, whatever the type.
            callback(isChecked)
        }
    }
}
