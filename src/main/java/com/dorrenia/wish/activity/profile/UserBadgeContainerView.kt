/*
 * Lays out a wrapping row of badges. setBadges rebuilds the children from a list: it creates and
 * binds one UserBadgeView per badge and logs each badge's impression event. The shimmer methods
 * pause or resume images across the whole container through ImageViewUtil.
 */
package com.dorrenia.wish.activity.profile

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.model.UserBadgeSpec
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.util.ViewUtils
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class UserBadgeContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
    FlexboxLayout(context, attrs, defStyleAttr) {
    init {
        this.flexWrap = FlexWrap.WRAP
    }

    fun startShimmer() {
        ImageViewUtil.resumeImages(this)
    }

    fun stopShimmer() {
        ImageViewUtil.pauseImages(this)
    }

    fun setBadges(badges: List<UserBadgeSpec>, badgeDialogLauncher: UserBadgeView.BadgeDialogLauncher?) {
        // An empty list hides the container and returns before removeAllViews, so badges from an
        // earlier call stay attached but hidden, and no impressions are logged.
        if (badges.isEmpty()) {
            ViewUtils.hide(this)
            return
        }

        ViewUtils.show(this)
        removeAllViews()
        for (badge in badges) {
            val userBadgeView = UserBadgeView(context)
            userBadgeView.bind(badge, badgeDialogLauncher)
            addView(userBadgeView)
            EventTracker.logEventId(badge.impressionEvent)
        }
    }
}
