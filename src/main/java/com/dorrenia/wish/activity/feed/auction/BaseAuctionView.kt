/*
 * Shows one auction in a FrameLayout: the product image and prices, the bid button, the winner
 * line, a countdown text and a progress bar. setupInit binds the fixed product fields and then
 * calls bindAuctionDetails. bindAuctionDetails restarts the timer, works out the button state by
 * comparing the incoming details with the stored auctionDetails, and only then replaces them. The
 * outbid, "you are winning" and "someone else is winning" states are transient: each shows a
 * bordered footer overlay, and after the lockout time setStableButtons puts back the lasting
 * button state. setConfig should be called before setupInit, because the progress maximum, colour
 * thresholds and delays all read auctionConfig.
 */
package com.dorrenia.wish.activity.feed.auction

import com.dorrenia.wish.util.LiveDataAttachListener
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.SystemClock
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.authentication.UserProfile
import com.dorrenia.wish.data.config.AppConfig2
import com.dorrenia.wish.data.datacenter.ProfileDataCenter
import com.dorrenia.wish.model.AuctionConfig
import com.dorrenia.wish.model.AuctionPrice
import com.dorrenia.wish.model.AuctionShippingBilling
import com.dorrenia.wish.model.WishAuctionDetails
import com.dorrenia.wish.dialog.addtocart.AddToCartSource
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.dialog.AuctionTooltip
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.text.ThemedTextView
import com.dorrenia.wish.ui.timer.TimerTextView
import com.dorrenia.wish.ui.timer.listener.TimerListener
import com.dorrenia.wish.ui.view.ProfileImageView
import com.dorrenia.wish.util2.PreferenceStore
import com.dorrenia.wish.util2.SpannableFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

abstract class BaseAuctionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), ImageLifecycle {
    /**
     * Every view is nullable. Most uses go through safe calls, so a view that was never assigned
     * is skipped rather than updated.
     */
    var productImage: NetworkImageView? = null
    var winningProfile: ProfileImageView? = null
    var bidCountText: ThemedTextView? = null
    var timerTextView: TimerTextView? = null
    var progressBar: ProgressBar? = null
    var winningText: ThemedTextView? = null
    var bidButtonTextView: ThemedTextView? = null
    var footerOverlay: View? = null
    var extraTimeText: ThemedTextView? = null
    var tutorialCounterHighlight: View? = null
    var tutorialTopOverlay: View? = null
    var errorOverlay: View? = null
    var productPriceText: ThemedTextView? = null
    var shippingCostText: ThemedTextView? = null

    var viewModel: AuctionViewModel? = null

    private var tooltip: AuctionTooltip? = null

    /**
     * Details from the previous bind. updateAuctionStatus and updateTimer compare the new details
     * against this value, so it must be replaced only after they run, as bindAuctionDetails does.
     */
    private var auctionDetails: WishAuctionDetails? = null
    /**
     * When this is null, the code uses fallbacks: a progress max of 60, a 500 ms hide delay for
     * the extra-time text, an immediate footer revert, and a timer colour that stays dark blue.
     */
    private var auctionConfig: AuctionConfig? = null
    /**
     * Once enableFixedTimer sets this, updateTimer takes the time from timeLeftSeconds instead of
     * endTimeMillis. No method shown resets it.
     */
    private var fixedTimeMode: Boolean = false

    /**
     * Called with the details captured by the most recent updateAuctionStatus call, from either
     * the button or the tooltip confirmation.
     */
    var placeBidListener: ((WishAuctionDetails) -> Unit)? = null

    /**
     * A null or complete value lets a tap place a bid. Any other value makes the tap open the
     * shipping and billing screen.
     */
    private var paymentInfo: AuctionShippingBilling? = null

    /**
     * Subclasses override this. It picks which analytics events are logged, and in setupInit it
     * hides the timer or the shipping text.
     */
    open val isInProductDetails: Boolean
        get() = false

    /**
     * Prices keep their decimals unless the app config asks for rounding, because the flag passed
     * is the negation of shouldRoundPrice.
     */
    private fun formatPrice(price: AuctionPrice): SpannableString {
        return AuctionPrice.toFormattedSpannable(price, !AppConfig2.getInstance().shouldRoundPrice(), false, false, true)
    }

