/*
 * Holds the app-wide state for product-view engagement rewards and runs earn requests, the
 * action-bar timer item and a one-time tooltip. startEarn sets progress to 1 and sends either the
 * power-hour or the regular earn request through the service registry. On success, progress goes
 * back to 0, currentReward is replaced by the status in the response, the timer view gets the
 * earned amount, and a dialog opens when a spec is returned. On failure, progress goes back to 0
 * and the error shows on the attached activity. The activity is set by onActivityAttached and held
 * weakly, and the timer view is reached through its action bar, so view updates are skipped when
 * either is missing.
 */
package com.dorrenia.wish.engagementreward.earn

import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.auth.reward.engagementreward.EngagementRewardDialogFragment
import com.dorrenia.wish.engagementreward.productview.EarnProductViewedRewardService
import com.dorrenia.wish.engagementreward.productview.EarnProductViewedRewardServiceResponse
import com.dorrenia.wish.engagementreward.productview.EngagementRewardProductViewStatus
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreSpec
import com.dorrenia.wish.powerhour.reward.PowerHourRewardRequest
import com.dorrenia.wish.powerhour.reward.PowerHourRewardServiceResponse
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.dialog.AuctionTooltip
import com.dorrenia.wish.notifications.local.LocalNotificationManager
import com.dorrenia.wish.util.ViewUtils
import java.lang.ref.WeakReference

object EngagementRewardManager {
    /**
     * Replaced by each successful earn response; its fields drive the timer item, the click
     * deeplink, the tooltip text and hasReward.
     */
    var currentReward: EngagementRewardProductViewStatus? = null

    /**
     * Set to 1 when an earn starts and back to 0 when either kind of request finishes, whether it
     * succeeds or fails.
     */
    var progress = 0f

    /**
     * Nothing in this object resets it, so the tooltip appears at most once while the object
     * lives.
     */
    private var viewShown = false

    /**
     * A weak reference, so a finished activity can still be collected; get() can return null, and
     * every use here allows for that.
     */
    private var activityRef: WeakReference<BaseActivity>? = null
    private val serviceProvider = ServiceRegistry()
    var learnMoreInfo: EngagementRewardsLearnMoreSpec? = null

    /**
     * Returns null at the first missing link: no attached activity, no action bar manager, or no
     * timer item.
     */
    private fun findRewardDelegate(): EngagementRewardTimerView? {
        val baseActivity = if (activityRef != null) activityRef!!.get() else null
        if (baseActivity != null) {
            val actionBarManager = baseActivity.actionBarManager
            if (actionBarManager != null) {
                val timerMenuItem = actionBarManager.timerMenuItem
                if (timerMenuItem != null) {
                    return timerMenuItem.timerView
                }
            }
        }
        return null
    }

    /**
     * Does nothing unless there is a current reward with a deeplink; the click event, when
     * present, is logged before the deeplink opens.
     */
    private fun handleClick(baseActivity: BaseActivity) {
        val engagementRewardProductViewStatus = currentReward ?: return
        val timerDeeplink = engagementRewardProductViewStatus.timerDeeplink ?: return
        val timerClickEvent = engagementRewardProductViewStatus.timerClickEvent
        if (timerClickEvent != null) {
            EventTracker.logEventId(timerClickEvent.toInt())
        }
        baseActivity.openDeepLink(timerDeeplink)
    }

    private fun handleEarnFailure(errorMessage: String?) {
        progress = 0f
        activityRef?.get()?.showErrorMessage(errorMessage)
    }

    private fun handleEarnSuccess(earnProductViewedRewardServiceResponse: EarnProductViewedRewardServiceResponse) {
        progress = 0f
        // The new status replaces the old one outright, so later clicks and tooltips use the
        // response's values.
        currentReward = earnProductViewedRewardServiceResponse.aerProductViewStatus
        val findRewardDelegate = findRewardDelegate()
        findRewardDelegate?.setAmountText(earnProductViewedRewardServiceResponse.displayAmountEarned)
        val dialogSpec = earnProductViewedRewardServiceResponse.dialogSpec
        if (dialogSpec != null) {
            activityRef?.get()?.showDialog(
                EngagementRewardDialogFragment.factory.newInstance(dialogSpec)
            )
        }
    }

