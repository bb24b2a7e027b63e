/*
 * Shows a row on the order-confirmed screen that asks the buyer to vote on a product's translated
 * name. Each up or down vote click toggles the state on the vote buttons and reports the new state
 * to the ProductActionListener. It then schedules, on the main thread, a reveal animation and the
 * row's removal through the ItemActionListener. bindViewHolder must run before any vote, because
 * the scheduled work uses the lateinit binding and view holder.
 */
package com.dorrenia.wish.activity.orderconfirmed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout
import com.dorrenia.wish.activity.productdetails.ProductActionListener
import com.dorrenia.wish.activity.productdetails.VoteActions
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.databinding.HelpfulVoteBinding
import com.dorrenia.wish.http.ImagePrefetcher
import com.dorrenia.wish.data.model.Product.VoteType
import com.dorrenia.wish.ui.image.NetworkImageView
import com.dorrenia.wish.ui.recyclerview.BindingViewHolder
import com.dorrenia.wish.ui.recyclerview.item.BindableItem
import com.dorrenia.wish.util.ViewUtils

class TranslationFeedbackSnippet(
    private val translationVoteListener: ProductActionListener,
    private val imageHttpPrefetcher: ImagePrefetcher,
    translationFeedbackItem: OrderConfirmedTranslationFeedbackItem,
    private val onSnippetRemovedListener: OrderConfirmedRows.ItemActionListener
): BindableItem<HelpfulVoteBinding>(), HelpfulVoteLayout.OnVoteListener {

    private lateinit var viewHolder: BindingViewHolder<HelpfulVoteBinding>
    private lateinit var binding: HelpfulVoteBinding
    private var productId: String = translationFeedbackItem.productId
    private var imageUrl: String = translationFeedbackItem.imageUrl
    /**
     * The name is wrapped in double quotes, so Foo becomes "Foo". The quoted form is both shown
     * and sent to the listener.
     */
    private var quotedTranslatedName: String = "\"${translationFeedbackItem.translatedName}\""
    private var voteType: VoteType = translationFeedbackItem.voteType
    /**
     * Each vote schedules its own removal runnable. This flag lets only the first one that fires
     * ask for removal.
     */
    private var removalFired = false
    /**
     * Both delays count from each vote click: 1.75 s to the reveal and 3 s to the removal.
     */
    private val fadeInDelayMs = 1750L
    private val removeDelayMs = 3000L

    /**
     * Posts two runnables on a main-looper Handler every time it is called. Nothing cancels them
     * if the row is unbound first.
     */
    private fun scheduleAutoRemoval() {
        val mainLooper = Looper.getMainLooper()
        val delayHandler = Handler(mainLooper)
        delayHandler.postDelayed(
            {
                // After the first delay, the subtitle is shown and the title, vote buttons and
                // product layout fade in.
                binding.apply {
                    ViewUtils.show(subtitle)
                    ViewUtils.fadeIn(
                        title,
                        voteButtons,
                        productLayout
                    )
                }
            },
            fadeInDelayMs
        )

        // Keep a reference to the position to delete.
        val pos = viewHolder.adapterPosition
        // Uses the adapter position read when the removal was scheduled, not the position at the
        // moment it fires.
        delayHandler.postDelayed({
            if (!removalFired) {
                // With no position, no removal is requested, but the flag is still set, so later
                // runnables do nothing.
                if (pos != RecyclerView.NO_POSITION) {
                    onSnippetRemovedListener.onItemAction(pos)
                }
                removalFired = true
            }
        }, removeDelayMs)
    }

    /**
     * Moves from DOWNVOTE to NOVOTE, from UPVOTE to DOWNVOTE after cancelling the upvote, and from
     * NOVOTE to DOWNVOTE.
     */
    override fun onDownvoteClicked(button: VoteActions) {
        if (voteType == VoteType.DOWNVOTE) {
            // Undoing downvote case. Keep listener notified of these steps
            button.cancelDownvote()
            voteType = VoteType.NOVOTE
        } else {
            // Standard downvote case
            if (voteType == VoteType.UPVOTE) {
                button.cancelUpvote()
            }
            button.downvote()
            voteType = VoteType.DOWNVOTE
        }
        // The listener also receives NOVOTE when a vote is undone.
        translationVoteListener.onOptionSelected(productId, quotedTranslatedName, voteType)
        scheduleAutoRemoval()
    }

    override fun onUpvoteClicked(button: VoteActions) {
        // Mirrors the downvote handler: UPVOTE goes to NOVOTE, DOWNVOTE has its downvote cancelled
        // and becomes UPVOTE, and NOVOTE becomes UPVOTE.
        if (voteType == VoteType.UPVOTE) {
            // Undoing upvote case. Keep listener notified of these steps
            button.cancelUpvote()
            voteType = VoteType.NOVOTE
        } else {
            // Standard upvote case
            if (voteType == VoteType.DOWNVOTE) {
                button.cancelDownvote()
            }
            button.upvote()
            voteType = VoteType.UPVOTE
        }
        translationVoteListener.onOptionSelected(productId, quotedTranslatedName, voteType)
        scheduleAutoRemoval()
    }

    override fun bindViewHolder(viewHolder: BindingViewHolder<HelpfulVoteBinding>) {
        // Saved for scheduleAutoRemoval, which needs the view holder's adapter position and the
        // binding.
        this.viewHolder = viewHolder
        binding = viewHolder.binding

        EventTracker.EventName.IMPRESSION_TRANSLATION_FEEDBACK.logWithInfo(productId)
        binding.apply {
            // Buttons are reset before the saved vote is applied, so a recycled view keeps no
            // earlier state.
            voteButtons.resetVoteButtons()
            voteButtons.upvoted = voteType == VoteType.UPVOTE
            voteButtons.downvoted = voteType == VoteType.DOWNVOTE
            productName.text = quotedTranslatedName
            productImage.setImageUrl(imageUrl, NetworkImageView.ImageFitMode.FIT)
            productImage.setImagePrefetcher(imageHttpPrefetcher)
            // Routes button clicks back to this row's onUpvoteClicked and onDownvoteClicked.
            voteButtons.onVoteListener = this@TranslationFeedbackSnippet
        }
    }

    override fun unbindViewHolder(viewHolder: BindingViewHolder<HelpfulVoteBinding>) {
        // Requires an earlier bind, since binding is lateinit.
        binding.productImage.releaseImages()
    }

    override fun getLayoutResId(): Int {
        return R.layout.order_confirmed_translation_feedback
    }

    companion object {
        @JvmStatic
        fun create(
            translationVoteListener: ProductActionListener,
            imageHttpPrefetcher: ImagePrefetcher,
            translationFeedbackItem: OrderConfirmedTranslationFeedbackItem,
            onSnippetRemovedListener: OrderConfirmedRows.ItemActionListener
        ): TranslationFeedbackSnippet {
            return TranslationFeedbackSnippet(
                translationVoteListener,
                imageHttpPrefetcher,
                translationFeedbackItem,
                onSnippetRemovedListener
            )
        }
    }
}