    private fun formatPriceWithLabel(price: AuctionPrice, stringRes: Int): SpannableString {
        return SpannableFormatter.format(ViewUtils.getString(this, stringRes), formatPrice(price))
    }

    /**
     * Remaining seconds map to a colour by fractions of the starting time. With
     * startingTimeSeconds 60, the colour is yellow below 30 and red below 15, so 20 seconds gives
     * yellow. Without a config both thresholds equal remainTime, neither "<" test holds, and the
     * result is dark blue.
     */
    private fun getTimerColor(remainTime: Int): Int {
        val yellowThreshold: Float = if (auctionConfig != null) {
            auctionConfig!!.startingTimeSeconds / 2f
        } else {
            remainTime.toFloat()
        }
        val redThreshold: Float = if (auctionConfig != null) {
            auctionConfig!!.startingTimeSeconds / 4f
        } else {
            remainTime.toFloat()
        }

        if (remainTime < redThreshold) {
            return ViewUtils.getColor(this, R.color.auction_red)
        } else if (remainTime < yellowThreshold) {
            return ViewUtils.getColor(this, R.color.auction_yellow)
        }
        return ViewUtils.getColor(this, R.color.auction_dark_blue)
    }

    /**
     * Final state for an ended auction. The current user won gives a green label with the last
     * price. Another named winner gives the name plus price. No winner gives the "no winners"
     * text. The button is disabled in every case.
     */
    private fun updateWinnerState(auctionDetails: WishAuctionDetails, currentUserId: String?) {
        if (currentUserId == auctionDetails.winningUserId) {
            val priceSpannable = if (auctionDetails.lastBidPrice != null) {
                formatPriceWithLabel(auctionDetails.lastBidPrice!!, R.string.auction_user_won_button)
            } else {
                SpannableString("")
            }
            setBidButton(false, null, priceSpannable,
                    0, 0, R.color.white, R.color.auction_green)
        } else if (auctionDetails.winningUserName != null) {
            val currentWinner = auctionDetails.winningUserName
            val currentPrice = auctionDetails.lastBidPrice
            val statusSpannable = if (currentWinner != null && currentPrice != null) {
                SpannableFormatter.format(ViewUtils.getString(this, R.string.auction_another_user_won),
                        currentWinner,
                        formatPrice(currentPrice))
            } else {
                null
            }
            setBidButton(false, null, statusSpannable ?: SpannableString(""),
                    0, 0, R.color.auction_dark_blue, R.color.auction_dark_blue)
        } else {
            setBidButtonText(false, null, ViewUtils.getString(this, R.string.auction_no_winners_over),
                    0, 0, R.color.auction_dark_blue, R.color.auction_dark_blue)
        }
    }

    /**
     * The background is only set while the overlay is gone. A second call during the lockout
     * therefore keeps the first border instead of swapping it.
     */
    private fun showFooterOverlay(auctionDetails: WishAuctionDetails, @DrawableRes backgroundRes: Int) {
        footerOverlay?.let {
            if (it.visibility == View.GONE) {
                it.setBackgroundResource(backgroundRes)
                it.visibility = View.VISIBLE
            }
        }

        // After the lockout, this hides the overlay and restores a lasting button state. It uses
        // whichever details are newer: the ones captured by this call, or those stored by a bind
        // that happened in between.
        val ensureFooterStatus = Runnable {
            footerOverlay?.visibility = View.GONE
            if (this@BaseAuctionView.auctionDetails != null) {
                // True when nothing is stored, when the captured next bid is higher, or when the
                // auction ids or statuses do not mark the stored details as a different auction.
                if (shouldUpdateAuction(this@BaseAuctionView.auctionDetails, auctionDetails)) {
                    setStableButtons(auctionDetails)
                } else {
                    setStableButtons(this@BaseAuctionView.auctionDetails!!)
                }
            } else {
                setStableButtons(auctionDetails)
            }
        }

        // handler is null while the view is detached. Without a handler or a config the revert
        // runs at once rather than after the lockout.
        val handler = handler
        var postStatus: Boolean? = null
        if (handler != null && auctionConfig != null) {
            postStatus = handler.postDelayed(ensureFooterStatus, (auctionConfig!!.lockoutTimeMillis).toLong())
        }
        if (postStatus == null) {
            ensureFooterStatus.run()
        }
    }

