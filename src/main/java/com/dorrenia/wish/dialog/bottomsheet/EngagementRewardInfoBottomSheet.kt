/*
 * A bottom sheet that shows an earnings-center summary. The layout becomes the content in init,
 * and create then binds the spec's title, description and countdown timer, and makes an image tap
 * close the sheet. The constructor and bindSpec are private, so create is the only way to get a
 * sheet, and it always comes with its spec bound.
 */
package com.dorrenia.wish.dialog.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import com.dorrenia.wish.activity.engagementreward.earningscenter.spec.EarningsCenterSummaryInfoSpec
import com.dorrenia.wish.databinding.EngagementRewardInfoBottomSheetBinding
import com.dorrenia.wish.util.setTextSpec
import com.dorrenia.wish.util.setCountdownTimer
import com.dorrenia.wish.util.toTextView

class EngagementRewardInfoBottomSheet private constructor(context: Context) : WishBottomSheet(context) {
    private val binding = EngagementRewardInfoBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
    }

    private fun bindSpec(spec: EarningsCenterSummaryInfoSpec) {
        binding.title.setTextSpec(spec.title)
        binding.container.apply {
            // The container is cleared before the description view is added, so it always holds
            // exactly that one view.
            removeAllViews()
            addView(spec.description.toTextView(context))
        }

        binding.timer.setCountdownTimer(spec.countdownTimerSpec)

        // Tapping the image closes the sheet.
        binding.imageView.setOnClickListener {
            dismiss()
        }
    }

    companion object Factory {
        fun create(
            context: Context,
            spec: EarningsCenterSummaryInfoSpec,
        ): EngagementRewardInfoBottomSheet {
            val dialog = EngagementRewardInfoBottomSheet(context)
            dialog.bindSpec(spec)
            return dialog
        }
    }
}
