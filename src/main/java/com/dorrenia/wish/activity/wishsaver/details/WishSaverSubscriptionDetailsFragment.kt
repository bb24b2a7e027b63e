/*
 * Shows the details of one saver subscription and lets the user act on it. reload asks the service
 * fragment to fetch the subscription for the activity's id. bindSubscription stores the result and
 * fills each screen section. It then chooses which dividers to show from the sections that came
 * out visible. Later actions (update, cancel sheet, managing payments or addresses) all use the
 * stored subscription's id. They therefore only work after bindSubscription has run once, and they
 * share the binding set in onBindingCreated.
 */
package com.dorrenia.wish.activity.wishsaver.details

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.shipping.StandaloneManageAddressesActivity
import com.dorrenia.wish.activity.managepayments.ManagePaymentsActivity
import com.dorrenia.wish.activity.wishsaver.details.cancellation.WishSaverCancellationSheet
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.data.model.ShippingAddress
import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.model.WishSaverSubscriptionSummaryRow
import com.dorrenia.wish.databinding.DetailLayoutBinding
import com.dorrenia.wish.databinding.WishSaverSubscriptionSummaryRowBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.CardIconResolver
import com.dorrenia.wish.util2.IntentUtils
import com.dorrenia.wish.util2.SpanUtils
import com.dorrenia.wish.util2.Truss

/**
 * Typed on its host activity so withMainFragment and runWhenReady can hand that activity to their
 * blocks.
 */
