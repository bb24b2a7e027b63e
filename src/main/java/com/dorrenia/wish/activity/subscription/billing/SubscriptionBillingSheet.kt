/*
 * Drives a subscription billing bottom sheet that renders a SubscriptionBillingInfo as one of
 * three header states (an empty payment form, a saved billing card, or the card already on the
 * subscription), then a confirmation footer. Every action goes to the host activity's
 * SubscriptionBillingPresenter, reached through wishActivity: requesting or passing on billing
 * info at startup, submitting, vaulting a new card, progress, session reset and errors.
 * setBillingInfo is the entry that stores and binds the data, and the stored copy later decides
 * what a close request does. The sheet starts hidden, and each state sets it expanded or
 * collapsed; once it reaches the hidden state the activity finishes.
 */
package com.dorrenia.wish.activity.subscription.billing

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.dorrenia.home.R
import com.dorrenia.wish.activity.cart.billing.PaymentMode
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormListener
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormUiConnector
import com.dorrenia.wish.activity.cart.billing.paymentform.PaymentFormView
import com.dorrenia.wish.activity.subscription.SubscriptionBillingSpec
import com.dorrenia.wish.activity.subscription.SubscriptionPurchaseSuccessSpec
import com.dorrenia.wish.activity.subscription.SubscriptionStatus
import com.dorrenia.wish.activity.subscription.SubscriptionTermItemSpec
import com.dorrenia.wish.activity.subscription.terms.SubscriptionTermsActivity
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseBindingFragment
import com.dorrenia.wish.cart.CartContext
import com.dorrenia.wish.cart.SubscriptionPaymentContext
import com.dorrenia.wish.model.CreditCardInfo
import com.dorrenia.wish.databinding.ScrollBinding
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet
import com.dorrenia.wish.util2.CardIconResolver
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setLinkSpec
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setTextSpecs
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SubscriptionBillingSheet :
    BaseBindingFragment<SubscriptionBillingActivity, ScrollBinding>(),
    PaymentFormUiConnector {

    /**
     * Last value given to setBillingInfo and null before that; isRenewableState reads it, so a
     * close request before any data arrives acts as PENDING_ACTIVATION.
     */
    private var billingInfo: SubscriptionBillingInfo? = null

    /**
     * Lazy, so binding must already exist on first access; the first use is in onBindingCreated,
     * when the sheet is set hidden.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(binding.scrollView)
    }

    /**
     * Re-read on every access; null when the fragment has no activity or its mainPresenter is not
     * a SubscriptionBillingPresenter, in which case every ?. call below does nothing.
     */
    private val billingCallback: SubscriptionBillingPresenter?
        get() = wishActivity?.mainPresenter as? SubscriptionBillingPresenter

    /**
     * Renewable states submit right away; any other state only shows the updated dialog, whose
     * dismiss listener finishes the activity.
     */
    fun onCloseRequested() {
        if (isRenewableState()) {
            billingCallback?.submitSubscription()
        } else {
            showPaymentUpdatedDialog()
        }
    }

    /**
     * Called on every sheet state change through the callback set in onBindingCreated, so the
     * screen closes only when the new state is hidden.
     */
    fun onSheetHidden() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss()
        }
    }

    fun setBillingInfo(info: SubscriptionBillingInfo) {
        billingInfo = info
        bindBillingInfo(info)
    }

    /**
     * Swaps the billing header for the confirmation footer; the result code is set before the user
     * acts, so the activity finishes with it whether the action button or another path closes it.
     */
    fun showConfirmation(spec: SubscriptionPurchaseSuccessSpec) {
        val footerBinding = binding.footer
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_ORDER_CONFIRMATION.log()
        ViewUtils.hide(binding.header.root)
        setTextSpec(footerBinding.title, spec.headerTitleSpec)
        setTextSpec(footerBinding.contentTitle, spec.contentTitleSpec)
        footerBinding.contentBody.setTextSpecs("\n", spec.contentSubtitleSpec, spec.emailSpec)
        ViewUtils.setButtonSpec(footerBinding.actionButton, spec.actionButtonSpec)
        footerBinding.actionButton.setOnClickListener {
            wishActivity?.finish()
        }
        wishActivity?.setResult(1001)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        ViewUtils.show(footerBinding.root)
    }

    private fun showPendingState() {
        val headerBinding = binding.header
        ViewUtils.hide(headerBinding.container)
        ViewUtils.show(headerBinding.paymentForm)
        // A fresh PaymentFormState each time, so switching here from a saved card starts from an
        // empty form.
        headerBinding.paymentForm.state = PaymentFormView.PaymentFormState()
        ViewUtils.show(headerBinding.button)
        // Replaces any listener left by a card state: in this state the button validates the form
        // instead of submitting the subscription.
        headerBinding.button.setOnClickListener {
            EventTracker.EventName.CLICK_SUBSCRIBE_AND_SAVE_FROM_BILLING.log()
            submitPaymentForm()
        }
        // Expanded so the whole payment form is visible; the card states only need the collapsed
        // height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showCreditCardState(creditCardInfo: CreditCardInfo) {
        val headerBinding = binding.header
        ViewUtils.hide(headerBinding.paymentForm)
        ViewUtils.show(headerBinding.container)
        headerBinding.labelText.text = getString(R.string.payment_visa_text, creditCardInfo.lastFourDigits)
        headerBinding.rightIcon.setImageResource(CardIconResolver.resolve(creditCardInfo.cardType))
        // errorText carries the change-button text set in bindBillingInfo, so tapping it swaps the
        // saved card for the empty payment form.
        headerBinding.errorText.setOnClickListener {
            EventTracker.EventName.CLICK_SUBSCRIPTION_CHANGE_BUTTON.log()
            showPendingState()
        }
        ViewUtils.show(headerBinding.button)
        // With a saved card nothing needs collecting, so the button submits the subscription
        // directly.
        headerBinding.button.setOnClickListener {
            EventTracker.EventName.CLICK_SUBSCRIBE_AND_SAVE_FROM_BILLING.log()
            billingCallback?.submitSubscription()
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun showGracePeriodState(
        subscriptionCardInfo: CreditCardInfo,
        subscriptionState: SubscriptionStatus,
    ) {
        showCreditCardState(subscriptionCardInfo)
        val headerBinding = binding.header
        // Overwrites the listener just set by showCreditCardState, because a view keeps only the
        // last click listener; only GRACE_PERIOD submits, and any other status shows the updated
        // dialog, which then finishes the activity.
        headerBinding.button.setOnClickListener {
            EventTracker.EventName.CLICK_SUBSCRIBE_AND_SAVE_FROM_BILLING.log()
            if (subscriptionState == SubscriptionStatus.GRACE_PERIOD) {
                billingCallback?.submitSubscription()
            } else {
                showPaymentUpdatedDialog()
            }
        }
    }

    private fun bindBillingInfo(billingInfo: SubscriptionBillingInfo) {
        val headerBinding = binding.header
        val billingSpec = billingInfo.billingSpec
        setTextSpec(headerBinding.titleText, billingSpec.titleSpec)
        setTextSpec(headerBinding.hintText, billingSpec.subtitleSpec)
        // Null specs are dropped before joining with a space, e.g. a cost and a per-month spec
        // render as the two joined, while a null perMonthSpec leaves just the cost with no
        // trailing space.
        headerBinding.valueText.setTextSpecs(" ", *listOfNotNull(billingSpec.costSpec, billingSpec.perMonthSpec).toTypedArray())
        ViewUtils.setButtonSpec(headerBinding.button, billingSpec.actionButtonSpec)
        setTextSpec(headerBinding.errorText, billingSpec.changeButtonSpec)
        bindTerms(billingSpec)
        // getCartContext never returns null, since it falls back to a new
        // SubscriptionPaymentContext, so only the billing records can be missing here.
        val subscriptionCardInfo =
            billingInfo.subscriptionBillingInfo?.getCreditCardInfo(getCartContext().creditCardProcessor)
        val cardInfo = billingInfo.billingInfo?.getCreditCardInfo(getCartContext().creditCardProcessor)
        // A card already on the subscription takes precedence over the regular billing card
        if (subscriptionCardInfo != null) {
            showGracePeriodState(subscriptionCardInfo, billingInfo.subscriptionState)
        } else if (cardInfo != null) {
            showCreditCardState(cardInfo)
        } else {
            showPendingState()
        }
    }

    private fun bindTerms(billingSpec: SubscriptionBillingSpec) {
        val spec = binding.header
        // The text set from the spec is then replaced by a SpannableString of the same text so a
        // clickable span can be attached; LinkMovementMethod is what lets taps on that span reach
        // its handler.
        setTextSpec(spec.footerText, billingSpec.termsSpec)
        spec.footerText.movementMethod = LinkMovementMethod.getInstance()
        spec.footerText.text = SpannableString(billingSpec.termsSpec.text).apply {
            setLinkSpec(this, billingSpec.tcSpec) {
                openTermsActivity(billingSpec.termItems)
            }
        }
    }

    private fun showPaymentUpdatedDialog() {
        // Closes itself after the default delay, and its dismiss listener finishes the activity,
        // so this path always ends the screen.
        val paymentUpdatedDialog = SuccessBottomSheet.create(wishActivity)
        paymentUpdatedDialog.setTitleText(getString(R.string.payment_method_updated))
        paymentUpdatedDialog.dismissAfterDefaultDelay()
        paymentUpdatedDialog.setOnDismissListener {
            wishActivity?.finish()
        }
        paymentUpdatedDialog.show()
    }

    private fun openTermsActivity(items: List<SubscriptionTermItemSpec>) {
        // context is null once the fragment is detached, and then no terms screen is launched.
        context?.let { startActivity(SubscriptionTermsActivity.createIntent(it, items)) }
    }

    /**
     * Shared by the root tap, the left icon and the hidden-sheet callback, so each of them logs
     * the same dismiss event.
     */
    private fun dismiss() {
        EventTracker.EventName.CLICK_SUBSCRIPTION_BILLING_DISMISS.log()
        wishActivity?.finish()
    }

    /**
     * validateAndCollect fills the bundle; vault processing starts only when it returns true, so
     * an invalid form sends nothing to the presenter.
     */
    private fun submitPaymentForm() {
        val arguments = Bundle()
        if (binding.header.paymentForm.validateAndCollect(arguments)) {
            billingCallback?.startVaultProcessing(arguments)
        }
    }

    private fun setupPaymentForm() {
        val headerBinding = binding.header
        // The fragment becomes the form's connector before initialize() runs, so the form's calls
        // such as getCartContext and showErrorPopup reach this sheet.
        headerBinding.paymentForm.run {
            setUiConnector(this@SubscriptionBillingSheet)
            initialize()
            setPadding(0, 0, 0, 0)
        }
        headerBinding.leftIcon.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            dismiss()
        }
    }

    /**
     * The fallback keeps card lookups in bindBillingInfo working with a default context when no
     * presenter is attached.
     */
    override fun getCartContext(): CartContext =
        billingCallback?.cartContext ?: SubscriptionPaymentContext()

    override fun onBindingCreated(binding: ScrollBinding) {
        EventTracker.EventName.IMPRESSION_SUBSCRIPTION_BILLING.log()
        // Starts hidden so the sheet can animate up once billing data picks a state; the state
        // callback dismisses the screen once the sheet is fully hidden.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        ViewUtils.addStateCallback(bottomSheetBehavior) { onSheetHidden() }
        // A tap on the root view outside the sheet closes the whole screen.
        binding.root.setOnClickListener {
            dismiss()
        }
        // The payment form is set up first; billing info the activity already holds goes straight
        // to the presenter, otherwise it is requested from the presenter.
        setupPaymentForm()
        val billingInfo = wishActivity?.billingInfo
        if (billingInfo != null) {
            billingCallback?.onBillingInfoEntered(billingInfo)
        } else {
            billingCallback?.requestBillingInfo()
        }
    }

    /**
     * Default PENDING_ACTIVATION makes a missing billingInfo count as renewable; for example
     * ACTIVE is not in the set, so closing from it shows the updated dialog instead of submitting.
     */
    private fun isRenewableState(): Boolean {
        val subscriptionState = billingInfo?.subscriptionState ?: SubscriptionStatus.PENDING_ACTIVATION
        return setOf(
            SubscriptionStatus.PENDING_ACTIVATION,
            SubscriptionStatus.GRACE_PERIOD,
            SubscriptionStatus.CANCELLED,
        ).contains(subscriptionState)
    }

    override fun getLayoutId(): Int = R.layout.subscription_billing_view

    /**
     * The form's listener, custom button, billing event, activity request and lifecycle callbacks
     * are deliberate no-ops: the sheet reacts only to its own button and to the presenter.
     */
    override fun setFormListener(listener: PaymentFormListener?) = Unit

    override fun setCustomButtonListenerIfNeeded(paymentFormView: PaymentFormView) = Unit

    override fun onBillingEvent(eventName: PaymentMode.CartBillingEvent?, withWaitingTitleText: Boolean) = Unit

    /**
     * Progress, session reset and error popups from the payment form are passed straight to the
     * presenter and dropped when there is none.
     */
    override fun hideProgress() {
        billingCallback?.hideProgress()
    }

    override fun resetCartSession() {
        billingCallback?.resetCartSession()
    }

    override fun showErrorPopup(errorMessage: String?) {
        billingCallback?.showErrorPopup(errorMessage)
    }

    override fun onActivityRequested(activityClass: Class<*>?) = Unit

    override fun onFormReady() = Unit

    override fun onFormFocused() = Unit

    override fun onFormCleared() = Unit

    override fun onFormChanged() = Unit

    override fun onFormSubmitted() = Unit

    override fun onFormError() = Unit

    override fun onFieldUpdated(fieldName: String?, isOptional: Boolean, isOptionalField: Boolean) = Unit

    override fun onFormHidden() = Unit

    override fun onFormShown() = Unit
}