    /**
     * Chooses a transient reaction by comparing the incoming details with the stored previous
     * ones, so it must run before bindAuctionDetails stores the new details. It also rebuilds the
     * tooltip and the click listener each time.
     */
    private fun updateAuctionStatus(auctionDetails: WishAuctionDetails) {
        val winnerName = auctionDetails.winningUserName
        winningProfile?.bindUser(auctionDetails.winningUserPic, winnerName, winnerName == null)

        var status: SpannableString? = null
        // "&&" binds tighter than "||". This branch fires when the user was WINNING and is now
        // OUTBID, or is now NO_BID with a last bid price.
        if (this.auctionDetails?.bidStatus == WishAuctionDetails.AuctionStatus.WINNING
                && (auctionDetails.bidStatus == WishAuctionDetails.AuctionStatus.OUTBID
                        || auctionDetails.bidStatus == WishAuctionDetails.AuctionStatus.NO_BID
                                && auctionDetails.lastBidPrice != null)) {
            val latestPrice = auctionDetails.lastBidPrice
            status = if (latestPrice != null) {
                formatPriceWithLabel(latestPrice, R.string.auction_outbid_button)
            } else {
                null
            }
            val currentWinnerStatus = if (winnerName != null) {
                ViewUtils.getFormattedString(this, R.string.auction_another_user_outbid, winnerName)
            } else {
                null
            }
            setBidButtonText(false, status, currentWinnerStatus ?: "",
                    0, 0, R.color.auction_red, R.color.auction_red)
            showFooterOverlay(auctionDetails, R.drawable.auction_list_footer_border_outbid_rounded)
        } else if (auctionDetails.winningUserId != null
                        && auctionDetails.winningUserId != this.auctionDetails?.winningUserId
                        && auctionDetails.winningUserId == ProfileDataCenter.getInstance().userId) {
            val latestPrice = auctionDetails.lastBidPrice
            status = if (latestPrice != null) {
                formatPriceWithLabel(latestPrice, R.string.auction_you_bid_button)
            } else {
                null
            }
            setBidButtonText(false, status, ViewUtils.getString(this, R.string.auction_user_is_winning),
                    0, 0, R.color.main_primary, R.color.main_primary)
            showFooterOverlay(auctionDetails, R.drawable.auction_list_footer_border_primary_rounded)
        } else if (auctionDetails.winningUserId != null
                        && auctionDetails.winningUserId != this.auctionDetails?.winningUserId) {
            val bidPrice = auctionDetails.nextBidPrice
            status = formatPriceWithLabel(bidPrice, R.string.auction_bid_update_button)
            val currentWinnerStatus = if (winnerName != null) {
                ViewUtils.getFormattedString(this, R.string.auction_another_user_is_winning, winnerName)
            } else {
                ""
            }
            setBidButtonText(false, status, currentWinnerStatus ?: "",
                    0, 0, R.color.auction_dark_blue, R.color.auction_dark_blue)
            showFooterOverlay(auctionDetails, R.drawable.auction_list_footer_border_dark_blue_rounded)
        } else {
            setStableButtons(auctionDetails)
        }

        val bidConfirmString = ViewUtils.getString(this, R.string.auction_tab_to_confirm)
        // A new tooltip is built on each update. Confirming it places the bid and raises the
        // first-time counter.
        tooltip = AuctionTooltip.newInstance(bidConfirmString, 2).apply {
            setTooltipStyle(AuctionTooltip.getDefaultTooltipStyle(this@BaseAuctionView.context))
            setTooltipListener(object : AuctionTooltip.TooltipListener {
                override fun onConfirmed() {
                    placeBidListener?.invoke(auctionDetails)
                    // The counter counts confirmed tooltip bids. The click handler shows the
                    // tooltip while this value is below 2, so the first two bids each need a
                    // confirmation tap.
                    PreferenceStore.setInt("AuctionFirstTimeBid", PreferenceStore.getInt("AuctionFirstTimeBid", 0) + 1)
                    if (isInProductDetails) {
                        EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BID_TOOL_TIP_PRODUCT_DETAILS.log()
                    } else {
                        EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BID_TOOL_TIP_FEED.log()
                    }
                }

                override fun onDismissed() = Unit
            })
        }

        bidButtonTextView?.setOnClickListener {
            val currentPayment = paymentInfo
            // The bid path only runs when there is no payment info or it is complete.
            if (currentPayment == null || currentPayment.isComplete) {
                if (PreferenceStore.getInt("AuctionFirstTimeBid", 0) < 2) {
                    val baseActivity = ViewUtils.getBaseActivity(this)
                    if (baseActivity != null) {
                        tooltip?.show(baseActivity, it)
                    }
                    if (isInProductDetails) {
                        EventTracker.EventName.IMPRESSION_MOBILE_AUCTIONS_TOOL_TIP_DETAILS.log()
                    } else {
                        EventTracker.EventName.IMPRESSION_MOBILE_AUCTIONS_TOOL_TIP_FEED.log()
                    }
                } else {
                    placeBidListener?.invoke(auctionDetails)
                    if (isInProductDetails) {
                        EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BID_PRODUCT_DETAILS.log()
                    } else {
                        EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BID_FEED.log()
                    }
                }
            } else if (currentPayment != null) {
                // Only shipping missing opens the shipping view, and only billing missing opens
                // the billing view. Both missing, or both present but incomplete, opens both.
                val displayMode = if (currentPayment.shippingAddress == null && currentPayment.billingInfo != null) {
                    AuctionShippingBillingFragment.DisplayMode.SHIPPING_VIEW
                } else if (currentPayment.shippingAddress != null && currentPayment.billingInfo == null) {
                    AuctionShippingBillingFragment.DisplayMode.BILLING_VIEW
                } else {
                    AuctionShippingBillingFragment.DisplayMode.BOTH
                }
                val updatePaymentExpressIntent = AuctionShippingBillingActivity.createIntent(context, currentPayment, displayMode)
                context.startActivity(updatePaymentExpressIntent)
            }
        }
    }

