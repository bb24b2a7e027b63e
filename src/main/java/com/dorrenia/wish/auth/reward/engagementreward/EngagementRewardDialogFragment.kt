/*
 * Shows an animated engagement-reward modal built from a spec passed in the fragment arguments.
 * The Factory puts the spec into the argument bundle, and createContentView reads it back and
 * hands it to bindSpec. bindSpec fills the text, the buttons and the optional image, then wires
 * the listeners. The action, cancel and close-icon clicks each log their event id if there is one
 * and then dismiss. The action click first opens either the deeplink or the learn-more dialog.
 */
package com.dorrenia.wish.auth.reward.engagementreward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrenia.wish.activity.engagementreward.learnmore.EngagementRewardsLearnMoreDialog
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.logging.CrashReporter
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.dialog.BaseDialogFragment
import com.dorrenia.wish.databinding.EngagementRewardDialogBinding
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util.setTextSpec

class EngagementRewardDialogFragment : BaseDialogFragment<BaseActivity>() {
    class Factory {
        /**
         * The spec is stored as a Parcelable argument rather than a field, so the fragment can
         * rebuild its view after it is recreated.
         */
        fun newInstance(engagementRewardDialogSpec: EngagementRewardDialogSpec): EngagementRewardDialogFragment {
            val fragment = EngagementRewardDialogFragment()
            val args = Bundle()
            args.putParcelable(
                ARG_DIALOG_SPEC,
                engagementRewardDialogSpec
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing or unreadable spec gives a null content view.
        val engagementRewardDialogSpec = arguments?.getParcelable<EngagementRewardDialogSpec>(ARG_DIALOG_SPEC)
            // if we don't have a valid spec, let's not show an empty modal
            ?: return null
        val viewBinding = EngagementRewardDialogBinding.inflate(inflater, container, false).also {
            bindSpec(it, engagementRewardDialogSpec)
        }
        return viewBinding.root
    }

    override fun isAnimated(): Boolean = true

    private fun bindSpec(binding: EngagementRewardDialogBinding, spec: EngagementRewardDialogSpec) {
        binding.caption.setTextSpec(spec.caption)
        binding.title.setTextSpec(spec.title)
        binding.body.setTextSpec(spec.body)
        ViewUtils.setButtonSpec(
            binding.actionButton,
            spec.actionButton
        )
        ViewUtils.setButtonSpec(
            binding.cancelButton,
            spec.cancelButton
        )
        // A null URL hides the image. When a URL is set and fails to load, the failure is reported
        // and the image is hidden, so the layout never keeps an empty image slot.
        val imageUrl = spec.imageUrl
        if (imageUrl == null) {
            ViewUtils.hide(binding.image)
        } else {
            binding.image.loadImage(
                imageUrl
            ) {
                CrashReporter.reportException(Exception("Failed to load $imageUrl"))
                ViewUtils.hide(binding.image)
            }
        }
        binding.actionButton.setOnClickListener(
            createActionClickListener(
                spec
            )
        )
        // The close icon and the cancel button share the same behavior: log closeClickEvent, then
        // dismiss.
        binding.icon.setOnClickListener(
            createCloseClickListener(
                spec
            )
        )
        binding.cancelButton.setOnClickListener(
            createCloseClickListener(
                spec
            )
        )
    }

    private fun createCloseClickListener(spec: EngagementRewardDialogSpec): View.OnClickListener? {
        return View.OnClickListener {
            spec.closeClickEvent?.let { closeClickEvent -> EventTracker.logEventId(closeClickEvent) }
            dismiss()
        }
    }

    private fun createActionClickListener(spec: EngagementRewardDialogSpec): View.OnClickListener? {
        return View.OnClickListener {
            spec.actionClickEvent?.let { actionClickEvent -> EventTracker.logEventId(actionClickEvent) }
            // The deeplink takes precedence, so learnMoreSpec is used only when actionDeeplink is
            // null. If wishActivity is null, neither one opens.
            if (spec.actionDeeplink != null) {
                wishActivity?.openDeepLink(spec.actionDeeplink)
            } else if (spec.learnMoreSpec != null) {
                wishActivity?.let { baseActivity ->
                    EngagementRewardsLearnMoreDialog.create(
                        baseActivity,
                        spec.learnMoreSpec,
                    )
                    .show()
                }
            }
            // The dialog is dismissed on every action click, whichever branch ran above.
            dismiss()
        }
    }

    companion object {
        @JvmField
        val factory = Factory()
        /**
         * Key shared by newInstance and createContentView for the spec argument.
         */
        private const val ARG_DIALOG_SPEC = "ArgSpec"
    }
}
