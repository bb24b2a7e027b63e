/*
 * Shows a subscription dashboard inside a collapsing-toolbar layout, with sections built from a
 * SubscriptionDashboardSpec. On binding it logs an impression, sets up a transparent toolbar that
 * draws under the status bar, and asks the host activity's presenter to bindSpecEvents. renderSpec
 * clears the content container and rebuilds it, adding one section for each non-null sub-spec in a
 * fixed order, then adding the manage options list. The presenter is looked up from the host
 * activity on every call, so each use is null-guarded. Billing results with code 1001 and the
 * cancel-success path both call bindSpecEvents again, and cancellation reasons reach the presenter
 * through CancelCallback.
 */
package com.dorrenia.wish.activity.subscription.dashboard

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dorrenia.home.R
import com.dorrenia.wish.actionbar.ActionBarManager
import com.dorrenia.wish.actionbar.BarTheme
import com.dorrenia.wish.activity.commercecash.CommerceCashActivity
import com.dorrenia.wish.activity.subscription.SubscriptionBalanceSpec
import com.dorrenia.wish.activity.subscription.SubscriptionBenefitsSpec
import com.dorrenia.wish.activity.subscription.SubscriptionCancelSuccessSpec
import com.dorrenia.wish.activity.subscription.SubscriptionDashboardSpec
import com.dorrenia.wish.activity.subscription.SubscriptionMessageSpec
import com.dorrenia.wish.activity.subscription.SubscriptionPaymentFailedActionSpec
import com.dorrenia.wish.activity.subscription.SubscriptionProgressSpec
import com.dorrenia.wish.activity.subscription.SubscriptSpan
import com.dorrenia.wish.activity.subscription.billing.SubscriptionBillingActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.databinding.CollapsingToolbarBinding
import com.dorrenia.wish.databinding.SubscriptionDashboardActionViewBinding
import com.dorrenia.wish.databinding.SubscriptionDashboardBalanceBinding
import com.dorrenia.wish.databinding.SubscriptionDashboardBenefitsBinding
import com.dorrenia.wish.databinding.SubscriptionDashboardMessageViewBinding
import com.dorrenia.wish.databinding.SubscriptionDashboardProgressBinding
import com.dorrenia.wish.deeplink.DeepLink
import com.dorrenia.wish.deeplink.DeepLinkNavigator
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setSpanOnFirstMatch
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setTextSpecs
import com.dorrenia.wish.util2.ColorUtils
import com.dorrenia.wish.util2.TypefaceUtil
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Implements CancelCallback so that the cancel dialog opened from SubscriptionOptionsView can pass
 * the chosen reason back to this fragment.
 */
class SubscriptionDashboardFragment : BaseBindingFragment<SubscriptionDashboardActivity, CollapsingToolbarBinding>(), CancelCallback {
    override fun getLayoutId(): Int {
        return R.layout.subscription_dashboard
    }

    override fun onBindingCreated(binding: CollapsingToolbarBinding) {
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_DASHBOARD.log()

        setupToolbar()

        // If the host is detached, or its mainPresenter is not a SubscriptionDashboardPresenter,
        // this does nothing and no dashboard is loaded.
        getDashboardPresenter()?.bindSpecEvents()
    }

    private fun addActionBannerView(
        actionSpec: SubscriptionPaymentFailedActionSpec,
        inflater: LayoutInflater,
        contentLayout: ViewGroup
    ) {
        // Inflating with attachToRoot true appends the section to the container, so the order of
        // calls in renderSpec sets the order on screen.
        val actionBinding = SubscriptionDashboardActionViewBinding.inflate(inflater, contentLayout, true)
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_ACTION_BANNER.log()
        setTextSpec(actionBinding.actionText, actionSpec.actionTitleSpec)
        setTextSpec(actionBinding.title, actionSpec.titleSpec)
        setTextSpec(actionBinding.subtitle, actionSpec.subtitleSpec)
        setTextSpec(actionBinding.description, actionSpec.descriptionSpec)
        ViewUtils.setButtonSpec(actionBinding.actionButton, actionSpec.actionButtonSpec)
        // The click goes through openSubscriptionLink rather than straight to the navigator, so
        // billing links get the reload-on-return handling.
        actionBinding.actionButton.setOnClickListener {
            openSubscriptionLink(actionSpec.deeplink)
        }
    }

    private fun openSubscriptionLink(deeplink: String?) {
        // Without a host activity there is nothing to start or navigate from, so the click is
        // ignored.
        val activity = wishActivity ?: return
        val deepLink = DeepLink(deeplink)
        // Billing links are started for a result instead of being navigated, so the dashboard can
        // react when the billing screen finishes.
        if (deepLink.type == DeepLink.DeepLinkType.SUBSCRIPTION_BILLING) {
            val intent = SubscriptionBillingActivity.createBaseIntent(activity)
            // addActivityResultListener registers the lambda and returns the request code that
            // pairs this launch with its result.
            activity.startActivityForResult(intent, activity.addActivityResultListener { _, _, resultCode, _ ->
                // Result code 1001 from billing means the dashboard needs reloading
                if (resultCode == 1001) {
                    getDashboardPresenter()?.bindSpecEvents()
                }
            })
            return
        }

        // Every other link type is handed to the generic deep-link navigator, with no result
        // handling.
        DeepLinkNavigator.navigate(activity, deepLink)
    }