    /**
     * A disabled button is also made unclickable. iconRes goes on the left, and 0 clears it. A
     * null status hides the button text through setTextOrHide.
     */
    private fun setBidButton(isEnabled: Boolean, bidButtonStatus: SpannableString?,
                             winningStatus: SpannableString, @DrawableRes iconRes: Int,
                             @DrawableRes bgRes: Int, @ColorRes bidButtonTextColor: Int,
                             @ColorRes winningStatusTextColor: Int) {
        bidButtonTextView?.isEnabled = isEnabled
        bidButtonTextView?.isClickable = isEnabled
        bidButtonTextView?.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        bidButtonTextView?.let { ViewUtils.setTextOrHide(it, bidButtonStatus) }

        bidButtonTextView?.setBackgroundResource(bgRes)
        bidButtonTextView?.setTextColor(ViewUtils.getColor(this, bidButtonTextColor))
        winningText?.setTextColor(ViewUtils.getColor(this, winningStatusTextColor))
        winningText?.setText(winningStatus)
    }

    /**
     * Wraps setBidButton for callers that have a plain String for the winner line.
     */
    private fun setBidButtonText(isEnabled: Boolean, bidButtonStatus: SpannableString?,
                                 winningStatus: String, @DrawableRes iconRes: Int,
                                 @DrawableRes bgRes: Int, @ColorRes bidButtonTextColor: Int,
                                 @ColorRes winningStatusTextColor: Int) {
        setBidButton(isEnabled, bidButtonStatus, SpannableString(winningStatus), iconRes, bgRes,
                bidButtonTextColor, winningStatusTextColor)
    }

