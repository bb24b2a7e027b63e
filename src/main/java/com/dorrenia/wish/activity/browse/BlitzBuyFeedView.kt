/*
 * Runs a timed spin-the-wheel deal game inside a product feed, switching between a spinner, an
 * unlocked-prize card, a tutorial overlay and a counting-down product list. Server data always
 * enters through setInfo, which stores the BlitzBuyInfo, derives an AccessState in
 * refreshAccessState and lets applyAccessState choose which screen to show. A spin picks a
 * weighted angle and prize locally, animates the wheel and sends the prize to the server. The
 * flags spinning and animationPlayed keep the unlocked card hidden until both the animation and
 * the server reply are done. After the tutorial, the feed request starts the PLAYING countdown,
 * whose end date is also attached to product detail intents.
 */
package com.dorrenia.wish.activity.browse

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.activity.subscription.dialog.SubscriptionActionDialog
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.api.service.BaseApiService
import com.dorrenia.wish.api.service.ServiceRegistry
import com.dorrenia.wish.api.service.commerce.BlitzBuyRequest
import com.dorrenia.wish.api.service.commerce.DealDashRequest
import com.dorrenia.wish.dealdash.education.BlitzBuyTutorialFragment
import com.dorrenia.wish.model.BlitzBuyInfo
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.persistence.CartState
import com.dorrenia.wish.databinding.BlitzBuyFeedViewBinding
import com.dorrenia.wish.feed.tile.ProductFeedTileHandler
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.timer.TimerTextView
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.DateUtil
import com.dorrenia.wish.util2.DeviceUtil
import com.dorrenia.wish.util2.PreferenceStore
import java.util.Date
import java.util.Random

/**
 * The onStart and onStop overrides pause and resume the countdown timer, and detach and destroy
 * cancel every pending request.
 */
class BlitzBuyFeedView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedView(context, attrs, defStyleAttr), ImageLifecycle {

    /**
     * PLAYING means the info's time window is still open; after it closes, info.isBlocked decides
     * between ACCESS_BLOCKED and ACCESS_GRANTED.
     */
    enum class AccessState {
        ACCESS_BLOCKED,
        ACCESS_GRANTED,
        PLAYING
    }

    /**
     * Steps of the tutorial overlay, advanced by taps on detailText; reaching FINISHED requests
     * the product feed.
     */
    enum class TutorialState {
        INITIAL_SCREEN,
        SECOND_SCREEN,
        FINISHED
    }

    /**
     * Every request goes through this registry, so cancelAll in onDetachedFromWindow and
     * onDestroyed drops their callbacks.
     */
    private val requestManager: ServiceRegistry = ServiceRegistry()
    /**
     * Inflated without attaching; createBinding hands its root, container and recycler to the base
     * feed view.
     */
    private val binding: BlitzBuyFeedViewBinding = BlitzBuyFeedViewBinding.inflate(ViewUtils.inflater(this),
        this, false)
    /**
     * Null until the first setInfo, and null differs from every state, so the first
     * applyAccessState always clears all views.
     */
    private var accessState: AccessState? = null
    private var dealDashInfo: BlitzBuyInfo? = null
    /**
     * Chosen locally by spinWheel before the server answers, then sent with both the spin and feed
     * requests and shown in the unlocked texts; 0 means no prize yet.
     */
    private var prizeAmount: Long = 0
    /**
     * True from the moment the spin request is sent until either of its callbacks runs, and blocks
     * showUnlockedState meanwhile.
     */
    private var animationPlayed = false
    /**
     * True from the start of a spin until one second after its animation ends.
     */
    private var spinning = false
    private var tutorialState: TutorialState = TutorialState.INITIAL_SCREEN

    /**
     * The seconds argument is read only for PLAYING; the other states are passed 0.
     */
    private fun applyAccessState(
        newAccessState: AccessState,
        playingRemainingTimeSeconds: Long
    ) {
        if (accessState != newAccessState) {
            // If the access state has changed, we hide all views to start fresh
            hideAllViews()
        }

        accessState = newAccessState

        when (newAccessState) {
            AccessState.ACCESS_GRANTED -> {
                val dealDashInfo = dealDashInfo
                // Parsed as (info present and its countdown active) or prizeAmount > 0, so a prize
                // already won locally shows the unlocked card even without an active countdown.
                if (dealDashInfo != null && dealDashInfo.isCountdownActive || prizeAmount > 0) {
                    showUnlockedState()
                } else {
                    showStartState()
                }
            }
            AccessState.ACCESS_BLOCKED -> {
                showWaitingState()
            }
            AccessState.PLAYING -> {
                showPlayingCountdown(playingRemainingTimeSeconds)
            }
        }
    }