class WishSaverSubscriptionDetailsFragment :
    BaseBindingFragment<WishSaverSubscriptionDetailsActivity, DetailLayoutBinding>() {

    /**
     * Set only by bindSubscription; reading it earlier throws
     * UninitializedPropertyAccessException, so every handler that uses it must run after the first
     * bind.
     */
    private lateinit var currentSubscription: WishSaverSubscription

    /**
     * Assigned before reload so any bind triggered by the fetch finds the views ready.
     */
    private lateinit var binding: DetailLayoutBinding

    override fun getLayoutId() = R.layout.wish_saver_subscription_details_fragment

    override fun onBindingCreated(inflatedBinding: DetailLayoutBinding) {
        this.binding = inflatedBinding
        reload()
    }

    override fun handlePause() {}

    override fun handleResume() {}

    /**
     * Fetches by the activity's subscriptionId through the service fragment; it is also the
     * callback handed to refresh, cancel and result handling to refresh the screen.
     */
    fun reload() = withMainFragment { activity: WishSaverSubscriptionDetailsActivity, serviceFragment: SubscriptionServiceFragment ->
        serviceFragment.fetchSubscription(activity.subscriptionId)
    }

    /**
     * Returns whatever the last expression yields: the action text when present, otherwise the
     * result of hiding the button group.
     */
    fun bindSubscription(subscription: WishSaverSubscription): Any {
        currentSubscription = subscription
        ViewUtils.show(binding.rootLayout)
        // Dividers are reset on every bind so ones shown for an earlier subscription don't linger;
        // only those the flags below select are shown again.
        hideDividers()
        bindProductSummary(subscription)
        val hasShipmentCard = bindNextShipment(subscription)
        val hasPreviousCard = bindPreviousShipment(subscription)
        val hasBothCards = hasShipmentCard && hasPreviousCard

        // Example: next shipment shown, previous not shown gives hasBothCards false, so
        // previousDivider stays hidden but hasCardAbove is true.
        ViewUtils.setVisible(binding.previousDivider, hasBothCards)
        val hasCardAbove = hasShipmentCard || hasPreviousCard
        var shouldShowDivider = false
        // When the shipping/billing section shows, its own divider goes above it if a card
        // precedes it, and shouldShowDivider stays false. When it is absent, the flag carries
        // hasCardAbove forward.
        if (bindShippingAndBilling(subscription)) {
            if (hasCardAbove) {
                ViewUtils.show(binding.shippingBillingDivider)
            }
        } else {
            shouldShowDivider = hasCardAbove
        }
        if (bindLineItems(subscription)) {
            if (shouldShowDivider) {
                ViewUtils.show(binding.orderSummaryDivider)
            }
            shouldShowDivider = true
        }
        // A cancelled subscription hides the cancel text entirely; otherwise tapping it opens the
        // cancellation sheet with no preset type.
        if (currentSubscription.stateId != WishSaverSubscription.SubscriptionState.CANCELLED) {
            binding.summaryText.also {
                ViewUtils.setTextOrHide(it, currentSubscription.cancelText)
                it.setOnClickListener {
                    showDialog(null)
                }
            }
            if (shouldShowDivider) {
                ViewUtils.show(binding.cancelDivider)
            }
        } else {
            ViewUtils.hide(binding.summaryText)
        }

        // With action text, the sticky button shows it and triggers updateService; without it, the
        // whole info group is hidden.
        return currentSubscription.actionText?.also {
            binding.stickyButton.text = it
            binding.stickyButton.setOnClickListener {
                updateService()
            }
            ViewUtils.show(binding.infoGroup)
        } ?: ViewUtils.hide(binding.infoGroup)
    }

    /**
     * Passes reload as the callback so the service fragment can refetch once the refresh is done.
     */
    internal fun updateService() = withMainFragment { _: WishSaverSubscriptionDetailsActivity, serviceFragment: SubscriptionServiceFragment ->
        serviceFragment.refreshSubscription(currentSubscription.id, this::reload)
    }

    /**
     * type is null from the cancel text, or the int from a returned intent in onActivityResult;
     * dismissing just closes the sheet.
     */
    internal fun showDialog(type: Int?) = runWhenReady { activity ->
        val sheet = WishSaverCancellationSheet(
            this,
            currentSubscription.id,
            type,
        )
        sheet.onDismiss = { sheet.dismiss() }
        activity.showDialog(sheet)
    }

    /**
     * Price in green, or a fallback string when there is no discounted price, then a gray " +
     * shipping" suffix; each push/pop pair limits a color span to its own text.
     */
    private fun buildPriceText(subscription: WishSaverSubscription): CharSequence {
        val builder = Truss()
        val color = ViewUtils.getColor(binding.root, R.color.wish_saver_green)
        builder.pushSpan(ForegroundColorSpan(color))
        val price = subscription.discountedPrice
        val priceText = price?.displayString() ?: getString(R.string.discounted_price)
        builder.append(priceText)
        builder.popSpan()

        val shippingColor = ViewUtils.getColor(binding.root, R.color.gray2)
        builder.pushSpan(ForegroundColorSpan(shippingColor))
        builder.append(" ")
        builder.append(getString(R.string.plus_shipping))
        builder.popSpan()

        return builder.build()
    }

    private fun hideDividers() {
        ViewUtils.hideAll(
            binding.previousDivider,
            binding.shippingBillingDivider,
            binding.orderSummaryDivider,
            binding.cancelDivider,
        )
    }

    /**
     * The image click checks subscription.product at tap time and does nothing when it is null.
     */
    private fun bindProductSummary(subscription: WishSaverSubscription) {
        binding.productImage.setImageUrl(subscription.productImageUrl)
        binding.productImage.setOnClickListener {
            subscription.product?.let { product ->
                val intent = Intent()
                runWhenReady(ProductDetailsLauncher(intent, product))
            }
        }

        binding.productName.text = subscription.productName
        ViewUtils.setTextOrHide(binding.variationName, subscription.variationName)
        binding.priceText.text = buildPriceText(subscription)
        // A null intervalRow hides the next-interval line instead of leaving it blank.
        ViewUtils.setTextOrHide(binding.nextInterval, subscription.intervalRow?.let { SpanUtils.toSpannable(it) })
    }

    /**
     * Shows the group when at least one of delivery and payment date is non-null; the returned
     * flag feeds the divider logic in bindSubscription.
     */
    private fun bindNextShipment(subscription: WishSaverSubscription): Boolean {
        ViewUtils.setBoldedTextOrGone(binding.nextEstimatedDelivery, subscription.nextDelivery)
        ViewUtils.setBoldedTextOrGone(binding.nextPaymentDate, subscription.nextPaymentDateStr)
        val shouldShow = !(subscription.nextDelivery == null && subscription.nextPaymentDateStr == null)
        if (shouldShow) {
            ViewUtils.show(binding.detailGroup)
            applyIcon(binding.nextEstimatedDelivery, R.drawable.delivery_box_icon)
            applyIcon(binding.nextPaymentDate, R.drawable.credit_card_icon)
            ViewUtils.setTextOrHide(binding.nextTitle, subscription.nextDeliveryTitle)
        } else {
            ViewUtils.hide(binding.detailGroup)
        }
        return shouldShow
    }

    /**
     * Same rule as the next-shipment card; the link only gets a click listener when a deep link
     * exists.
     */
    private fun bindPreviousShipment(subscription: WishSaverSubscription): Boolean {
        ViewUtils.setBoldedTextOrGone(binding.previousDelivery, subscription.prevDelivery)
        ViewUtils.setBoldedTextOrGone(binding.previousPaymentDate, subscription.prevPaymentDateStr)
        val shouldShow = !(subscription.prevDelivery == null && subscription.prevPaymentDateStr == null)
        if (shouldShow) {
            ViewUtils.show(binding.actionGroup)
            applyIcon(binding.previousDelivery, R.drawable.delivery_box_icon)
            applyIcon(binding.previousPaymentDate, R.drawable.credit_card_icon)
            ViewUtils.setTextOrHide(binding.previousLink, subscription.prevPaymentLinkText)
            subscription.prevPaymentDeepLink?.let { deepLink ->
                binding.previousLink.setOnClickListener(
                    SubscriptionInfoClickListener(
                        deepLink,
                        this,
                    ),
                )
            }
            ViewUtils.setTextOrHide(binding.previousTitle, subscription.prevDeliveryTitle)
        } else {
            ViewUtils.hide(binding.actionGroup)
        }
        return shouldShow
    }

    /**
     * Returns true if either the address or the billing block was shown, so bindSubscription can
     * place the divider above this section.
     */
    private fun bindShippingAndBilling(subscription: WishSaverSubscription): Boolean {
        var hasExpandedBillingDetails = false
        subscription.currentShippingAddress?.let { shippingAddress ->
            ViewUtils.show(binding.footerGroup)
            binding.shippingText.text = shippingAddress.toDisplayString(true)
            binding.footerView.setOnClickListener {
                startManageAddresses()
            }
            hasExpandedBillingDetails = true
        } ?: ViewUtils.hide(binding.footerGroup)

        subscription.currentBillingInfo?.let { billingInfo ->
            ViewUtils.show(binding.firstGroup)
            val builder = Truss()
            // Card line is built from the resolved brand icon and the last four digits; the next
            // payment date, if any, follows on a new line with bold parts.
            builder.append(getString(R.string.ending, CardIconResolver.resolve(billingInfo.brand), billingInfo.lastFour))
            subscription.nextPaymentDateStr?.let {
                builder.append("\n")
                builder.appendSpanned(SpanUtils.boldSubstrings(it))
            }
            binding.billingText.text = builder.build()
            binding.topDivider.setOnClickListener {
                startManagePayments()
            }
            hasExpandedBillingDetails = true
        } ?: ViewUtils.hide(binding.firstGroup)

        return hasExpandedBillingDetails
    }

    /**
     * Rows are rebuilt from scratch on each bind. removeAllViews keeps a reload from stacking
     * duplicates, and because each row is freshly inflated, styles never need resetting.
     */
    private fun bindLineItems(subscription: WishSaverSubscription): Boolean {
        val visibleRows = subscription.summaryRows
        var hasVisibleRows = false
        ViewUtils.setVisible(binding.summaryGroup, visibleRows.isNotEmpty())
        binding.optionsLayout.removeAllViews()
        visibleRows.forEach { row ->
            hasVisibleRows = true
            val inflater = ViewUtils.inflater(binding.root)
            val rowBinding = WishSaverSubscriptionSummaryRowBinding.inflate(
                inflater,
                binding.optionsLayout,
                true,
            )
            rowBinding.name.text = row.name
            // Amounts are formatted without currency and with trailing zeros. A negative value is
            // put into the discount template, and a missing amount shows the pending string.
            val textValue = row.itemAmount?.let {
                var displayValue: String? = it.format(
                    /* isWholeNumber = */ false,
                    /* includeCurrency = */ false,
                    /* includeTrailingZeros = */ true,
                    /* useShortCurrencySymbol = */ false,
                )
                if (it.value < 0) {
                    displayValue = String.format(getString(R.string.cart_discount_price), displayValue)
                }
                displayValue ?: requireContext().getString(R.string.pending)
            } ?: requireContext().getString(R.string.pending)
            rowBinding.price.text = textValue
            // TOTAL rows are bold. DISCOUNT rows are bold and green, with a sales tag icon at the
            // price's start sized to the form icon size. CHARGE keeps the default look.
            when (row.style) {
                WishSaverSubscriptionSummaryRow.SummaryStyle.TOTAL -> {
                    rowBinding.name.setTypeface(Typeface.BOLD)
                    rowBinding.price.setTypeface(Typeface.BOLD)
                }
                WishSaverSubscriptionSummaryRow.SummaryStyle.DISCOUNT -> {
                    rowBinding.name.setTypeface(Typeface.BOLD)
                    rowBinding.price.setTypeface(Typeface.BOLD)
                    ViewUtils.setTextColorRes(rowBinding.name, R.color.wish_saver_green)
                    ViewUtils.setTextColorRes(rowBinding.price, R.color.wish_saver_green)
                    val iconDrawable = ViewUtils.getDrawable(rowBinding.root, R.drawable.salestag_14)
                    iconDrawable?.let {
                        val size = ViewUtils.getDimensionPixelSize(rowBinding.root, R.dimen.wish_saver_form_icon_size)
                        it.setBounds(0, 0, size, size)
                    }
                    rowBinding.price.setCompoundDrawablesRelative(iconDrawable, null, null, null)
                }
                WishSaverSubscriptionSummaryRow.SummaryStyle.CHARGE -> {}
            }
        }

        return hasVisibleRows
    }

    /**
     * Asks the payments screen to select a primary option; only a RESULT_OK result calls the
     * service's cancelSubscription with reload as its callback.
     */
    private fun startManagePayments() = runWhenReady { activity ->
        val managePaymentsIntent = Intent().apply {
            setClass(activity, ManagePaymentsActivity::class.java)
            putExtra("ExtraSelectPrimaryOption", true)
        }
        activity.startActivityForResult(
            managePaymentsIntent,
            activity.addActivityResultListener { _, _, resultCode, _ ->
                withMainFragment { _: WishSaverSubscriptionDetailsActivity, serviceFragment: SubscriptionServiceFragment ->
                    if (resultCode == Activity.RESULT_OK) {
                        serviceFragment.cancelSubscription(
                            currentSubscription.id,
                            this::reload,
                        )
                    }
                }
            },
        )
    }

    /**
     * Any non-OK result, missing data, unselected address or absent parcelable ends the handler
     * without a change.
     */
    private fun startManageAddresses() = runWhenReady { activity ->
        val addressIntent = Intent().apply {
            setClass(activity, StandaloneManageAddressesActivity::class.java)
        }
        activity.startActivityForResult(
            addressIntent,
            activity.addActivityResultListener { _, _, resultCode, data ->
                if (resultCode != Activity.RESULT_OK) return@addActivityResultListener
                val address = data?.let {
                    if (!it.getBooleanExtra("ResultExtraAddressSelected", false)) {
                        return@addActivityResultListener
                    }
                    IntentUtils.getParcelableExtra(it, "ResultExtraCurrentShipping") as ShippingAddress?
                } ?: return@addActivityResultListener
                // The shipping change is sent by address id and the text is updated locally rather
                // than waiting for a reload.
                withMainFragment { _: WishSaverSubscriptionDetailsActivity, serviceFragment: SubscriptionServiceFragment ->
                    serviceFragment.updateShippingInfo(
                        currentSubscription.id,
                        address.id,
                    )
                }
                binding.shippingText.text = address.toDisplayString(true)
            },
        )
    }

    /**
     * Only request code 1 with an OK result and data is handled; a returned intent can both open
     * the next dialog type and trigger a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode != 1 || data == null) return
        if (data.hasExtra("ExtraNextDialogType")) {
            showDialog(data.getIntExtra("ExtraNextDialogType", -1))
        }
        if (data.getBooleanExtra("ExtraShouldReload", false)) {
            reload()
        }
    }

    companion object {
        /**
         * Sets a square start-edge icon sized to the form icon size; when the drawable can't be
         * loaded, the view keeps whatever icon it had.
         */
        fun applyIcon(textView: TextView, iconDrawableRes: Int) {
            val drawable = ViewUtils.getDrawable(textView, iconDrawableRes)
            val iconSize = ViewUtils.getDimensionPixelSize(textView, R.dimen.wish_saver_form_icon_size)
            drawable?.let {
                it.setBounds(0, 0, iconSize, iconSize)
                textView.setCompoundDrawablesRelative(it, null, null, null)
            }
        }
    }
}
