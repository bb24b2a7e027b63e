/*
 * Bottom-sheet dialog that takes a user through cancelling a subscription, driven by
 * CancellationViewModel state. createContentView inflates the layout, forces the sheet fully
 * expanded, subscribes to the view model's state and then asks it to load billing data. Each
 * emitted state goes through applyState. An error dismisses the sheet, and loading shows the
 * spinner. A next dialog or a finished state reports back to the target fragment through
 * onActivityResult. Any other state binds the spec into text, buttons and reason radio buttons.
 */
package com.dorrenia.wish.activity.wishsaver.details.cancellation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dorrenia.home.R
import com.dorrenia.wish.activity.wishsaver.details.WishSaverSubscriptionDetailsActivity
import com.dorrenia.wish.activity.wishsaver.details.WishSaverSubscriptionDetailsFragment
import com.dorrenia.wish.model.WishSaverCancellationBottomSheetSpec
import com.dorrenia.wish.model.WishSaverCancellationReason
import com.dorrenia.wish.databinding.WishSaverCancellationConfirmationBottomSheetBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.LiveDataAttachListener
import com.dorrenia.wish.util.anyVisible
import com.dorrenia.wish.util.drawable
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.isVisible
import com.dorrenia.wish.util.setTextOrHide
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.showIf
import com.dorrenia.wish.util2.SpanUtils
import com.dorrenia.wish.util2.TypefaceUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WishSaverCancellationSheet(
    baseFragment: WishSaverSubscriptionDetailsFragment,
    private val subscriptionId: String,
    private val nextDialogType: Int?,
) : BaseDialogFragment<WishSaverSubscriptionDetailsActivity>() {

    /**
     * Set in createContentView; every bind helper reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: WishSaverCancellationConfirmationBottomSheetBinding
    /**
     * Created on first access and scoped to this dialog fragment through
     * ViewModelProviders.of(this).
     */
    val viewModel: CancellationViewModel by lazy {
        ViewModelProviders.of(this).get(CancellationViewModel::class.java)
    }
    /**
     * Run by notifyDismissed after an error, a null state or a null spec; finishWithResult does
     * not call it.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * Null until a reason is tapped. The cancel-reason button then sends its englishText, or null
     * if no reason was picked.
     */
    var selectedOption: WishSaverCancellationReason? = null

    init {
        // Request code 1 here must match the code finishWithResult passes to onActivityResult.
        setTargetFragment(baseFragment, 1)
    }

    /**
     * Sends RESULT_OK with request code 1 to the target fragment. The next dialog type is added
     * only when non-null, and the reload flag is always added. Without a target fragment the sheet
     * still closes, but no result is sent.
     */
    private fun finishWithResult(nextDialogType: Int? = null, shouldReload: Boolean? = false) {
        val fragment = targetFragment
        if (fragment != null) {
            val intent = Intent()
            nextDialogType?.let { intent.putExtra(ExtraNextDialogType, it) }
            intent.putExtra(ExtraShouldReload, shouldReload)
            fragment.onActivityResult(
                1,
                Activity.RESULT_OK,
                intent,
            )
        }
        // Unlike notifyDismissed, this path closes the sheet without running onDismiss.
        super.dismissDialog()
    }

    /**
     * The order of checks decides the outcome: null or error first, then loading, then nextDialog
     * ahead of isFinished. Example: a state with nextDialog = 3 and isFinished true calls
     * finishWithResult(3, spec?.shouldReload), so the next dialog type is carried back.
     */
    private fun applyState(state: WishSaverCancellationBottomSheetViewState?) {
        when {
            state == null || state.isErrored -> notifyDismissed()
            state.isLoading -> binding.loadingView.markLoading()
            state.nextDialog != null -> finishWithResult(state.nextDialog, state.spec?.shouldReload)
            state.isFinished -> finishWithResult(shouldReload = state.spec?.shouldReload)
            else -> bind(state.spec)
        }
    }

    /**
     * A null spec dismisses the sheet just like an error. Otherwise this stops the loading view
     * and fills the text fields, any of which setTextOrHide may leave hidden.
     */
    private fun bind(spec: WishSaverCancellationBottomSheetSpec?) {
        if (spec == null) {
            notifyDismissed()
            return
        }

        val binding = binding
        binding.loadingView.markLoadingComplete()
        binding.title.text = spec.headerText
        binding.subtitle.setTextOrHide(spec.subtitleText)
        binding.description.setTextOrHide(spec.descriptionText)
        binding.upcomingTitle.setTextOrHide(spec.upcomingTitle)

        // The delivery and payment lines get their icons only if they are still visible after
        // setTextOrHide, so a hidden line gets no icon.
        binding.upcomingDeliveryDate.setTextOrHide(spec.subscription?.nextDelivery?.let { SpanUtils.boldSubstrings(it) })
        if (binding.upcomingDeliveryDate.isVisible()) {
            WishSaverSubscriptionDetailsFragment.applyIcon(binding.upcomingDeliveryDate, R.drawable.delivery_box_icon)
        }

        binding.upcomingPaymentDate.setTextOrHide(spec.subscription?.nextPaymentDateStr?.let { SpanUtils.boldSubstrings(it) })
        if (binding.upcomingPaymentDate.isVisible()) {
            WishSaverSubscriptionDetailsFragment.applyIcon(binding.upcomingPaymentDate, R.drawable.credit_card_icon)
        }

        // The upcoming block is shown only if at least one of its three children is visible.
        binding.upcomingContainer.showIf(
            anyVisible(binding.upcomingTitle, binding.upcomingDeliveryDate, binding.upcomingPaymentDate),
        )

        binding.topButton.setTextSpec(spec.actionTextTop)

        bindActions(spec)
        updateTitleIcon(spec.cancellable)
        bindReasonOptions(spec)
    }

    /**
     * The close button always finishes with the spec's reload flag. CONFIRMATION makes the top
     * button just finish. CANCEL_REASON makes it cancel with the selected reason and true. CANCEL
     * makes the top button confirm and the bottom button cancel without a reason. Any other action
     * type leaves the top and bottom listeners unset.
     */
    private fun bindActions(spec: WishSaverCancellationBottomSheetSpec) {
        val binding = binding
        binding.xButton.setOnClickListener { finishWithResult(shouldReload = spec.shouldReload) }

        when (spec.actionType) {
            WishSaverCancellationBottomSheetSpec.CancellationActionType.CONFIRMATION -> {
                binding.topButton.setOnClickListener { finishWithResult(shouldReload = spec.shouldReload) }
                binding.bottomButton.hide()
            }
            WishSaverCancellationBottomSheetSpec.CancellationActionType.CANCEL_REASON -> {
                binding.topButton.setOnClickListener {
                    viewModel.cancelSubscription(subscriptionId, selectedOption?.englishText, true)
                }
                binding.bottomButton.hide()
            }
            WishSaverCancellationBottomSheetSpec.CancellationActionType.CANCEL -> {
                binding.topButton.setOnClickListener { viewModel.confirmCancellation(subscriptionId) }
                binding.bottomButton.setOnClickListener {
                    viewModel.cancelSubscription(subscriptionId)
                }
                binding.bottomButton.setTextSpec(spec.actionTextBottom)
            }
            else -> {}
        }
    }

    /**
     * Called with spec.cancellable. True shows the close button. False hides it, shows the divider
     * and puts a check mark before the title.
     */
    private fun updateTitleIcon(isClosed: Boolean) {
        val binding = binding
        binding.xButton.showIf(isClosed)
        binding.titleDivider.showIf(!isClosed)
        if (!isClosed) {
            val successIcon = binding.title.context.drawable(R.drawable.primary_circled_primary_check_mark)
            successIcon?.let {
                val successIconSize = binding.title.getDimensionPixelSize(R.dimen.wish_saver_cancellation_check_size)
                // Bounds are needed because setCompoundDrawablesRelative draws with the drawable's
                // existing bounds.
                it.setBounds(0, 0, successIconSize, successIconSize)
            }
            // If the drawable could not be loaded, passing null clears the title's start drawable.
            binding.title.setCompoundDrawablesRelative(successIcon, null, null, null)
        }
    }

    /**
     * The group is hidden when the list is empty. Each reason gets a RadioButton with its text,
     * typeface 0 if one is returned, and twelve_padding top and bottom with the side padding kept.
     * Existing children of reasonsGroup are not removed here, so each call appends buttons.
     */
    private fun bindReasonOptions(spec: WishSaverCancellationBottomSheetSpec) {
        val binding = binding
        binding.reasonsGroup.showIf(spec.cancellationReasons.isNotEmpty())
        spec.cancellationReasons.forEach { reason ->
            val option = RadioButton(binding.reasonsGroup.context)
            option.text = reason.text
            TypefaceUtil.getTypeface(0)?.let { option.typeface = it }
            option.setPadding(
                option.paddingLeft,
                option.getDimensionPixelSize(R.dimen.twelve_padding),
                option.paddingRight,
                option.getDimensionPixelSize(R.dimen.twelve_padding),
            )

            option.setOnClickListener {
                selectedOption = reason
            }
            binding.reasonsGroup.addView(option)
        }
    }

    /**
     * Closes the sheet, then runs onDismiss; no result is sent to the target fragment on this
     * path.
     */
    private fun notifyDismissed() {
        dismissDialog()
        onDismiss?.invoke()
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WishSaverCancellationConfirmationBottomSheetBinding.inflate(inflater, group, false)
        val behavior = BottomSheetBehavior.from(binding.rootLayout)
        // An automatic peek height together with skipCollapsed and STATE_EXPANDED opens the sheet
        // fully and skips the collapsed state when the user drags it down.
        behavior.peekHeight = getPeekHeight()
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val data = viewModel.getState()
        val view = binding.root
        val observer = Observer<WishSaverCancellationBottomSheetViewState> { state ->
            applyState(state)
        }
        // observeForever keeps the observer registered regardless of lifecycle. The data and
        // observer are also handed to a LiveDataAttachListener on the root view.
        data.observeForever(observer)
        view.addOnAttachStateChangeListener(LiveDataAttachListener(data, observer))

        // Requested only after the observer is registered, and passes on the nextDialogType given
        // to the constructor.
        viewModel.updateBilling(subscriptionId, nextDialogType)
        return binding.root
    }

    fun getPeekHeight(): Int = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    /**
     * The dialog spans the full window width.
     */
    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    companion object {
        /**
         * Keys for the extras that finishWithResult puts on the result intent.
         */
        const val ExtraNextDialogType = "ExtraNextDialogType"
        const val ExtraShouldReload = "ExtraShouldReload"
    }
}
