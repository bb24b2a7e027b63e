/*
 * Shows an engagement-reward learn-more bottom sheet built from an EngagementRewardsLearnMoreSpec.
 * Callers go through create, which builds the dialog, sets the sheet to expanded and binds the
 * spec. The constructor only inflates the layout and sets it as content. bindSpec logs the
 * impression, fills the header, description, items and terms, wires the invite and cancel buttons,
 * and can play confetti. The power-hour flag swaps the header art and shows a close icon. The
 * optional extraInfo map is attached to all three analytics events the dialog logs.
 */
package com.dorrenia.wish.activity.engagementreward.learnmore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.databinding.EngagementRewardsLearnMoreDialogBinding
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.drawable
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.openDeeplink
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.setCountdownTimer
import com.dorrenia.wish.util.setHyperlinkTextSpec
import com.dorrenia.wish.util.setMargins
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setTextSpecs
import com.dorrenia.wish.util.setVisible
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.IntentUtils
import androidx.core.view.updatePadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class EngagementRewardsLearnMoreDialog private constructor(context: Context) :
    BottomSheetDialog(context, R.style.Theme_Wish_Dialog_BottomSheet) {

    /**
     * The layout is inflated with a null parent and becomes the dialog content in init, so every
     * view exists before bindSpec runs.
     */
    private val binding =
        EngagementRewardsLearnMoreDialogBinding.inflate(
            LayoutInflater.from(context), null, false
        )

    init {
        setContentView(binding.root)

        // Clears the animation view's animation on any dismiss, whether it comes from a button,
        // the close icon or the sheet itself.
        setOnDismissListener {
            binding.animationView.clearAnimation()
        }
    }

    /**
     * Hides the terms text and reports a non-fatal exception; the rest of the binding carries on.
     */
    private fun reportIncompleteTerms() {
        binding.termsText.hide()
        CrashReporter.reportException(
            IllegalStateException("Received incomplete engagement reward terms and conditions spec.")
        )
    }

    private fun bindSpec(spec: EngagementRewardsLearnMoreSpec, isPowerHour: Boolean, extraInfo: Map<String, String>?) {
        spec.impressionEvent?.let {
            EventTracker.logEventIdWithExtras(it, extraInfo)
        }

        binding.timer.setCountdownTimer(spec.countdownTimerSpec)

        // Power-hour styling only overrides the layout's defaults; when the flag is false the
        // header, container and margins are left as inflated and the icon is not shown here.
        if (isPowerHour) {
            binding.headerTitle.background =
                context.drawable(R.drawable.power_hour_learn_more_header_bg)
            binding.headerImage.setImageResource(R.drawable.power_hour_learn_more_header_image)
            binding.container.background =
                context.drawable(R.drawable.white_rounded_background)

            binding.headerImage.updatePadding(
                right = binding.headerImage.getDimensionPixelSize(R.dimen.twelve_padding)
            )
            binding.iconImage.show()
            binding.iconImage.setOnClickListener {
                dismiss()
            }
            binding.termsText.setMargins(left = 0, right = 0)
        }

        binding.headerTitle.setTextSpec(spec.headerTitle)
        binding.itemsTitle.setTextSpec(spec.itemsTitle)

        bindItemsDescription(spec)

        binding.inviteButton.setButtonSpec(spec.inviteButtonSpec)
        binding.cancelButton.setButtonSpec(spec.cancelButtonSpec)
        // isPowerHour is passed on as the items view's isInSummaryCard flag, which zeroes the side
        // margins of every row.
        binding.itemsView.setItems(spec.items, isPowerHour)

        // A null terms schedule is not fatal: the terms text is hidden and an exception is
        // reported instead.
        spec.termsScheduleSpec?.let {
            binding.termsText.setHyperlinkTextSpec(it)
        } ?: run {
            reportIncompleteTerms()
        }

        // The invite click event, if present, is logged before any navigation is tried.
        binding.inviteButton.setOnClickListener { view ->
            spec.inviteClickEvent?.let {
                EventTracker.logEventIdWithExtras(it, extraInfo)
            }

            // A deeplink takes priority. Without one the dialog falls back to a native share
            // intent. With neither, it reports an exception and dismisses itself.
            spec.inviteButtonDeeplink?.let {
                view.openDeeplink(it)
            } ?: run {
                spec.inviteButtonNativeShareSpec?.let {
                    view.context.startActivity(
                        IntentUtils.createShareIntent(it.subject, it.message)
                    )
                } ?: run {
                    CrashReporter.reportException(IllegalStateException("No deeplink or native share link"))
                    dismiss()
                }
            }
        }

        // The cancel click event is logged before dismissing, and the dismiss listener then clears
        // the animation.
        binding.cancelButton.setOnClickListener {
            spec.cancelClickEvent?.let {
                EventTracker.logEventIdWithExtras(it, extraInfo)
            }
            dismiss()
        }

        // Visibility follows the confetti flag. When the flag is true the animation is loaded and
        // started, and the view hides itself once the animation ends.
        binding.animationView.setVisible(spec.shouldShowConfetti)

        if (spec.shouldShowConfetti) {
            binding.animationView.setAnimation(R.raw.confetti)
            binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    binding.animationView.hide()
                }
            })
            binding.animationView.playAnimation()
        }
    }

    /**
     * Chooses how the items description is shown. If both parts are set, they are combined through
     * setTextSpecs with an empty leading string. If only one is set, it is shown alone. If both
     * are null, the view is hidden. For example, a null description with a bold part set shows
     * only the bold part.
     */
    private fun bindItemsDescription(spec: EngagementRewardsLearnMoreSpec) {
        when {
            spec.itemsDescription != null && spec.itemsDescriptionBold != null -> binding.itemsDescription.setTextSpecs(
                "",
                spec.itemsDescription,
                spec.itemsDescriptionBold
            )

            spec.itemsDescription != null -> binding.itemsDescription.setTextSpec(spec.itemsDescription)

            spec.itemsDescriptionBold != null -> binding.itemsDescription.setTextSpec(
                spec.itemsDescriptionBold
            )

            else -> binding.itemsDescription.hide()
        }
    }

    companion object {

        @JvmStatic
        fun create(
            context: Context,
            spec: EngagementRewardsLearnMoreSpec,
            isPowerHour: Boolean = false,
            extraInfo: Map<String, String>? = null
        ): EngagementRewardsLearnMoreDialog {
            // The sheet state is set to expanded before binding. Each dialog binds exactly one
            // spec, so a new spec needs a new dialog from create.
            val dialog = EngagementRewardsLearnMoreDialog(context)
            val bottomSheetBehavior = dialog.behavior
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.bindSpec(spec, isPowerHour, extraInfo)

            return dialog
        }
    }
}