    /**
     * When the config asks for it, the winner state is redrawn on each non-null profile emission.
     * The observer is registered forever, and the attach-state listener is given the LiveData and
     * the observer. Otherwise the current user id is read once.
     */
    private fun setupEndOfAuctionView(auctionDetails: WishAuctionDetails) {
        if (AppConfig2.getInstance().shouldObserveUserProfile()) {
            val userProfile = ProfileDataCenter.getInstance().userProfileObservable
            val userProfileObserver = object : Observer<UserProfile?> {
                override fun onChanged(dataProfile: UserProfile?) {
                    dataProfile?.let { updateWinnerState(auctionDetails, it.userId) }
                }
            }
            userProfile.observeForever(userProfileObserver)
            addOnAttachStateChangeListener(LiveDataAttachListener(userProfile, userProfileObserver))
        } else {
            val currentUserId = ProfileDataCenter.getInstance().userId
            updateWinnerState(auctionDetails, currentUserId)
        }
    }

    /**
     * The running state: the button is enabled, shows the bid icon and next bid price, and the
     * winner line names the leader or says there are no bids. If formatting returns null, the
     * no-winners text is used.
     */
    private fun setupRunningAuctionView(auctionDetails: WishAuctionDetails) {
        val winnerName = auctionDetails.winningUserName
        val currentWinnerStatus = if (winnerName != null) {
            ViewUtils.getFormattedString(this, R.string.auction_another_user_is_winning,
                    winnerName) ?: ViewUtils.getString(this, R.string.auction_no_winners_running)
        } else {
            ViewUtils.getString(this, R.string.auction_no_winners_running)
        }
        val bidPrice = auctionDetails.nextBidPrice
        setBidButtonText(true, formatPriceWithLabel(bidPrice, R.string.auction_bid_button),
                currentWinnerStatus,
                R.drawable.auction_bid_icon, R.drawable.auction_button_selector_bid, R.color.white, R.color.auction_dark_blue)
    }

    /**
     * progress is in seconds, matching the max set in setupInit. mutate() stops the colour filter
     * from reaching other views that share the same drawable state.
     */
    private fun updateProgress(progress: Int) {
        progressBar?.progress = progress
        val progressBarColor = getTimerColor(progress)
        val progressDrawable = progressBar?.progressDrawable?.mutate()
        progressDrawable?.setColorFilter(progressBarColor, PorterDuff.Mode.SRC)
        progressBar?.progressDrawable = progressDrawable
        timerTextView?.setTextColor(progressBarColor)
    }

    /**
     * endTimeMillis is read on the SystemClock.elapsedRealtime clock. Remaining time is clamped at
     * 0 and then narrowed to Int milliseconds.
     */
    private fun updateTimer(auctionDetail: WishAuctionDetails) {
        var timeMillis = (auctionDetail.endTimeMillis - SystemClock.elapsedRealtime()).coerceAtLeast(0).toInt()
        if (fixedTimeMode) {
            timeMillis = TimeUnit.SECONDS.toMillis(auctionDetail.timeLeftSeconds.toLong()).toInt()
        } else if (auctionDetail.winningUserId != null
                        && auctionDetail.winningUserId != this.auctionDetails?.winningUserId
                        && auctionDetail.endTimeMillis > (this@BaseAuctionView.auctionDetails?.endTimeMillis ?: 0L)) {
            extraTimeText?.visibility = View.VISIBLE
            val hideMin = Runnable {
                extraTimeText?.visibility = View.GONE
            }
            handler?.postDelayed(hideMin, (this@BaseAuctionView.auctionConfig?.lockoutTimeMillis?.toLong() ?: 500L))
        } else {
            extraTimeText?.visibility = View.GONE
        }
        // Turns the remaining milliseconds into a wall-clock end date for the countdown view,
        // measured from now.
        val endTime = Date()
        endTime.time += timeMillis
        timerTextView?.startCountdown(endTime, object : TimerListener {
            // When the countdown releases, the button goes back to the lasting state for the
            // stored details, not the ones captured here.
            override fun release() {
                if (this@BaseAuctionView.auctionDetails != null) {
                    setStableButtons(this@BaseAuctionView.auctionDetails!!)
                }
            }

            override fun setRemainingTime(remainingMillis: Long) {
                this@BaseAuctionView.updateProgress(TimeUnit.MILLISECONDS.toSeconds(remainingMillis).toInt())
            }
        })

        // Paints the progress once right away, so the bar and colour are correct before the first
        // countdown tick.
        updateProgress(TimeUnit.MILLISECONDS.toSeconds(timeMillis.toLong()).toInt())
    }

