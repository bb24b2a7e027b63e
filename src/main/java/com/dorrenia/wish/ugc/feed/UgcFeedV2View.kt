/*
 * Fills the simplest review tile: review text, small star rating, upvote text and count, avatar
 * with capitalised first name, and product image. It shows no date or flag.
 */
package com.dorrenia.wish.ugc.feed

import android.content.Context
import android.util.AttributeSet
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.RatingAuthor
import com.dorrenia.wish.databinding.UgcFeedV2Binding
import com.dorrenia.wish.ui.starrating.StarRatingBase
import com.dorrenia.wish.util.inflater

class UgcFeedV2View(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UgcTileView(context, attrs, defStyleAttr) {

    private val binding: UgcFeedV2Binding = UgcFeedV2Binding.inflate(inflater(), this, true)

    override fun setHelpfulText(item: Rating, upvoteText: String?) {
        binding.userReviewText.text = item.text
        binding.starRating.setRating(item.rating.toDouble(), StarRatingBase.StarRatingSize.SMALL, null)
        binding.helpfulContainer.text.text = upvoteText
        // The count is shown as its plain number, so 12 reads "12".
        binding.helpfulContainer.count.text = item.count.toString()
    }

    override fun setupUserInfo(userInfo: RatingAuthor) {
        // avatarUrl wins over profileImageUrl. With neither, showProfile gets null together with
        // the first name.
        binding.profileImage.showProfile((userInfo.avatarUrl ?: userInfo.profileImageUrl)?.let { ImageSource(it) }, userInfo.firstName)
        // Only the first character is capitalised, and a null name clears the text.
        binding.userFirstName.text = userInfo.firstName?.replaceFirstChar { it.titlecase() }
    }

    override fun setProduct(imageUrl: String?) {
        binding.productImage.setImageUrl(imageUrl)
    }
}
