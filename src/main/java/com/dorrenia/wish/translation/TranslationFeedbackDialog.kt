/*
 * Bottom sheet that asks the user to rate a product's translation with upvote and downvote
 * buttons. The buttons start out matching product.translationVoteType. Each click changes that
 * field on the shared Product object, updates the buttons and reports the new vote to the
 * ProductActionListener. It then schedules a confirmation message on the main thread, followed by
 * dismissal.
 */
package com.dorrenia.wish.translation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout
import com.dorrenia.wish.activity.productdetails.ProductActionListener
import com.dorrenia.wish.activity.productdetails.VoteActions
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.databinding.TranslationFeedbackDialogBinding
import com.dorrenia.wish.util.hideAll
import com.dorrenia.wish.util.show
import com.google.android.material.bottomsheet.BottomSheetDialog

class TranslationFeedbackDialog(context: Context,
                                private val translationVoteListener: ProductActionListener,
                                private val product: Product) : BottomSheetDialog(context),
        HelpfulVoteLayout.OnVoteListener {

    private val binding: TranslationFeedbackDialogBinding = TranslationFeedbackDialogBinding.inflate(LayoutInflater.from(context), null, false)

    private val productId: String = product.productId
    private val productIdString: String = product.id.toString()

    /**
     * Both delays count from the click: the confirmation replaces the buttons after 1.75 s and the
     * dialog closes at 3 s, leaving the confirmation visible for about 1.25 s.
     */
    private val showDelayMs = 1750L
    private val dismissDelayMs = 3000L

    init {
        setContentView(binding.root)
        with(binding.voteButtons) {
            // Both buttons are cleared first, so only the stored vote, if any, ends up
            // highlighted.
            resetVoteButtons()
            upvoted = product.translationVoteType == Product.VoteType.UPVOTE
            downvoted = product.translationVoteType == Product.VoteType.DOWNVOTE
            onVoteListener = this@TranslationFeedbackDialog
        }
        binding.container.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.translation_feedback_dialog_height)
    }

    override fun onDownvoteClicked(button: VoteActions) {
        // Clicking the active vote clears it; otherwise the opposite vote is cancelled first, so
        // at most one button is in the voted state. For example, with UPVOTE stored, a downvote
        // click cancels the upvote, marks the downvote and stores DOWNVOTE.
        if (product.translationVoteType == Product.VoteType.DOWNVOTE) {
            button.cancelDownvote()
            product.translationVoteType = Product.VoteType.NOVOTE
        } else {
            if (product.translationVoteType == Product.VoteType.UPVOTE) {
                button.cancelUpvote()
            }
            button.downvote()
            product.translationVoteType = Product.VoteType.DOWNVOTE
        }
        // The listener receives the value after the update, which is NOVOTE when a vote was
        // withdrawn.
        translationVoteListener.onOptionSelected(productId, productIdString, product.translationVoteType)
        scheduleDismiss()
    }

    override fun onUpvoteClicked(button: VoteActions) {
        if (product.translationVoteType == Product.VoteType.UPVOTE) {
            button.cancelUpvote()
            product.translationVoteType = Product.VoteType.NOVOTE
        } else {
            if (product.translationVoteType == Product.VoteType.DOWNVOTE) {
                button.cancelDownvote()
            }
            button.upvote()
            product.translationVoteType = Product.VoteType.UPVOTE
        }
        translationVoteListener.onOptionSelected(productId, productIdString, product.translationVoteType)
        scheduleDismiss()
    }

    private fun scheduleDismiss() {
        // Every click posts its own pair of callbacks, so a second click within the delays
        // schedules another confirmation and dismissal.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            show(binding.confirmationText)
            hideAll(binding.title, binding.voteButtons)
        }, showDelayMs)
        handler.postDelayed({
            dismiss()
        }, dismissDelayMs)
    }
}
