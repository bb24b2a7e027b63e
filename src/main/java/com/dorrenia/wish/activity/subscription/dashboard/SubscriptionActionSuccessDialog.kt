/*
 * Shows a bottom sheet confirming a subscription action, filled from a
 * SubscriptionCancelSuccessSpec. Callers reach it only through Factory.create, which runs the
 * constructor first, so init sets the content view and the dismiss handler before setupWith
 * applies the spec's texts and button.
 */
package com.dorrenia.wish.activity.subscription.dashboard

import android.content.Context
import android.view.LayoutInflater
import com.dorrenia.wish.activity.subscription.SubscriptionCancelSuccessSpec
import com.dorrenia.wish.databinding.SubscriptionActionSuccessViewBinding
import com.dorrenia.wish.util.setButtonSpec
import com.dorrenia.wish.util.setTextSpec
import com.google.android.material.bottomsheet.BottomSheetDialog

class SubscriptionActionSuccessDialog private constructor(
    context: Context,
) : BottomSheetDialog(context) {

    /**
     * Inflated without a parent; init attaches it through setContentView.
     */
    private val binding = SubscriptionActionSuccessViewBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )

    companion object Factory {

        fun create(
            context: Context,
            spec: SubscriptionCancelSuccessSpec,
        ) = SubscriptionActionSuccessDialog(context).also {
            it.setupWith(spec)
        }
    }

    init {
        setContentView(binding.root)

        binding.actionButton.setOnClickListener { dismiss() }
    }

    /**
     * Called once, from create, after init has already run.
     */
    private fun setupWith(
        spec: SubscriptionCancelSuccessSpec,
    ) {
        binding.title.setTextSpec(spec.headerTitleSpec)
        binding.contentTitle.setTextSpec(spec.contentTitleSpec)
        binding.contentBody.setTextSpec(spec.contentSubtitleSpec)
        binding.actionButton.setButtonSpec(spec.actionButtonSpec)
    }
}
