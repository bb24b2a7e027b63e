/*
 * Shows an engagement reward splash as a full-screen, non-cancelable, animated dialog. newInstance
 * stores the spec in the arguments bundle, and createContentView reads it back, builds the splash
 * view and binds it to a listener. Each of the listener's three callbacks logs its optional event
 * and then dismisses the dialog.
 */
package com.dorrenia.wish.engagementreward.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.dialog.BaseDialogFragment

class EngagementRewardSplashFragment : BaseDialogFragment<BaseActivity>() {
    companion object {
        @JvmStatic
        fun newInstance(spec: EngagementRewardSplashSpec): EngagementRewardSplashFragment {
            val fragment = EngagementRewardSplashFragment()
            val args = Bundle()
            // createContentView reads this same key back.
            args.putParcelable("ArgSpec", spec)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a stored spec, no view is built and null is returned.
        val spec =
            arguments?.getParcelable<EngagementRewardSplashSpec>(
                "ArgSpec"
            ) ?: return null
        val clickListener = object : EngagementRewardSplashView.ClickListener {
            override fun onActionClick() {
                spec.actionClickEvent?.let(EventTracker::logEventId)
                // If no activity is attached, the deeplink is skipped but the dialog still
                // dismisses.
                wishActivity?.openDeepLink(spec.deeplink)
                dismiss()
            }

            override fun onDismissClick() {
                spec.dismissClickEvent?.let(EventTracker::logEventId)
                // Only the dismiss path opens a second deeplink, and only when one is set.
                spec.dismissButtonDeeplink?.let {
                    wishActivity?.openDeepLink(it)
                }
                dismiss()
            }

            override fun onImageClick() {
                // An image tap is treated as a close and records the close event, not the action
                // event.
                spec.closeClickEvent?.let(EventTracker::logEventId)
                dismiss()
            }
        }

        return EngagementRewardSplashView(inflater.context).apply {
            bind(spec, clickListener)
        }
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getBackgroundColorRes(): Int = R.color.white_dialog_dim
    override fun isCancelable(): Boolean = false

    override fun isAnimated(): Boolean = true
}
