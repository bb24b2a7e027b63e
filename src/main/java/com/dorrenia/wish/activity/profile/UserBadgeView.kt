/*
 * Shows one badge pill: a name and an icon bound from a UserBadgeSpec, with a click that can open
 * a dialog through the nested BadgeDialogLauncher. The init block sets wrap-content layout params,
 * padding and a pill background, so every instance looks the same however it is created.
 * setMargins takes (left, top, right, bottom), so the six_padding margin falls on the top and
 * right. pause and resume pass the ImageLifecycle calls on to the avatar image.
 */
package com.dorrenia.wish.activity.profile

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.UserBadgeDialogSpec
import com.dorrenia.wish.model.UserBadgeSpec
import com.dorrenia.wish.databinding.UserBadgeViewBinding
import com.dorrenia.wish.dialog.BadgeDialogFragment
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.util.ViewUtils

class UserBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ImageLifecycle {
    private val binding: UserBadgeViewBinding = UserBadgeViewBinding.inflate(ViewUtils.inflater(this), this, true)

    init {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(
            0,
            ViewUtils.getDimensionPixelSize(this, R.dimen.six_padding),
            ViewUtils.getDimensionPixelSize(this, R.dimen.six_padding),
            0)
        this.layoutParams = layoutParams
        background = ViewUtils.getDrawable(this, R.drawable.review_badge_pill)
        val verticalPadding = ViewUtils.getDimensionPixelSize(this, R.dimen.four_padding)
        val horizontalPadding = ViewUtils.getDimensionPixelSize(this, R.dimen.eight_padding)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    fun bind(badgeSpec: UserBadgeSpec, badgeDialogLauncher: BadgeDialogLauncher?) {
        visibility = VISIBLE
        binding.userBadgeName.text = badgeSpec.name
        badgeSpec.iconSpec.applyToView(binding.avatar)
        // A badge without a dialogSpec returns early, so it opens nothing and logs no click event.
        // With a null launcher the click event is still logged, but no dialog opens.
        rootView.setOnClickListener {
            val badgeDialogSpec = badgeSpec.dialogSpec ?: return@setOnClickListener
            badgeDialogLauncher?.launch(badgeDialogSpec)
            EventTracker.logEventId(badgeSpec.clickEvent)
        }
    }

    override fun pause() {
        binding.avatar.pause()
    }

    override fun resume() {
        binding.avatar.resume()
    }

    /**
     * Holds a BaseActivity so that callers of bind can open a BadgeDialogFragment for a dialog
     * spec through the activity's showDialog.
     */
    class BadgeDialogLauncher(private val baseActivity: BaseActivity) {
        fun launch(badgeDialogSpec: UserBadgeDialogSpec) {
            val dialog = BadgeDialogFragment.newInstance(badgeDialogSpec)
            baseActivity.showDialog(dialog)
        }
    }
}
