/*
 * Shows one subscription as a dashboard tile. It fills the fields every state shares, resets the
 * state-specific rows, and then uses stateId to choose an active, cancelled or declined layout.
 * The click handlers talk to a WishSaverDashboardViewModel that belongs to the hosting activity: a
 * cancelled tile's button loads the subscription spec, a declined tile's button reloads the
 * details after a successful payment change, and tapping the tile opens the details screen and
 * reloads all subscriptions when it returns. bindSubscription can be called again on the same view
 * because each call resets the state rows and replaces the listeners.
 */
package com.dorrenia.wish.activity.wishsaver.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.managepayments.ManagePaymentsActivity
import com.dorrenia.wish.activity.wishsaver.details.WishSaverSubscriptionDetailsActivity
import com.dorrenia.wish.activity.wishsaver.details.WishSaverSubscriptionDetailsFragment
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.WishSaverSubscription
import com.dorrenia.wish.databinding.WishSaverSubscriptionTileViewBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.SpanUtils

class SubscriptionTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the activity and view model are looked up only the first time a click or result
     * handler uses dashboardViewModel, and never while the view is being constructed.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders
            .of(ViewUtils.requireActivity(this))
            .get(WishSaverDashboardViewModel::class.java)
    }
    private val dashboardViewModel by viewModelLazy

    /**
     * Inflated with attach set to true, so the layout's children are added to this
     * ConstraintLayout; this initializer runs before the init block, so binding is already set
     * when init uses it.
     */
    private val binding: WishSaverSubscriptionTileViewBinding =
        WishSaverSubscriptionTileViewBinding.inflate(
            ViewUtils.inflater(this),
            this,
            true
        )

    init {
        binding.productImage.apply {
            cornerRadius = ViewUtils.getDimension(
                this,
                R.dimen.large_corner_radius
            )
            applyCornerRadius()
        }

    }

    /**
     * Hides every state-specific row and group and shows the savings group, so each state binder
     * starts from the same baseline; the cancelled binder later hides savings again.
     */
    private fun resetViews() = ViewUtils.hideAll(
        *arrayOf(
            binding.deliveryDateText,
            binding.nextPaymentDateText,
            binding.deliveryIntervalText,
            binding.declinedGroup,
            binding.cancelledGroup
        )
    ).also {
        ViewUtils.show(binding.savingsGroup)
    }

    /**
     * Prefers the next delivery date and falls back to the next payment date when nextDelivery is
     * null; e.g. with both set, only deliveryDateText is filled and the payment row stays hidden.
     */
    private fun bindActiveState(subscription: WishSaverSubscription) = binding.run {
        ViewUtils.hide(nextPaymentDateText)
        ViewUtils.hide(deliveryDateText)

        subscription.nextDelivery?.let { deliveryStr ->
            ViewUtils.setTextOrHide(deliveryDateText, SpanUtils.toSpannable(deliveryStr))

            WishSaverSubscriptionDetailsFragment.applyIcon(
                deliveryDateText,
                R.drawable.delivery_box_icon
            )
        } ?: subscription.nextPaymentDateStr?.let { nextPaymentStr ->
            ViewUtils.setTextOrHide(nextPaymentDateText, SpanUtils.toSpannable(nextPaymentStr))

            WishSaverSubscriptionDetailsFragment.applyIcon(
                nextPaymentDateText,
                R.drawable.credit_card_icon
            )
        }

        // The interval row does not depend on which date row was chosen above.
        subscription.intervalRow?.let { freqStr ->
            ViewUtils.setTextOrHide(deliveryIntervalText, SpanUtils.toSpannable(freqStr))

            WishSaverSubscriptionDetailsFragment.applyIcon(
                deliveryIntervalText,
                R.drawable.auto_reload_icon
            )
        }
    }

    /**
     * Returns null and leaves the reset baseline alone when cancelledState is null.
     */
    private fun bindCancelledState(subscription: WishSaverSubscription) =
        subscription.cancelledState?.also { cancelledState ->
            binding.run {
                titleText.text = cancelledState.description
                cancelButton.text = cancelledState.actionText

                // The listener captures this subscription's id, and a later bind replaces it.
                cancelButton.setOnClickListener {
                    dashboardViewModel.loadSubscriptionSpec(subscription.id)
                }
            }
            // In the cancelled layout the cancelled group takes the place of the savings group.
            ViewUtils.show(binding.cancelledGroup)
            ViewUtils.hide(binding.savingsGroup)
        }

    /**
     * Unlike the cancelled layout, the savings group stays visible next to the declined group.
     */
    private fun bindDeclinedState(subscription: WishSaverSubscription) =
        subscription.declinedState?.also { declinedState ->
            binding.run {
                nameText.text = declinedState.title
                priceText.text = declinedState.description
                subscribeButton.text = declinedState.actionText

                subscribeButton.setOnClickListener {
                    val resultListener = object : BaseActivity.ActivityResultListener {
                        override fun onActivityResult(
                            activity: BaseActivity,
                            requestCode: Int,
                            resultCode: Int,
                            result: Intent?
                        ) {
                            // Only a RESULT_OK return reloads the details, so backing out of the
                            // payments screen leaves the tile unchanged.
                            if (resultCode == Activity.RESULT_OK) {
                                dashboardViewModel.loadSubscriptionDetails(subscription.id)
                            }
                        }
                    }

                    val activity = ViewUtils.getBaseActivity(this@SubscriptionTileView)
                    // With no BaseActivity found, the tap does nothing.
                    if (activity != null) {
                        val intent = Intent()
                        intent.setClass(activity, ManagePaymentsActivity::class.java)
                        intent.putExtra("ExtraSelectPrimaryOption", true)
                        // The request code comes from registering the listener, and the activity
                        // uses it to send the result back to this listener.
                        activity.startActivityForResult(
                            intent,
                            activity.addActivityResultListener(resultListener)
                        )
                    }
                }
            }

            ViewUtils.show(binding.declinedGroup)
        }

    fun bindSubscription(subscription: WishSaverSubscription) {
        binding.productName.text = subscription.productName
        ViewUtils.setTextOrHide(binding.variationName, subscription.variationName)
        binding.productImage.setImageUrl(subscription.productImageUrl)
        binding.discountText.text = ViewUtils.getFormattedString(
            this,
            R.string.percent_off_format,
            subscription.percentDiscount
        )

        // Reset runs after the shared fields and before the state branch, so rows shown by an
        // earlier binding of a reused view do not stay visible.
        resetViews()

        // Any state not listed keeps only the baseline: savings shown and every state row hidden.
        when (subscription.stateId) {
            // Display the subscription in this "active" state view
            WishSaverSubscription.SubscriptionState.PENDING_ACTIVATION,
            WishSaverSubscription.SubscriptionState.PAYMENT_PROCESSING,
            WishSaverSubscription.SubscriptionState.ACTIVE,
            WishSaverSubscription.SubscriptionState.PENDING_CHECKOUT -> bindActiveState(
                subscription
            )

            // Display the subscription in this "cancelled" state view
            WishSaverSubscription.SubscriptionState.CANCELLED,
            WishSaverSubscription.SubscriptionState.PENDING_CANCELLATION -> bindCancelledState(
                subscription
            )

            // Display the subscription in this "declined" state view
            WishSaverSubscription.SubscriptionState.GRACE_PERIOD -> bindDeclinedState(subscription)

            //Not Handled
            else -> {
            }
        }

        // Reloads all subscriptions on any result code, unlike the declined button, which needs
        // RESULT_OK.
        setOnClickListener {
            ViewUtils.getBaseActivity(this)?.let { activity ->
                val resultListener = object : BaseActivity.ActivityResultListener {
                    override fun onActivityResult(
                        activity: BaseActivity,
                        requestCode: Int,
                        resultCode: Int,
                        result: Intent?
                    ) {
                        dashboardViewModel.reloadSubscriptions()
                    }
                }

                val code = activity.addActivityResultListener(resultListener)

                activity.startActivityForResult(
                    WishSaverSubscriptionDetailsActivity.newIntent(
                        activity,
                        subscription.id
                    ),
                    code
                )
            }
        }
    }
}
