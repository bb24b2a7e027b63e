/*
 * Vote widget holding two ProductRatingVoteButton children and tracking up and down counts and
 * voted flags. Upvote state, clicks and animation go through the binding's downVoteButton, and
 * downvote through upVoteButton; each property setter pushes its value into that child. On a
 * click, the listener receives this layout as VoteActions and decides whether to call upvote,
 * downvote or a cancel method. Button text, icons and colors are read from Styleables.HelpfulVote
 * at construction.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrenia.wish.Styleables
import com.dorrenia.wish.databinding.HelpfulVoteLayoutBinding
import com.dorrenia.wish.util.getString

class HelpfulVoteLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), VoteActions {

    private val binding = HelpfulVoteLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    interface OnVoteListener {
        fun onUpvoteClicked(voteActions: VoteActions)
        fun onDownvoteClicked(voteActions: VoteActions)
    }

    /**
     * Clicks only notify the listener and change no state themselves. A new listener replaces the
     * old handlers, and assigning null removes both.
     */
    var onVoteListener: OnVoteListener? = null
        set(value) {
            value?.let {
                binding.downVoteButton.setOnClickListener {
                    value.onUpvoteClicked(this@HelpfulVoteLayout)
                }
                binding.upVoteButton.setOnClickListener {
                    value.onDownvoteClicked(this@HelpfulVoteLayout)
                }
            } ?: run {
                binding.downVoteButton.setOnClickListener(null)
                binding.upVoteButton.setOnClickListener(null)
            }
            field = value
        }

    var upvoteCount: Int = 0
        set(value) {
            binding.downVoteButton.voteCount = value
            field = value
        }

    var downvoteCount: Int = 0
        set(value) {
            binding.upVoteButton.voteCount = value
            field = value
        }

    var upvoted: Boolean = false
        set(value) {
            binding.downVoteButton.setVoted(value)
            field = value
        }

    var downvoted: Boolean = false
        set(value) {
            binding.upVoteButton.setVoted(value)
            field = value
        }

    /**
     * Both children share the same voted and unvoted color resources. recycle runs in finally so
     * the TypedArray is released even if a read throws.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.HelpfulVote,
            defStyleAttr,
            0
        ).apply {
            // Indices are attribute positions within Styleables.HelpfulVote
            try {
                binding.downVoteButton.voteText = this@HelpfulVoteLayout.getString(getResourceId(4, 0))
                binding.downVoteButton.voteIcon = getResourceId(3, 0)
                binding.upVoteButton.voteText = this@HelpfulVoteLayout.getString(getResourceId(1, 0))
                binding.upVoteButton.voteIcon = getResourceId(0, 0)

                val unvotedColor = getResourceId(2, 0)
                val votedColor = getResourceId(5, 0)
                binding.downVoteButton.unvotedButtonColor = unvotedColor
                binding.downVoteButton.votedButtonColor = votedColor
                binding.upVoteButton.unvotedButtonColor = unvotedColor
                binding.upVoteButton.votedButtonColor = votedColor
            } finally {
                recycle()
            }
        }
    }

    /**
     * Cancelling any downvote first keeps at most one flag set when votes go through these
     * methods. For example, from a downvoted state with 3 up and 5 down, this gives 4 up and 4
     * down. The animation plays last because setting upvoted calls setVoted, which cancels the
     * icon animation.
     */
    override fun upvote() {
        if (!upvoted) {
            cancelDownvote()
            upvoteCount += 1
            upvoted = true
            binding.downVoteButton.playVoteAnimation()
        }
    }

    override fun downvote() {
        if (!downvoted) {
            cancelUpvote()
            downvoteCount += 1
            downvoted = true
            binding.upVoteButton.playVoteAnimation()
        }
    }

    /**
     * Does nothing unless currently upvoted, so one vote is never subtracted twice.
     */
    override fun cancelUpvote() {
        if (upvoted) {
            upvoteCount -= 1
            upvoted = false
        }
    }

    override fun cancelDownvote() {
        if (downvoted) {
            downvoteCount -= 1
            downvoted = false
        }
    }

    /**
     * Only changes how the children look (text, count, icon size); counts and voted flags stay as
     * they are.
     */
    fun resetVoteButtons() {
        binding.downVoteButton.hideVoteText()
        binding.downVoteButton.hideVoteCount()
        binding.downVoteButton.shrinkVoteIcon()
        binding.upVoteButton.hideVoteText()
        binding.upVoteButton.hideVoteCount()
        binding.upVoteButton.shrinkVoteIcon()
    }
}
