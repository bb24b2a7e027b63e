/*
 * Runs a spin-the-wheel discount screen inside a feed: it takes a spec, may play a wheel
 * animation, then sets an access state, and that state decides which page is drawn. The pages are
 * an inactive wheel with a countdown, an active wheel, a rewards page, or a product feed under a
 * countdown header. Specs come from the shared view model when the feed is ready, from loadSpec
 * when the user taps to spin, and from claimSpec after an items-discount animation, and every one
 * passes through setInfo. isSpinning and accessState are shared by all these paths, and a tap is
 * ignored while a spin runs or access is not granted. Countdown timers and the header's expiry
 * callback call back into setAccessState, so the screen moves between states by itself.
 */
package com.dorrenia.wish.activity.browse.blitzbuy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.browse.BaseFeedView
import com.dorrenia.wish.activity.browse.BlitzBuyFeedView.AccessState
import com.dorrenia.wish.activity.browse.FeedContainer
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.data.ApiResult
import com.dorrenia.wish.model.BlitzBuyInfo.DiscountType
import com.dorrenia.wish.model.RedesignedBlitzBuySpec
import com.dorrenia.wish.databinding.BlitzBuyMainViewBinding
import com.dorrenia.wish.dialog.multibutton.BbAlertDialogFragment
import com.dorrenia.wish.ui.timer.display.CountdownTimerText
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.getBaseActivity
import com.dorrenia.wish.util.getColor
import com.dorrenia.wish.util.hideView
import com.dorrenia.wish.util.hideViews
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util.regular
import com.dorrenia.wish.util.requireActivity
import com.dorrenia.wish.util.showView
import com.dorrenia.wish.util2.ClipboardHelper
import com.dorrenia.wish.util2.DateUtil
import com.dorrenia.wish.util2.PreferenceStore
import java.util.Date

class BlitzBuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFeedView(context, attrs, defStyleAttr), BbDiscountFeedHeaderView.ExpiryCallback {

    /**
     * Inflated without attaching; createBinding gives its recycler, container and root to the base
     * feed.
     */
    private val binding: BlitzBuyMainViewBinding = BlitzBuyMainViewBinding.inflate(
        inflater(),
        this,
        false
    )

