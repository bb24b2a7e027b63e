/*
 * Inflates its layout into itself when it is built, then sets the title up once: an icon sized
 * from a dimension resource and wider letter spacing. A tap on the title text logs a click event
 * and starts the saver dashboard with an extra that names the feed tab to land on. It keeps no
 * state besides the view binding.
 */
package com.dorrenia.wish.feed

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.application.WishApplication
import com.dorrenia.wish.databinding.WishSaverProductRowHeaderViewBinding
import com.dorrenia.wish.model.WishSaverDashboardSpec
import com.dorrenia.wish.util.baseActivity
import com.dorrenia.wish.util.dimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.inflater

/**
 * Header row for the saver feed section; tapping the title text opens the dashboard on its feed
 * tab.
 */
class WishSaverRowHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated with attach set to true, so the layout's views become children of this view.
     */
    private val binding = WishSaverProductRowHeaderViewBinding.inflate(inflater(), this, true)

    init {
        val wishSaverDrawable = getDrawable(R.drawable.wish_saver_icon)
        // If the drawable can't be resolved the title simply shows no icon.
        if (wishSaverDrawable != null) {
            val imageSize = dimensionPixelSize(R.dimen.wish_saver_subscription_dashboard_title_icon_size)
            // setCompoundDrawablesRelative uses the drawable's own bounds, so they must be set
            // first.
            wishSaverDrawable.setBounds(0, 0, imageSize, imageSize)
            binding.wishSaverTitle.setCompoundDrawablesRelative(wishSaverDrawable, null, null, null)
        }
        // letterSpacing is measured in ems of the text size.
        binding.wishSaverTitle.letterSpacing = 0.05f
        binding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Logged before anything is started, so the event is recorded even when there is
                // no activity to start from.
                EventTracker.EventName.CLICK_WISH_SAVER_FEED_ROW_VIEW_ALL.log()
                // Built from the application context; the start goes through baseActivity, and
                // nothing happens when it is null.
                val profileIntent = Intent(WishApplication.getInstance(), WishSaverActivity::class.java)
                // The extra carries the feed tab's value under this key, naming the tab the
                // dashboard opens on.
                profileIntent.putExtra("ExtraLandingTabType", WishSaverDashboardSpec.DashboardTab.FEED.value)
                var activity = baseActivity
                activity?.startActivity(profileIntent)
            }

        })
    }
}