    override fun releaseImages() {
        productImage?.releaseImages()
    }

    fun getAuctionId(): String? {
        return auctionDetails?.auctionId
    }

    fun getPaymentInfo(): AuctionShippingBilling? {
        return paymentInfo
    }

    fun showErrorOverlay(errorClickedCallback: ErrorClickedCallback) {
        errorOverlay?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener { _ ->
                it.visibility = View.GONE
                errorClickedCallback.onErrorClicked()
            }
        }
    }

    fun stopTimer() {
        timerTextView?.pause()
    }

    fun enableFixedTimer() {
        fixedTimeMode = true
    }

    override fun restoreImages() {
        productImage?.restoreImages()
    }

    interface ErrorClickedCallback {
        fun onErrorClicked()
    }

    /**
     * The order matters. The timer and status read the previous stored details, the bid count is
     * set next, and the stored value is replaced last.
     */
    fun bindAuctionDetails(wishAuctionDetails: WishAuctionDetails) {
        updateTimer(wishAuctionDetails)
        updateAuctionStatus(wishAuctionDetails)
        bidCountText?.text = resources.getQuantityString(R.plurals.auction_bit_count,
                wishAuctionDetails.bidCount, wishAuctionDetails.bidCount)

        // Same auction with an unchanged next bid: only keep the latest details
        if ((auctionDetails == null || wishAuctionDetails.auctionId == auctionDetails!!.auctionId)
                && wishAuctionDetails.nextBidPrice.value == auctionDetails?.nextBidPrice?.value) {
            auctionDetails = wishAuctionDetails
            return
        }

        // Reached when the auction id differs from the stored one or the next bid price changed,
        // for example from 5 to 6 on the same auction. The hosting activity is then told the
        // auction updated.
        val baseActivity = ViewUtils.getBaseActivity(this)
        baseActivity?.notifyAuctionUpdated()
        auctionDetails = wishAuctionDetails
    }

    fun setConfig(auctionConfig: AuctionConfig) {
        this.auctionConfig = auctionConfig
    }

    fun setPaymentInfo(paymentInfo: AuctionShippingBilling) {
        this.paymentInfo = paymentInfo
    }

    /**
     * Applies the lasting state for a status, with no overlay. Statuses not listed leave the
     * button as it is.
     */
    fun setStableButtons(wishAuctionDetails: WishAuctionDetails) {
        when (wishAuctionDetails.bidStatus) {
            WishAuctionDetails.AuctionStatus.NO_BID -> {
                // The remaining time is clamped to at least 1000 ms, so it equals 1000 exactly
                // when 1 s or less is left. For example, 400 ms gives 1000 and shows the end view,
                // while 5000 ms shows the running view.
                val duration = (wishAuctionDetails.endTimeMillis - SystemClock.elapsedRealtime()).coerceAtLeast(1000).toInt()
                if (duration == 1000) {
                    setupEndOfAuctionView(wishAuctionDetails)
                } else {
                    setupRunningAuctionView(wishAuctionDetails)
                }
            }
            // OUTBID and LATE_BID both show the active bid button again.
            WishAuctionDetails.AuctionStatus.OUTBID, WishAuctionDetails.AuctionStatus.LATE_BID -> setupRunningAuctionView(wishAuctionDetails)
            WishAuctionDetails.AuctionStatus.WINNING -> {
                val priceSpannable = if (wishAuctionDetails.lastBidPrice != null) {
                    formatPriceWithLabel(wishAuctionDetails.lastBidPrice!!, R.string.auction_you_bid_button)
                } else {
                    null
                }
                setBidButtonText(false, priceSpannable, ViewUtils.getString(this, R.string.auction_user_is_winning),
                        0, 0, R.color.main_primary, R.color.main_primary)
            }
            WishAuctionDetails.AuctionStatus.AUCTION_OVER -> setupEndOfAuctionView(wishAuctionDetails)
            else -> Unit
        }
    }

    /**
     * Binds the fixed product fields, then the dynamic state. Details are stored before
     * bindAuctionDetails, so the first bind compares them against themselves: no transient state
     * is shown and the activity is not notified.
     */
    fun setupInit(wishAuctionDetails: WishAuctionDetails) {
        productImage?.setImage(wishAuctionDetails.product?.image)
        // Opens product details with the auction source and auction id, but only when the details
        // carry a product.
        productImage?.setOnClickListener {
            val product = wishAuctionDetails.product
            if (product != null) {
                EventTracker.EventName.CLICK_MOBILE_AUCTIONS_PRODUCT_FEED.log()
                val intent = Intent()
                intent.setClass(context, ProductDetailsActivity::class.java)
                intent.putExtra("ArgExtraSource", AddToCartSource.AUCTION)
                ProductDetailsActivity.putProductExtras(intent, product)
                intent.putExtra("ArgExtraAuctionId", wishAuctionDetails.auctionId)
                val baseActivity = ViewUtils.getBaseActivity(this)
                baseActivity?.startActivity(intent)
            }
        }
        // The original price is drawn struck through, and its text is cleared when there is no
        // original price.
        productPriceText?.paintFlags = productPriceText!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        productPriceText?.text = if (wishAuctionDetails.product?.originalPrice != null) formatPrice(wishAuctionDetails.product!!.originalPrice!!) else null
        // With a separate shipping price, the shipping text is always shown, and the timer is
        // hidden only in product details. With shipping included, the shipping text is hidden only
        // in product details.
        if (wishAuctionDetails.shippingPrice != null) {
            shippingCostText?.text = formatPriceWithLabel(wishAuctionDetails.shippingPrice!!, R.string.auction_extra_shipping_price)
            shippingCostText?.visibility = View.VISIBLE
            if (isInProductDetails) {
                timerTextView?.visibility = View.GONE
            } else {
                timerTextView?.visibility = View.VISIBLE
            }
        } else {
            shippingCostText?.setText(R.string.auction_shipping_included)
            if (isInProductDetails) {
                shippingCostText?.visibility = View.GONE
            } else {
                shippingCostText?.visibility = View.VISIBLE
            }
        }

        // The maximum is in seconds, like the values updateProgress sets, and defaults to 60
        // without a config.
        progressBar?.max = auctionConfig?.startingTimeSeconds ?: 60
        extraTimeText?.text = auctionConfig?.timeIncrement

        this.auctionDetails = wishAuctionDetails
        // Clears leftovers from an earlier auction bound to this view before the first bind.
        footerOverlay?.visibility = View.GONE
        extraTimeText?.visibility = View.GONE
        bindAuctionDetails(wishAuctionDetails)
    }

    fun setExtraTimeVisible(newVisibility: Int) {
        extraTimeText?.visibility = newVisibility
    }

    fun setHighlightVisible(newVisibility: Int) {
        tutorialCounterHighlight?.visibility = newVisibility
    }

    fun setOverlayVisible(newVisibility: Int) {
        tutorialTopOverlay?.visibility = newVisibility
    }

    companion object {
        /**
         * Returns false only when the current details exist, the new next bid is not higher, the
         * statuses are equal and the auction ids differ. For example, current 5 and new 6 gives
         * true, while equal prices, the same status and different ids give false.
         */
        fun shouldUpdateAuction(currentAuctionDetails: WishAuctionDetails?, newAuctionDetails: WishAuctionDetails): Boolean {
            if (currentAuctionDetails == null || currentAuctionDetails.nextBidPrice.value < newAuctionDetails.nextBidPrice.value) return true
            if (currentAuctionDetails.bidStatus == newAuctionDetails.bidStatus
                    && currentAuctionDetails.auctionId != newAuctionDetails.auctionId) return false
            return true
        }
    }
}