    private fun handlePowerHourEarnSuccess(powerHourRewardResponse: PowerHourRewardServiceResponse) {
        progress = 0f
        currentReward = powerHourRewardResponse.productViewLazy
        val findRewardDelegate = findRewardDelegate()
        findRewardDelegate?.setAmountText(powerHourRewardResponse.displayAmountEarned, true)
        val dialogSpec = powerHourRewardResponse.dialogSpec
        if (dialogSpec != null) {
            activityRef?.get()?.showDialog(
                EngagementRewardDialogFragment.factory.newInstance(dialogSpec)
            )
        }

        // schedule the local notification sent with the response, if any
        val localNotification = powerHourRewardResponse.localNotification
        if (localNotification != null) {
            LocalNotificationManager.getInstance().schedule(localNotification, "PowerHourEarnedNotiWorkerTag")
        }
    }

    private fun requestEarn(productId: String, source: String?) {
        val earnProductViewedRewardService =
            serviceProvider.getService(EarnProductViewedRewardService::class.java)
        // A second earn while one is in flight is dropped, but startEarn has already set progress
        // to 1.
        if (earnProductViewedRewardService.hasPendingRequest()) {
            return
        }
        earnProductViewedRewardService.fetchReward(
            productId,
            source,
            { handleEarnSuccess(it) }
        ) { handleEarnFailure(it) }
    }

    private fun requestPowerHourEarn(productId: String, source: String?) {
        val powerHourRewardService = serviceProvider.getService(
            PowerHourRewardRequest::class.java
        )
        if (powerHourRewardService.hasPendingRequest()) {
            return
        }
        powerHourRewardService.requestReward(
            productId,
            source,
            { handlePowerHourEarnSuccess(it) }
        ) { handleEarnFailure(it) }
    }

    fun addActionBarButton(actionBarManager: ActionBarManager, product: Product? = null) {
        // Returns early so an action bar never gets a second timer item.
        if (actionBarManager.timerMenuItem != null) {
            return
        }
        val currentReward = currentReward
        if (currentReward != null) {
            // The item is built from the reward status as it is at this call, so it adds nothing
            // before the first status is set.
            actionBarManager.addMenuItem(
                0,
                EngagementRewardTimerMenuItem(
                    currentReward.timerTimeMs,
                    product,
                    currentReward.isPowerHour
                ) { baseActivity ->
                    handleClick(
                        baseActivity
                    )
                }
            )
        }
    }

    fun hasReward(): Boolean {
        var currentReward = currentReward
        // With no current reward, the answer is false.
        return if (currentReward != null) currentReward.canEarnProductViewedReward else false
    }

    fun startEarn(productId: String, source: String?, isPowerHour: Boolean) {
        progress = 1.0f
        if (isPowerHour) {
            requestPowerHourEarn(productId, source)
        } else {
            requestEarn(productId, source)
        }
    }

    fun showRewardView(view: View) {
        if (viewShown) {
            return
        }
        // viewShown is set only after the tooltip is actually shown, so an early return here
        // leaves it able to show later.
        val engagementRewardProductViewStatus = currentReward ?: return
        val tooltipText = engagementRewardProductViewStatus.tooltipText ?: return
        val findBaseActivity = ViewUtils.getBaseActivity(view)
        if (findBaseActivity != null) {
            viewShown = true
            val newInstance = AuctionTooltip.newInstance(tooltipText, 2)
            newInstance.setBackgroundColor(ViewUtils.getColor(view, R.color.gray1))
            newInstance.show(findBaseActivity, view)
        }
    }

    fun onActivityAttached(baseActivity: BaseActivity) {
        // a reward request still in flight while an activity attaches is logged as an edge case
        if (serviceProvider.getService(EarnProductViewedRewardService::class.java)
                .hasPendingRequest() || serviceProvider.getService(
                PowerHourRewardRequest::class.java
            )
                .hasPendingRequest()
        ) {
            val currentReward = currentReward
            if (currentReward?.edgeCaseEvent != null) {
                EventTracker.logEventId(currentReward.edgeCaseEvent?.toInt() ?: 0)
            }
        }
        // The check above runs before the new activity replaces the old reference; the new
        // activity's timer view is then told to update its progress.
        activityRef = WeakReference(baseActivity)
        val findRewardDelegate = findRewardDelegate()
        findRewardDelegate?.updateProgress()
    }
}