    /**
     * True only strictly between the ends: with totalSeconds 600, remaining 600 (not started) and
     * remaining 0 (over) are both false.
     */
    private val BlitzBuyInfo.isCountdownActive: Boolean
        get() = remainingSeconds in 1 until totalSeconds

    /**
     * Keeps the absolute end time, in epoch milliseconds, on sharedViewModel.
     */
    private fun persistEndTime(endTimeMillis: Long) {
        sharedViewModel.setTimerMillis(endTimeMillis)
    }

    @Synchronized
    private fun spinWheel() {
        if (spinning || accessState != AccessState.ACCESS_GRANTED) {
            return
        }

        // When a subscription spec is present, the subscription dialog shows instead and no prize
        // is drawn.
        val lockDialogSpec = sharedViewModel.subscriptionSpec
        if (lockDialogSpec != null) {
            SubscriptionActionDialog.create(context, lockDialogSpec, "blitz_buy").show()
            return
        }

        EventTracker.EventName.CLICK_DEAL_DASH_SPIN.log()

        // The weights sum to 100, so the pool holds 100 entries and 60 degrees is drawn with
        // probability 55 in 100, 120 with 30, and each of the rest with 5.
        val angles = listOf(60, 120, 180, 240, 300)
        val distribution = listOf(55, 30, 5, 5, 5)
        // Each angle appears in the pool as often as its weight
        val pool = mutableListOf<Int>()
        distribution.forEachIndexed { index, count ->
            val angle = angles[index]
            repeat(count) { pool.add(angle) }
        }

        val chosenAngle = pool[Random().nextInt(pool.size)]

        // Ten full turns plus the chosen angle, e.g. 120 gives 3720 degrees, so the wheel stops at
        // 120 after a long spin.
        val numRevolutions = 10
        val rotateAngle = 360 * numRevolutions + chosenAngle

        // Maps the stopping angle to its prize, e.g. 180 gives 50. Any angle not in the map is
        // reported to CrashReporter and awards 10.
        prizeAmount = mapOf(
            60 to 100L,
            120 to 75L,
            180 to 50L,
            240 to 20L,
            300 to 10L
        )[chosenAngle] ?: run {
            CrashReporter.reportException(
                IllegalStateException("$chosenAngle is not a valid angle"))
            10L
        }

        // Set before sending the request so showUnlockedState, reached through the request's
        // callbacks, stays blocked while the wheel turns.
        spinning = true
        requestDealDashSpin()

        val anim = RotateAnimation(
            0f, rotateAngle.toFloat(),
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            // fillAfter keeps the wheel at its final angle instead of jumping back to zero.
            fillAfter = true
            interpolator = DecelerateInterpolator()
            duration = 1000 * 5L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) { /* no-op */ }

                // Whichever finishes last, this delayed step or the server reply, shows the
                // unlocked card, because showUnlockedState returns early while the other's flag is
                // still set.
                override fun onAnimationEnd(animation: Animation) {
                    postDelayed({
                        spinning = false
                        showUnlockedState()
                    }, 1000)
                }

                override fun onAnimationRepeat(animation: Animation) { /* no-op */ }
            })
        }
        binding.thumbnailImage.startAnimation(anim)
        EventTracker.EventName.IMPRESSION_BB_SPINNING_WHEEL.log()
    }

    /**
     * Resets the background to white; each state's show method sets its own background afterwards.
     */
    private fun hideAllViews() {
        setBackgroundResource(R.color.white)
        ViewUtils.hideAll(binding.spinnerViewContainer, binding.unlockedViewContainer,
            binding.countdownContainer, binding.tutorialViewContainer, binding.recycler)
    }

    private fun refreshAccessState() {
        // Does nothing without info. The open-window check comes before isBlocked, e.g.
        // windowSeconds 600 and elapsedSeconds 100 give PLAYING for 3 + 600 - 100 = 503 seconds.
        dealDashInfo?.let { info ->
            if (info.elapsedSeconds < info.windowSeconds) {
                // Add padding to account for network delays
                applyAccessState(AccessState.PLAYING, 3 + info.windowSeconds - info.elapsedSeconds)
            } else if (info.isBlocked) {
                applyAccessState(AccessState.ACCESS_BLOCKED, 0)
            } else {
                applyAccessState(AccessState.ACCESS_GRANTED, 0)
            }
        }
    }

    /**
     * Called from onFeedReady before any info is shown, so every tap target is wired before the
     * first state is drawn.
     */
    private fun setupListeners() {
        setBackgroundResource(R.color.deal_dash_background)

        binding.iconImage.setImageResource(if (DeviceUtil.isTablet())
            R.drawable.dealdash_blue_card_tablet else R.drawable.dealdash_blue_card)

        binding.productImage.setOnClickListener { view: View? -> openTutorial() }

        // With a finished session a tap skips straight to FINISHED, which requests the feed;
        // otherwise the tutorial starts only when a prize exists and access is granted.
        binding.labelText.setOnClickListener {
            CartState.getInstance().refresh()

            dealDashInfo?.let { info ->
                if (info.isFinished) {
                    setTutorialState(TutorialState.FINISHED)
                } else {
                    startTutorialIfAvailable()
                }
            } ?: startTutorialIfAvailable()
        }

        binding.subtitleText.setOnClickListener { view: View? -> spinWheel() }

        binding.countdownTimer.setDimAlpha(.4f)

        binding.badgeImage.setImageResource(R.drawable.dealdash_spinner_key)

        // Advances INITIAL_SCREEN to SECOND_SCREEN to FINISHED; once FINISHED, further taps do
        // nothing.
        binding.detailText.setOnClickListener {
            if (tutorialState === TutorialState.INITIAL_SCREEN) {
                setTutorialState(TutorialState.SECOND_SCREEN)
            } else if (tutorialState === TutorialState.SECOND_SCREEN) {
                setTutorialState(TutorialState.FINISHED)
            }
        }

        binding.infoText.setOnClickListener { view: View? ->
            setTutorialState(TutorialState.FINISHED)
        }

        hideAllViews()
    }

    /**
     * Used once, with the info cached on sharedViewModel; the empty state is hidden because
     * non-playing screens come from the info rather than feed items.
     */
    private fun showInfo(info: BlitzBuyInfo) {
        setInfo(info)
        setHideEmptyState(true)
        showContent()
    }

    /**
     * Redraws the overlay from tutorialState over a translucent background, starting from all
     * views hidden.
     */
    private fun updateTutorialView() {
        val binding: BlitzBuyFeedViewBinding = binding
        hideAllViews()
        ViewUtils.hide(binding.countdownContainer)
        ViewUtils.hide(binding.tutorialArrow)
        ViewUtils.collapseView(binding.tutorialSpinContainer)
        setBackgroundResource(R.color.dark_translucent_window_background)
        when (tutorialState) {
            TutorialState.INITIAL_SCREEN -> {
                ViewUtils
                    .showViews(binding.tutorialViewContainer, binding.countdownContainer, binding.tutorialArrow)
                binding.footerText.setText(R.string.blitz_buy_countdown_text)
                val timer: TimerTextView = binding.countdownTimer
                // Shows a frozen ten minutes and one second as a preview; pause stops it from
                // ticking.
                timer.setCountdown(
                    Date(
                        System.currentTimeMillis()
                                + (10 * 60 * 1000).toLong() + 1000
                    ), null,
                    DateUtil.TimeUnit.MINUTE
                )
                timer.pause()
                binding.titleText.setText(R.string.blitz_buy_countdown_text)
            }
            TutorialState.SECOND_SCREEN -> {
                ViewUtils
                    .showViews(binding.tutorialViewContainer, binding.tutorialSpinContainer )
                binding.footerText.setText(R.string.blitz_buy_tutorial_2)
            }
            // Hands off to requestBlitzBuyFeed; its result comes back through setInfo, which
            // usually moves the view to PLAYING.
            TutorialState.FINISHED -> {
                EventTracker.EventName.CLICK_DEAL_DASH_START.log()
                requestBlitzBuyFeed()
                ViewUtils.collapseView(binding.tutorialViewContainer)
            }
        }
    }

    /**
     * Sends the locally drawn prize. Success goes through setInfo; an error falls back to
     * ACCESS_GRANTED, which then shows the local prizeAmount.
     */
    private fun requestDealDashSpin() {
        animationPlayed = true
        // Persisted so the fact that the animation was seen is kept beyond this view.
        PreferenceStore.putBoolean("hasSeenBBAnimation", true)
        requestManager
            .getService(BlitzBuyRequest::class.java)
            .fetch(
                prizeAmount.toInt(),
                object : BlitzBuyRequest.BlitzBuyCallback {
                    override fun onSuccess(blitzBuyinfo: BlitzBuyInfo) {
                        animationPlayed = false
                        setInfo(blitzBuyinfo)
                    }
                },
                object : BaseApiService.ValueListener {
                    override fun onValue(value: String) {
                        animationPlayed = false
                        applyAccessState(AccessState.ACCESS_GRANTED, 0)
                    }
                }
            )
    }

    /**
     * Runs on every timer tick under three minutes, turning the banner red and switching to the
     * rush title.
     */
    private fun showRushCountdown() {
        binding.countdownContainer.setBackgroundResource(R.color.red)

        binding.titleText.setText(R.string.blitz_buy_countdown_text_rush)
    }

    private fun showWaitingState() {
        EventTracker.EventName.IMPRESSION_DEAL_DASH_WAIT.log()
        // Posted to the view's message queue, so it runs after applyAccessState has finished
        // clearing views.
        post {
            setBackgroundResource(R.drawable.dealdash_background)
            ViewUtils.show(binding.spinnerViewContainer)
            binding.thumbnailImage.setImageResource(R.drawable.dealdash_spinner_key_disabled)
            binding.heroImage.setImageResource(R.drawable.dealdash_spin_button_inactive)
            binding.subtitleText.setTextColor(ViewUtils.getColor(this@BlitzBuyFeedView,
                R.color.dark_gray_1))
            binding.priceText.setText(R.string.blitz_buy_ribbon_after_spin)
        }
    }
    private fun openTutorial() {
        EventTracker.EventName.CLICK_DEAL_DASH_TUTORIAL.log()
        ViewUtils.getBaseActivity(this)?.showDialog(BlitzBuyTutorialFragment())
    }

    /**
     * Turns relative seconds into an absolute date, e.g. 503 seconds gives now plus 503000 ms,
     * which is also what persistEndTime stores.
     */
    private fun showPlayingCountdown(timeRemainingSeconds: Long) {
        EventTracker.EventName.IMPRESSION_DEAL_DASH_FEED.log()
        val expirationDateMillis = System.currentTimeMillis() + (1000 * timeRemainingSeconds)
        val expirationDate = Date(expirationDateMillis)
        val binding = binding
        hideAllViews()
        ViewUtils.show(binding.recycler)
        ViewUtils.show(binding.countdownContainer)
        // When the timer releases, the view moves to ACCESS_BLOCKED; ticks below 180000 ms switch
        // on the rush banner.
        binding.countdownTimer.startCountdown(expirationDate, object : TimerListener {
            override fun release() {
                applyAccessState(AccessState.ACCESS_BLOCKED, 0)
            }

            override fun setRemainingTime(millisRemaining: Long) {
                if (millisRemaining < 1000 * 60 * 3) {
                    showRushCountdown()
                }
            }
        })
        binding.countdownTimer.resume()
        binding.titleText.setText(R.string.blitz_buy_countdown_text)
        persistEndTime(expirationDate.time)
        hideLoading()
    }

    /**
     * Clears spin state so the next tap on subtitleText may spin again.
     */
    private fun showStartState() {
        EventTracker.EventName.IMPRESSION_DEAL_DASH_START.log()
        spinning = false
        prizeAmount = 0
        post {
            setBackgroundResource(R.drawable.dealdash_background)
            ViewUtils.show(binding.spinnerViewContainer)
            binding.thumbnailImage.setImageResource(R.drawable.dealdash_spinner_key)
            binding.heroImage.setImageResource(R.drawable.dealdash_spin_selector)
        }
    }

    /**
     * Only after a prize has been drawn and while access is granted; otherwise the tap does
     * nothing.
     */
    private fun startTutorialIfAvailable() {
        if (prizeAmount > 0 && accessState === AccessState.ACCESS_GRANTED) {
                setTutorialState(TutorialState.INITIAL_SCREEN)
            }
    }

    /**
     * Skipped while the wheel is turning or the spin request is pending; the later of the two
     * paths calls it again.
     */
    private fun showUnlockedState() {
        if (spinning || animationPlayed) {
            return
        }

        hideAllViews()

        // The server's prize replaces the local one only when positive and the info is not
        // blocked; otherwise the prize drawn by spinWheel stays.
        val rewardAmount = dealDashInfo?.prize ?: 0L
        if (rewardAmount > 0) {
            // only update prizeAmount if we get a non-zero and valid amount from the
            // request. Otherwise, prizeAmount will already have been set
            dealDashInfo?.run {
                if (!isBlocked) {
                    prizeAmount = rewardAmount
                }
            }
        }
        post {
            setBackgroundResource(R.color.deal_dash_background)
            binding.unlockedTopText.text = ViewUtils.getString(this@BlitzBuyFeedView,
                R.string.blitz_buy_unlocked_product, prizeAmount)
            binding.unlockedBottomText.text = ViewUtils.getString(this@BlitzBuyFeedView,
                R.string.blitz_buy_product, prizeAmount)
            binding.closeImage.setImageResource(R.drawable.dealdash_key)
            ViewUtils.show(binding.unlockedViewContainer)
        }
    }

    /**
     * On error the message is shown both in the view and by the activity, then refreshAccessState
     * redraws whichever state the stored info implies.
     */
    private fun requestBlitzBuyFeed() {
        hideAllViews()
        showLoading()
        requestManager.getService(DealDashRequest::class.java).fetch(
            prizeAmount.toInt(), 10 * 60,
            object : DealDashRequest.DealDashCallback {
                override fun onSuccess(blitzBuyinfo: BlitzBuyInfo) {
                    setInfo(blitzBuyinfo)
                }
            },
            object : BaseApiService.ValueListener {
                override fun onValue(value: String) {
                    val message: String = ViewUtils.getString(this@BlitzBuyFeedView,
                        R.string.play_blitz_error_message)
                    setErrorMessage(message)
                    showError()
                    ViewUtils.getBaseActivity(this@BlitzBuyFeedView)?.showErrorMessage(message)
                    refreshAccessState()
                }
            }
        )
    }

    /**
     * The only place info is stored; tabSpec is what onFeedReady reads back when the feed is
     * recreated.
     */
    private fun setInfo(info: BlitzBuyInfo) {
        dealDashInfo = info
        sharedViewModel.tabSpec = info
        refreshAccessState()
    }

    private fun setTutorialState(state: TutorialState) {
        tutorialState = state
        updateTutorialView()
    }

    override fun showsHeader(): Boolean = false

    /**
     * Exposes this view's own binding parts to the base feed view.
     */
    override fun createBinding(): FeedContainer =
        object : FeedContainer {
            override val recycler: RecyclerView = this@BlitzBuyFeedView.binding.recycler
            override val container: ConstraintLayout = this@BlitzBuyFeedView.binding.container
            override val root: View = this@BlitzBuyFeedView.binding.root
        }

    /**
     * Pauses only when a countdown has been started and has a target date.
     */
    override fun onStop() {
        binding.countdownTimer.targetDate?.let { binding.countdownTimer.pause() }
    }

    /**
     * Only PLAYING loads feed pages; other states just show content once info exists, and nothing
     * happens before that.
     */
    override fun loadPage() {
        if (accessState === AccessState.PLAYING) {
            super.loadPage()
        } else if (dealDashInfo != null) {
            showContent()
        }
    }

    /**
     * Listeners are set up first, then the cached info is shown, or an error when none is stored.
     */
    override fun onFeedReady() {
        super.onFeedReady()

        setupListeners()

        val info = sharedViewModel.tabSpec
        if (info != null) {
            showInfo(info)
        } else {
            showError()
        }
    }

    /**
     * Outside PLAYING this reports items regardless of what the feed holds.
     */
    override fun hasItems(): Boolean =
        if (accessState === AccessState.PLAYING) {
            super.hasItems()
        } else true

    override fun onStart() {
        binding.countdownTimer.targetDate?.let { endDate -> binding.countdownTimer.resume() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        requestManager.cancelAll()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        requestManager.cancelAll()
    }

    /**
     * Product intents carry the countdown end date with the session ids, but only while that date
     * has not passed.
     */
    override fun createProductFeedHandler(
        feedId: String
    ): ProductFeedTileHandler = object : ProductFeedTileHandler(
        feedId,
        getFeedTileLoggerFeedType()
    ) {
        override fun createProductIntent(
            context: Context,
            product: Product,
            adapterFeedId: String?
        ): Intent {
            val intent = super.createProductIntent(context, product, adapterFeedId)
            binding.countdownTimer.targetDate?.takeIf { endDate ->
                val timeDifference = DateUtil.getTimeDifferenceFromNow(endDate)
                !timeDifference.isPast

            }?.let {
                ProductDetailsActivity.addBlitzBuyExtras(
                    intent,
                    it,
                    dealDashInfo?.blitzBuyId,
                    dealDashInfo?.sessionId
                )
            }
            return intent
        }
    }
}
