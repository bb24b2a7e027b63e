/*
 * Shows the same share prompt layout as a dialog fragment, with title and body centered. The spec
 * and OnShareCompleteListener sit in plain fields set by newInstance, and createContentView reads
 * them to fill the texts and attach handlers. Without a spec the inflated layout is returned with
 * its default contents; with a spec lacking a title or body no view is returned. The share button
 * picks one follow-up: a deep link, a chained ProductShareDialog whose action reports completion
 * through this fragment's listener, or a direct completion call when the spec asks to share the
 * product.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.model.ProductShareSpec
import com.dorrenia.wish.databinding.ProductDetailsSharePromptBinding
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.model.TextSpec

class ProductShareFragment<A : BaseActivity> : BaseDialogFragment<A>() {
    interface OnShareCompleteListener {
        fun onComplete()
    }

    private var spec: ProductShareSpec? = null
    private var listener: OnShareCompleteListener? = null

    private fun setSpec(spec: ProductShareSpec, listener: OnShareCompleteListener?) {
        this.spec = spec
        this.listener = listener
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ProductDetailsSharePromptBinding.inflate(inflater, container, false)

        // The handlers below capture this local spec, so a later change to the field does not
        // affect a view already built.
        spec?.let { spec ->
            spec.impressionEvent?.let { event ->
                EventTracker.logEventIdWithInfo(event, spec.productId)
            }

            spec.caption?.let { caption ->
                binding.caption.text = caption
            } ?: ViewUtils.hide(binding.caption)

            // Returning null leaves the fragment without a content view, though the impression
            // event has already been logged.
            binding.title.text = spec.title ?: return null
            binding.body.text = spec.body ?: return null
            binding.title.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.body.textAlignment = View.TEXT_ALIGNMENT_CENTER

            spec.learnMoreText?.let { learnMore ->
                binding.learnMore.text = learnMore
                binding.learnMore.setOnClickListener {
                    dismiss()
                    // If wishActivity is null the deep link is skipped but the click is still
                    // logged.
                    wishActivity?.openDeepLink(spec.learnMoreDeepLink ?: "")
                    EventTracker.EventName.CLICK_SHARE_PROMPT_LEARN_MORE.log()
                }
            } ?: ViewUtils.hide(binding.learnMore)

            spec.termsAndCondition?.let { termsAndCondition ->
                TextSpec.applyFormattedText(binding.termsAndConditions, termsAndCondition)
            } ?: ViewUtils.hide(binding.termsAndConditions)

            binding.shareNow.text = spec.buttonText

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
                dismiss()
                // Branches are exclusive: a deep link wins over a nested spec, and a nested spec
                // with no activity does nothing rather than falling back to the completion call.
                when {
                    spec.buttonClickDeeplink != null -> wishActivity?.openDeepLink(spec.buttonClickDeeplink)
                    spec.buttonClickDialogSpec != null -> {
                        wishActivity?.let { activity ->
                            ProductShareDialog(activity).configure(
                                spec.buttonClickDialogSpec,
                                object : ProductShareDialog.OnShareActionListener {
                                    override fun onAction() {
                                        listener?.onComplete()
                                    }
                                }
                            )?.show()
                        }
                    }
                    else -> if (spec.buttonClickShareProduct) listener?.onComplete()
                }
            }
        }
        return binding.root
    }

    /**
     * Since setSpec and both fields are private, newInstance is the only way to supply the spec
     * and listener from outside.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(
            spec: ProductShareSpec,
            listener: OnShareCompleteListener?
        ): ProductShareFragment<BaseActivity> {
            val fragment = ProductShareFragment<BaseActivity>()
            fragment.setSpec(spec, listener)

            return fragment
        }
    }
}