    /**
     * Scoped to the activity, so every use while that activity lives gets the same view model
     * instance; lazy so the activity is looked up only on first use.
     */
    private val blitzBuyViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(BlitzBuyViewModel::class.java)
    }
    /**
     * Starts blocked and changes only in setAccessState; startSpin, loadPage and hasItems read it
     * to decide what a tap or a page load does.
     */
    private var accessState: AccessState = AccessState.ACCESS_BLOCKED
    /**
     * Created once with this view as its expiry callback, so the end of its countdown calls
     * onExpired.
     */
    private val itemsDiscountView = BbDiscountFeedHeaderView(context).apply {
        setExpiryCallback(this@BlitzBuyView)
    }

    private var currentSpec: RedesignedBlitzBuySpec? = null
    /**
     * Set by a spin tap or an animation start. Cleared when the spin request fails, when the
     * delayed end of the animation runs, or when the active wheel is shown.
     */
    private var isSpinning = false

    /**
     * True only after some time has elapsed and before the duration is used up: with duration
     * 60000, elapsed 1000 gives true, while elapsed 0 or 60000 gives false.
     */
    private fun RedesignedBlitzBuySpec.hasTimeRemaining(): Boolean {
        val durationMillis = blitzBuyInfo.durationMillis
        val elapsedMillis = blitzBuyInfo.elapsedMillis
        return 1 <= elapsedMillis && durationMillis > elapsedMillis
    }

    /**
     * Locks on this view, so two taps cannot both pass the isSpinning check and start two
     * requests.
     */
    @Synchronized
    private fun startSpin() {
        if (isSpinning) {
            return
        }

        if (accessState != AccessState.ACCESS_GRANTED) {
            return
        }
        isSpinning = true

        // Each tap gets a new LiveData from loadSpec, so this observer sees only the result of its
        // own request.
        blitzBuyViewModel.loadSpec().run {
            val observer = Observer<ApiResult<RedesignedBlitzBuySpec?>> {
                val spec: RedesignedBlitzBuySpec? = it?.data
                // A null result and a failed result are treated the same: every page is hidden and
                // the error state shows the server's message.
                if (it == null || !it.isSuccess()) {
                    // Clearing the flag lets the user tap again after an error.
                    isSpinning = false
                    hideAllPages()
                    setErrorMessage(it?.message)
                    showError()
                    return@Observer
                }

                // requires nullable spec
                setInfo(spec)
            }
            // observeForever has no lifecycle owner, so the attach-state listener is given the
            // LiveData and the observer along with this view.
            observeForever(observer)
            addOnAttachStateChangeListener(LiveDataAttachListener(this, observer))
        }

        EventTracker.EventName.CLICK_SPIN_REDESIGNED_BB_WHEEL.log()
    }

    /**
     * Sets a plain white background and hides the three page containers; each show method calls
     * this first and then reveals its own page.
     */
    private fun hideAllPages() {
        setBackgroundResource(R.color.white)
        hideViews(binding.spinnerPage.root, binding.rewardsPage.root, binding.recycler)
    }

    private fun checkSpinAnimation() {
        // first is whether the discount applies to items and second is the stop angle; without a
        // spec nothing happens.
        val anim = currentSpec?.run {
            Pair(
                blitzBuyInfo.discountType == DiscountType.ITEMS_DISCOUNT,
                angle
            )
        } ?: return

        // With no angle, or once the animation has been seen, the access state is chosen at once,
        // so the wheel animates at most once per stored preference.
        if (anim.second == null || PreferenceStore.getBoolean("hasSeenBBAnimation", false)) {
            showExpiryState()
            return
        }

        // Ten extra full turns keep the final position: angle 45 becomes 3645 degrees, which still
        // stops at 45.
        startSpinAnimation(
            anim.second!! + 360 * 10,
            anim.first
        )
    }

    private fun setupClickListeners() {
        binding.spinnerPage.subtitleText.setOnClickListener { startSpin() }
        // Pages stay hidden until a state is chosen.
        hideAllPages()
    }

    private fun showSpec(spec: RedesignedBlitzBuySpec) {
        setInfo(spec)
        setHideEmptyState(true)
        showContent()
    }

    private fun showInactiveState() {
        // Read before the post, so the countdown uses the spec that was current at call time.
        val millis: Long? = currentSpec?.blitzBuyInfo?.run {
            countdownEndMillis
        }
        hideAllPages()
        // The page changes run on a later turn of the UI queue, after hideAllPages.
        post {
            setBackgroundResource(R.drawable.bb_background)
            binding.spinnerPage.run {
                showView(root)
                rightImage.setImageResource(R.drawable.bb_inactive_wheel)
                leftImage.setImageResource(R.drawable.bb_inactive_pin)
                subtitleText.setTextColor(getColor(R.color.dark_gray_1))

                // Without an end time no countdown runs, so the blocked state does not lift by
                // itself.
                millis?.run {
                    showView(titleText)
                    showView(timerText)
                    timerText.setup(
                        CountdownTimerText(
                            context, Date(millis), "", null, object : TimerListener {
                                override fun release() {
                                    // When the countdown ends, access opens and setAccessState
                                    // picks the next page.
                                    setAccessState(AccessState.ACCESS_GRANTED)
                                }

                                override fun getTickInterval(timeParts: DateUtil.TimeDifference): Long = 500
                            }
                        )
                    )
                }
            }
        }

        EventTracker.EventName.IMPRESSION_BB_INACTIVE_WHEEL.log()
    }

    private fun showItemsDiscount(millis: Long) {
        hideAllPages()

        // The header countdown is shown only when viewInfo, its title and its subtitle are all
        // non-null; the header is added either way.
        currentSpec?.viewInfo?.run { title?.run { subtitle?.run { itemsDiscountView.showCountdown(title, subtitle, Date(millis)) } } }

        addHeader(itemsDiscountView)
        showView(binding.recycler)
        // The discounted products load now, as when the tab is selected
        refreshOrLoad()
    }

    private fun handleDiscountType(millis: Long) {
        // With no spec or no type the screen stays as it is; types not listed below do nothing
        // either.
        val type = currentSpec?.run { blitzBuyInfo?.discountType } ?: return

        when (type) {
            DiscountType.SHIPPING_DISCOUNT, DiscountType.WISH_CASH_DISCOUNT,
                DiscountType.CART_DISCOUNT -> {
                    currentSpec?.also { showRewards(it, millis) }
                }
            DiscountType.ITEMS_DISCOUNT -> showItemsDiscount(millis)
            DiscountType.RETRY -> showRetry()
            else -> Unit
        }
    }

    private fun showRetry() {
        // The retry dialog is shown at most once per stored preference; later retries go straight
        // to the inactive wheel.
        if (PreferenceStore.getBoolean("hasSeenBBRetryDialog", false)) {
            showInactiveState()
            return
        }

        currentSpec?.viewInfo?.run {
            alertDialogSpec?.run {
                showView(binding.spinnerPage.root)
                // The flag is stored only if an activity was found and the dialog was shown.
                getBaseActivity()?.let {
                    BbAlertDialogFragment.showBbAlert(it, this, true)
                    PreferenceStore.setBoolean("hasSeenBBRetryDialog", true)
                }
            }
        }

        // Runs whether or not the dialog appeared, so the inactive wheel always follows.
        showInactiveState()
    }

    private fun showRewards(spec: RedesignedBlitzBuySpec, millis: Long) {
        hideAllPages()

        post {
            setBackgroundResource(R.drawable.bb_background_rewards)
            binding.rewardsPage.run {
                showView(root)

                detailText.text = spec.viewInfo?.title
                priceText.text = spec.viewInfo?.subtitle
                footerText.text = spec.viewInfo?.termsText
                // A coupon code fills the copyable subtitle; without one, the automatic-apply text
                // is shown in the title instead.
                if (spec.blitzBuyInfo.couponCode != null) {
                    spec.blitzBuyInfo.couponCode?.let { setCouponCode(it) }
                } else {
                    hideView(subtitleText)
                    showView(titleText)
                    titleText.text = spec.viewInfo?.automaticApply
                }
                badgeText.text = spec.viewInfo?.timerPretext

                actionButton.text = spec.viewInfo?.buttonText
                actionButton.setOnClickListener {
                    getBaseActivity()?.goHome()
                    EventTracker.EventName.CLICK_SHOP_NOW_REWARDS_PAGE.log()
                }

                timerText.setup(
                    CountdownTimerText(
                        context, Date(millis), "", null, object : TimerListener {
                            override fun release() {
                                // After the shared spec is cleared, a later onFeedReady finds none
                                // and shows an error instead of old rewards.
                                sharedViewModel.listingMetadata = null
                                setAccessState(AccessState.ACCESS_BLOCKED)
                            }

                            override fun getTickInterval(timeParts: DateUtil.TimeDifference): Long = 500
                        }
                    )
                )
            }
        }

        EventTracker.EventName.IMPRESSION_BB_REWARDS_PAGE.log()
    }

    private fun showExpiryState() {
        val info = currentSpec?.blitzBuyInfo ?: return
        // Order matters: having spins left is checked before isBlocked, so spinCount 0 of maxSpins
        // 1 goes to PLAYING even when blocked.
        when (true) {
            (info.spinCount < info.maxSpins) -> { setAccessState(AccessState.PLAYING, info.expiryTime.time) }
            info.isBlocked -> { setAccessState(AccessState.ACCESS_BLOCKED) }
            else -> setAccessState(AccessState.ACCESS_GRANTED, info.expiryTime.time)
        }
    }

    private fun showActiveWheel() {
        EventTracker.EventName.IMPRESSION_BB_ACTIVE_WHEEL.log()
        // Resetting here lets the user tap to spin again once the active wheel is on screen.
        isSpinning = false
        post {
            setBackgroundResource(R.drawable.bb_background)
            binding.spinnerPage.run {
                hideView(titleText)
                hideView(timerText)
                showView(root)
                rightImage.setImageResource(R.drawable.bb_active_wheel)
                leftImage.setImageResource(R.drawable.bb_active_pin)
            }
        }
    }

    private fun observeSpecClaim() {
        // Unlike startSpin, a failure here shows a fixed string instead of the server message, and
        // the pages are not hidden.
        showLoading()
        setBackgroundResource(R.color.white)
        blitzBuyViewModel.claimSpec().run {
            val observer = Observer<ApiResult<RedesignedBlitzBuySpec?>> {
                val spec: RedesignedBlitzBuySpec? = it?.data
                if (it == null || !it.isSuccess()) {
                    setErrorMessage(regular(R.string.play_blitz_error_message))
                    showError()
                    return@Observer
                }

                // requires nullable spec
                setInfo(spec)
            }
            observeForever(observer)
            addOnAttachStateChangeListener(LiveDataAttachListener(this, observer))
        }
    }

    private fun setCouponCode(couponCode: String) {
        val coupon = binding.rewardsPage.subtitleText
        coupon.text = couponCode
        coupon.setOnClickListener {
            // The toast appears only when the copy reports success; the click is logged either
            // way.
            if (ClipboardHelper.copyText(couponCode)) {
                ClipboardHelper.showCopiedToast(context)
            }
            EventTracker.EventName.CLICK_COPY_COUPON.log()
        }
    }

    private fun setInfo(spec: RedesignedBlitzBuySpec?) {
        // The spec is kept both here and in the shared view model, and then the animation check
        // decides what comes next.
        currentSpec = spec
        sharedViewModel.listingMetadata = spec
        checkSpinAnimation()
    }

    /**
     * millis is the countdown end passed on to the rewards or items page; it defaults to 0 when no
     * end time is given.
     */
    fun setAccessState(state: AccessState, millis: Long = 0L) {
        accessState = state
        when (true) {
            (state == AccessState.ACCESS_GRANTED) -> {
                val spec = currentSpec
                // GRANTED with a spec still inside its time window and holding a stop angle goes
                // back to that spec's discount page; otherwise the active wheel invites a new
                // spin.
                if (spec?.run { hasTimeRemaining() && angle != null } == true) {
                    handleDiscountType(millis)
                    return
                }
                showActiveWheel()
            }
            (state == AccessState.ACCESS_BLOCKED) -> {
                showInactiveState()
            } 
            (state == AccessState.PLAYING) -> handleDiscountType(millis)
            else -> Unit
        }
    }

    private fun startSpinAnimation(angle: Int, isAnimationOnly: Boolean) {
        // Set here as well, so taps stay blocked during the 5-second animation and the 1-second
        // pause after it.
        isSpinning = true

        val rotateAnimation = RotateAnimation(
            0f,
            angle.toFloat(),
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).also {
            // fillAfter keeps the wheel at its final angle instead of snapping back; the
            // decelerating interpolator slows it to a stop over 5000 ms.
            it.fillAfter = true
            it.interpolator = DecelerateInterpolator()
            it.duration = 5000
            it.setAnimationListener(SpinAnimationListener(isAnimationOnly))
        }

        binding.spinnerPage.rightImage.startAnimation(rotateAnimation)

        // Stored as soon as the animation starts, so leaving during the spin still skips it next
        // time.
        PreferenceStore.setBoolean("hasSeenBBAnimation", true)
        EventTracker.EventName.IMPRESSION_BB_SPINNING_WHEEL.log()
    }

    /**
     * isAnimationOnly is true for items discounts: after the spin, such specs are claimed from the
     * server, and the others go straight to the access state.
     */
    private inner class SpinAnimationListener(private val isAnimationOnly: Boolean) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            // Waits one second after the wheel stops before acting on the result.
            postDelayed(SpinEndRunnable(), 1000)
        }

        private inner class SpinEndRunnable : Runnable {
            override fun run() {
                isSpinning = false
                when (true) {
                    isAnimationOnly -> observeSpecClaim()
                    else -> showExpiryState()
                }
            }
        }

    }

    override fun clearFeedState() {
        super.clearFeedState()
        // Adds the countdown header back after each base reset.
        addHeader(itemsDiscountView)
    }

    override fun createBinding(): FeedContainer = object : FeedContainer {
        override val recycler: RecyclerView = binding.recycler

        override val container: ConstraintLayout = binding.container

        override val root: View = binding.root
    }

    override fun loadPage() {
        // Only the PLAYING state loads feed pages through the base class; in any other state the
        // content is shown if a spec exists.
        when (accessState == AccessState.PLAYING) {
            true -> super.loadPage()
            else -> if (currentSpec != null) showContent()
        }
    }

    override fun onFeedReady() {
        super.onFeedReady()

        setupClickListeners()

        // Without a spec in the shared view model, the failure is reported and the error page is
        // shown.
        val spec = sharedViewModel.listingMetadata
        if (spec != null) {
            showSpec(spec)
            return
        }

        CrashReporter.logException(Exception("Redesigned Blitz Buy Info not initialized!"))
        showError()
    }

    /**
     * Only a PLAYING items discount asks the base feed; every other state reports true.
     */
    override fun hasItems(): Boolean = when (true) {
        (accessState == AccessState.PLAYING &&
                currentSpec?.blitzBuyInfo?.discountType == DiscountType.ITEMS_DISCOUNT) -> super.hasItems()
        // show feed complete, or feed is at inactive/ rewards state
        else -> true
    } 

    /**
     * When the header countdown ends, access is blocked, which shows the inactive wheel.
     */
    override fun onExpired() {
        setAccessState(AccessState.ACCESS_BLOCKED)
    }

    override fun isDismissable(): Boolean = false
}
