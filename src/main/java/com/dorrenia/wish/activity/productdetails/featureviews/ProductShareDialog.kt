/*
 * Shows a product share prompt as a bottom sheet and wires it from a ProductShareSpec. The
 * constructor inflates the layout, expands the sheet and logs an impression, so configure must run
 * next to fill the texts and attach click handlers before show. configure returns null when the
 * spec has no title or body, and callers use that to skip showing. The share button tries a deep
 * link, then a chained prompt built from a nested spec, then the OnShareActionListener, in that
 * order.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.view.LayoutInflater
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.databinding.ProductDetailsSharePromptBinding
import com.dorrenia.wish.dialog.bottomsheet.BottomSheetUtils
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.model.TextSpec
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProductShareDialog(
    val baseActivity: BaseActivity,
) : BottomSheetDialog(baseActivity) {
    private val binding = ProductDetailsSharePromptBinding.inflate(LayoutInflater.from(baseActivity))

    interface OnShareActionListener {
        fun onAction()
    }

    init {
        setContentView(binding.root)

        // getBehavior may give null, in which case the sheet keeps its default state; otherwise it
        // opens fully expanded.
        BottomSheetUtils.getBehavior(this)?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Logged per instance, so each chained prompt created from the share button logs its own
        // impression too.
        EventTracker.EventName.IMPRESSION_SHARE_PROMPT_SHARE_DIALOG.log()
    }

    fun configure(
        spec: ProductShareSpec,
        listener: OnShareActionListener?,
    ): ProductShareDialog? {
        spec.impressionEvent?.let { event ->
            EventTracker.logEventIdWithInfo(event, spec.productId)
        }

        spec.caption?.let { caption ->
            binding.caption.text = caption
        } ?: ViewUtils.hide(binding.caption)

        // A missing title or body aborts with null after the impression and caption are already
        // handled, and no click handlers get attached.
        binding.title.text = spec.title ?: return null
        binding.body.text = spec.body ?: return null
        binding.shareNow.text = spec.buttonText

        spec.learnMoreText?.let { learnMore ->
            binding.learnMore.text = learnMore
            binding.learnMore.setOnClickListener {
                dismiss()
                baseActivity.openDeepLink(spec.learnMoreDeepLink ?: "")
                EventTracker.EventName.CLICK_SHARE_PROMPT_LEARN_MORE.log()
            }
        } ?: ViewUtils.hide(binding.learnMore)

        spec.termsAndCondition?.let { termsAndCondition ->
            TextSpec.applyFormattedText(binding.termsAndConditions, termsAndCondition)
        } ?: ViewUtils.hide(binding.termsAndConditions)

        binding.icon.setOnClickListener {
            spec.closeEvent?.let { event ->
                EventTracker.logEventIdWithInfo(event, spec.productId)
            } ?: EventTracker.EventName.CLICK_SHARE_PROMPT_CLOSE_X_BUTTON.log()

            dismiss()
        }

        binding.shareNow.setOnClickListener {
            spec.actionEvent?.let { event ->
                EventTracker.logEventIdWithInfo(event, spec.productId)
            }
            // This prompt closes before any follow-up runs, whichever branch is taken.
            dismiss()
            spec.buttonClickDeeplink?.let {
                baseActivity.openDeepLink(it)
            } ?: spec.buttonClickDialogSpec?.let {
                val dialog = ProductShareDialog(baseActivity)
                dialog.configure(it, listener)?.show()
                // Returning Unit stops the chain here even when configure yields null and nothing
                // is shown, so the share callback is not reached.
                Unit
            } ?: spec.takeIf { it.buttonClickShareProduct }?.let {
                listener?.onAction()
            }
        }

        return this
    }
}