    private fun addCashBalanceView(
        balanceSpec: SubscriptionBalanceSpec,
        inflater: LayoutInflater,
        contentLayout: ViewGroup
    ) {
        val balanceBinding = SubscriptionDashboardBalanceBinding.inflate(inflater, contentLayout, true)
        // Title and amount are joined with a single space in one TextView, each keeping its own
        // styling.
        balanceBinding.title.setTextSpecs(" ", balanceSpec.titleSpec, balanceSpec.amountSpec)
        setTextSpec(balanceBinding.subtitle, balanceSpec.subtitleSpec)
        // Tapping anywhere on the balance card logs a click and opens the commerce cash screen.
        balanceBinding.root.setOnClickListener {
            EventTracker.EventName.CLICK_SUBSCRIPTION_CASH_BALANCE.log()
            val commerceCashIntent = Intent(context, CommerceCashActivity::class.java)
            startActivity(commerceCashIntent)
        }
    }

    private fun addManageOptionsView(dashboardSpec: SubscriptionDashboardSpec, contentLayout: ViewGroup) {
        val contextRef = requireContext()
        // A new options view is built on every render and receives this fragment as its
        // CancelCallback.
        val optionsView = SubscriptionOptionsView(contextRef).also {
            it.bindSpec(dashboardSpec, this)
        }
        contentLayout.addView(optionsView)
    }

    private fun addPaymentView(paymentSpec: SubscriptionBenefitsSpec, inflater: LayoutInflater, contentLayout: ViewGroup) {
        val benefitsBinding = SubscriptionDashboardBenefitsBinding.inflate(inflater, contentLayout, true)
        setTextSpec(benefitsBinding.title, paymentSpec.titleSpec)
        benefitsBinding.infoItemsView.setup(paymentSpec.infoItems)
    }

    private fun addInfoView(infoSpec: SubscriptionMessageSpec, inflater: LayoutInflater, contentLayout: ViewGroup) {
        val infoBinding = SubscriptionDashboardMessageViewBinding.inflate(inflater, contentLayout, true)
        setTextSpec(infoBinding.title, infoSpec.titleSpec)
        setTextSpec(infoBinding.subtitle, infoSpec.subtitleSpec)
    }

    private fun addProgressView(progressSpec: SubscriptionProgressSpec, inflater: LayoutInflater, contentLayout: ViewGroup) {
        val itemBinding = SubscriptionDashboardProgressBinding.inflate(inflater, contentLayout, true)

        setTextSpec(itemBinding.title, progressSpec.titleSpec)
        setTextSpec(itemBinding.days, progressSpec.daysSpec)

        val progressBar = itemBinding.progressBar
        // With max at 1, progress is read as a fraction: a progress of 0.25 fills a quarter of the
        // bar.
        progressBar.max = 1f
        progressBar.progress = progressSpec.progress.toFloat()
        // The track uses progressColor at progressAlpha and falls back to gray6 when the colour
        // string does not parse.
        progressBar.progressBackgroundColor =
            blendColorWithAlpha(
                progressSpec.progressColor,
                progressSpec.progressAlpha,
                ContextCompat.getColor(requireContext(), R.color.gray6)
            )
        // The fill uses progressFillColor at progressFillAlpha and falls back to wish_plus_blue.
        progressBar.progressColor =
            blendColorWithAlpha(
                progressSpec.progressFillColor,
                progressSpec.progressFillAlpha,
                ContextCompat.getColor(requireContext(), R.color.wish_plus_blue)
            )
    }

