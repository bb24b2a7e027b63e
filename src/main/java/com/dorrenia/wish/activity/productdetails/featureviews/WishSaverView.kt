/*
 * Renders the Wish Saver purchase options on the product page: a choice between one-time purchase
 * and subscription, prices for the first and the recurring deliveries, a delivery frequency
 * picker, and text for managing a subscription. bindProduct fills all of it from the product's
 * wishSaverOverview spec. When that spec is absent it does nothing, not even the base bind.
 * updateSubscriptionState keeps the two purchase buttons mutually exclusive, shows or hides the
 * frequency row and informs the fragment. Every frequency change, whether the default at bind time
 * or a pick from DeliveryFrequencyDialog, goes through updateFrequency.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.activity.productdetails.ProductDetailsPresenter
import com.dorrenia.wish.activity.wishsaver.dashboard.WishSaverActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.DeliveryFrequency
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.WishSaverOverviewBinding
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.getDimenPixels
import com.dorrenia.wish.util.getString
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.util2.SpanUtils

class WishSaverView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ProductDetailsFeatureBase(context, attributeSet) {
    var binding: WishSaverOverviewBinding? = null

    override fun inflateBinding() {
        binding = WishSaverOverviewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bindProduct(fragment: ProductDetailsFragment, product: Product) {
        this.fragment = fragment
        binding?.run {
            product.wishSaverOverview?.let { spec ->
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_WISH_SAVER_PRODUCT_DETAILS)

                titleText.text = spec.title
                actionTextLink.run {
                    text = spec.actionText

                    // Tapping the action link reaches the presenter through the fragment and asks
                    // it to fetch Wish Saver data.
                    setOnClickListener {
                        this@WishSaverView.fragment.withMainFragment { _: BaseActivity, serviceFragment: ProductDetailsPresenter ->
                            serviceFragment.fetchWishSaver()
                        }
                    }
                }
                wishSaverHeader.text = getString(R.string.wish_saver_stylized)
                mainText.text = spec.description
                subscriptionButton.text =
                        spec.repeatPurchase
                recurringDeliveries.text =
                        spec.recurringDelivery
                oneTimePurchasePrice.text = product.price.text
                oneTimePurchaseButton.run {
                    text = spec.oneTimePurchase
                    // It is checked here, before the checked-change listeners are attached further
                    // down. So this default neither calls updateSubscriptionState nor notifies the
                    // fragment.
                    isChecked = true
                }
                firstDeliveryText.text =
                        spec.firstDelivery
                discountFirstDelivery.text =
                        spec.firstDeliveryDiscount
                firstDeliveryPrice.text =
                        product.subscriptionPrice?.text
                recurringDeliveries.text =
                        spec.recurringDelivery
                discountRecurringDeliveries.text =
                        spec.recurringDeliveryDiscount
                recurringDeliveriesPrice.text =
                        spec.repeatPurchaseDiscountedPrice?.text
                // When a context is available, the manage text gets links built from an intent
                // that opens WishSaverActivity. Otherwise only the plain source string is shown.
                context?.run {
                    val intents = listOf(
                        Intent(this@run, WishSaverActivity::class.java)
                    )
                    manageSubscriptionText.run {
                        setText(
                            SpanUtils.applyLinks(spec.manageSubscription, this@WishSaverView.context, intents),
                        )
                        // Without LinkMovementMethod the clickable spans would be drawn but would
                        // not respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                } ?: run {
                    manageSubscriptionText.text = spec.manageSubscription.sourceString
                }
                repeatPurchaseText.text =
                        spec.repeatPurchaseDisabledText
                // At least one frequency must be marked isDefault, otherwise the !! throws
                // NullPointerException. If several are marked, find takes the first.
                val defaultFrequency = spec.deliveryFrequencyBottomSheetSpec.frequencies.find { it.isDefault }!!
                // Sets the frequency label and reports the default frequency to the fragment
                // before the user makes any choice.
                updateFrequency(defaultFrequency)
                updateSubscriptionViews(spec.isWishSaverSubscribed)

                // setCompoundDrawablesRelative uses each drawable's existing bounds, so they are
                // set here. The calendar icon is eighteen_padding square, and the chevron is
                // eight_padding wide by twelve_padding high.
                val leftDrawable = getDrawable(
                    R.drawable.commerce_loan_calendar_icon
                )?.apply {
                    setBounds(
                        0,
                        0,
                        getDimenPixels(R.dimen.eighteen_padding),
                        getDimenPixels(R.dimen.eighteen_padding),
                    )
                }
                val rightDrawable = getDrawable(R.drawable.chevron_right)?.apply {
                    setBounds(
                        0,
                        0,
                        getDimenPixels(R.dimen.eight_padding),
                        getDimenPixels(R.dimen.twelve_padding),
                    )
                }
                deliveryFrequency.setCompoundDrawablesRelative(leftDrawable, null, rightDrawable, null)

                // Each tap creates a new dialog. Its selection goes through updateFrequency, the
                // same way the default frequency did.
                deliveryFrequency.setOnClickListener {
                    DeliveryFrequencyDialog.createDialog(
                        context,
                        spec.deliveryFrequencyBottomSheetSpec,
                        object : DeliveryFrequencyDialog.FrequencySelectedListener {
                            override fun onFrequencySelected(frequency: DeliveryFrequency) {
                                updateFrequency(frequency)
                            }
                        },
                    ).show()
                }

                // Only checked events act. When updateSubscriptionState unchecks the other button,
                // that button's listener sees false and does nothing, so the two listeners never
                // call each other in a loop.
                oneTimePurchaseButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        updateSubscriptionState(false)
                    }
                }
                subscriptionButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        updateSubscriptionState(true)
                    }
                }
                // The base bind runs only once the spec has been found and every view has been
                // filled.
                super.bindProduct(fragment, product)
            }
        }
    }

    /**
     * For example, checking subscription with true unchecks the one-time button, makes
     * deliveryFrequency visible and passes true to the fragment. Checking one-time does the
     * reverse.
     */
    private fun updateSubscriptionState(isSubscribed: Boolean) {
        binding?.let {
            it.oneTimePurchaseButton.isChecked = !isSubscribed
            it.subscriptionButton.isChecked = isSubscribed
            it.deliveryFrequency.setVisible(isSubscribed)
        }
        fragment?.setSubscriptionSelected(isSubscribed)
    }

    /**
     * The fragment is notified even when the binding is null and the label cannot be updated.
     */
    private fun updateFrequency(frequency: DeliveryFrequency) {
        binding?.deliveryFrequency?.text = frequency.frequencyText
        fragment?.onDeliveryFrequencyChanged(frequency)
    }

    /**
     * For an existing subscriber, the frequency container is hidden, the manage and
     * repeat-purchase texts appear, and the subscription button is disabled. A non-subscriber gets
     * the opposite of each.
     */
    private fun updateSubscriptionViews(isSubscribed: Boolean) {
        binding?.let {
            it.deliveryFrequencyContainer.setVisible(!isSubscribed)
            it.manageSubscriptionText.setVisible(isSubscribed)
            it.repeatPurchaseText.setVisible(isSubscribed)

            it.subscriptionButton.isEnabled = !isSubscribed
        }
    }

    companion object {

        @JvmStatic
        fun createView(
            context: Context,
            fragment: ProductDetailsFragment,
            product: Product,
        ): View = WishSaverView(context).apply {
            bindProduct(fragment, product)
        }
    }
}