    /**
     * Parses the colour, or takes the default, and then replaces its alpha. alphaPercentage is a
     * 0..1 fraction that is truncated, not rounded: 0.5 gives 255 * 0.5 = 127.5, which becomes
     * 127. setAlphaComponent rejects any result outside 0..255.
     */
    private fun blendColorWithAlpha(
        colorString: String,
        alphaPercentage: Double,
        defaultColor: Int
    ): Int {
        val baseColor = ColorUtils.parseColorOrDefault(colorString, defaultColor)
        val clampedAlpha = (255 * alphaPercentage).toInt()
        return androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, clampedAlpha)
    }

    private fun setupToolbar() {
        // The scrim colour fills the toolbar once it collapses. The transparent bar theme set
        // below lets the header show through while it is expanded.
        binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(requireContext(), R.color.wish_plus_blue))
        wishActivity?.setSupportActionBar(binding.toolbar)
        wishActivity?.actionBarManager?.let { actionBarManager ->
            actionBarManager.setBarTheme(
                    object : BarTheme() {
                        override fun getMode(): BarTheme.ThemeMode = BarTheme.ThemeMode.TRANSPARENT
                    }
            )
            actionBarManager.setHomeButtonMode(ActionBarManager.HomeButtonMode.MENU_INDICATOR)
        }

        // Drawing under status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val topInset = insets.systemWindowInsetTop
            // The toolbar's top margin is set to the status bar inset, so the toolbar sits below
            // the status bar while the background draws under it.
            val params = binding.toolbar.layoutParams
            (params as? ViewGroup.MarginLayoutParams)?.let { margins ->
                margins.topMargin = topInset
            }
            // Posting the request lets the collapsing toolbar re-measure with the new margin after
            // the current inset dispatch.
            view.post {
                binding.collapsingToolbar.requestLayout()
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    override fun restoreImages() {
        // All dashboard sections live in contentContainer, so restoring images there covers every
        // section.
        ImageViewUtil.restoreImages(binding.contentContainer)
    }

    override fun releaseImages() {
        ImageViewUtil.releaseImages(binding.contentContainer)
    }

    /**
     * Not cached: it returns null while the fragment has no host or the host's presenter is of
     * another type.
     */
    fun getDashboardPresenter(): SubscriptionDashboardPresenter? {
        return wishActivity?.mainPresenter as? SubscriptionDashboardPresenter
    }

    /**
     * Shows the success dialog only while a context exists, but asks for a reload either way so
     * the dashboard reflects the cancellation.
     */
    fun showCancelDialog(spec: SubscriptionCancelSuccessSpec) {
        context?.let {
            val cancelDialog = SubscriptionActionSuccessDialog.create(it, spec)
            cancelDialog.show()
        }

        val presenter = getDashboardPresenter()
        presenter?.bindSpecEvents()
    }

    /**
     * Forwards the reason, which may be null, to the presenter to perform the cancellation.
     */
    override fun onReasonSubmitted(reason: String?) {
        val presenter = getDashboardPresenter()
        presenter?.cancelSubscription(reason)
    }

    /**
     * Clearing the container first means repeated calls replace the sections instead of stacking
     * duplicates. Sections follow this order: action banner, message, progress, balance, benefits,
     * options.
     */
    fun renderSpec(spec: SubscriptionDashboardSpec) {
        val inflater = LayoutInflater.from(context)
        val contentLayout = binding.contentContainer
        contentLayout.removeAllViews()

        val collapsingToolbar = binding.collapsingToolbar
        // The collapsing toolbar is reset before the new title and colours are applied over it.
        ViewUtils.resetCollapsingToolbar(collapsingToolbar)

        applyToolbarTitle(collapsingToolbar, spec.headerTitleSpec)

        spec.actionSpec?.let {
            addActionBannerView(it, inflater, contentLayout)
        }

        spec.messageSpec?.let {
            addInfoView(it, inflater, contentLayout)
        }

        spec.progressSpec?.let {
            addProgressView(it, inflater, contentLayout)
        }

        spec.balanceSpec?.let {
            addCashBalanceView(it, inflater, contentLayout)
        }

        spec.benefitsSpec?.let {
            addPaymentView(it, inflater, contentLayout)
        }

        // Always added, even when every optional section is null. Which rows appear depends on the
        // button specs inside the view.
        addManageOptionsView(spec, contentLayout)
    }

    private fun applyToolbarTitle(
        collapsingToolbar: CollapsingToolbarLayout,
        headerTitleSpec: TextSpec
    ) {
        val title = SpannableString(headerTitleSpec.text)
        // Only the first "+" in the title receives the SubscriptSpan; any later ones stay as plain
        // text.
        setSpanOnFirstMatch(title, "+", SubscriptSpan())
        collapsingToolbar.title = title

        // White is used when the colour is missing or cannot be parsed, and the same colour
        // applies to both the expanded and collapsed states.
        val textColor = ColorUtils.parseColorOrDefault(headerTitleSpec.textColor, Color.WHITE)
        collapsingToolbar.setExpandedTitleColor(textColor)
        collapsingToolbar.setCollapsedTitleTextColor(textColor)

        // The bold flag picks Typeface.BOLD or Typeface.NORMAL, and the result is used for both
        // title states.
        val typeface = TypefaceUtil.getTypeface(if (headerTitleSpec.isTextBold) Typeface.BOLD else Typeface.NORMAL)
        collapsingToolbar.setExpandedTitleTypeface(typeface)
        collapsingToolbar.setCollapsedTitleTypeface(typeface)

        // Deferring the layout request lets the new title, colour and typeface be measured after
        // the current layout pass.
        collapsingToolbar.post {
            collapsingToolbar.requestLayout()
        }
    }
}
