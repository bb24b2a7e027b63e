/*
 * Fills a review tile with the review text, small star rating, posting date with a country flag,
 * upvote text and count, avatar with capitalised first name, and product image. Unlike the tile
 * without a reset, it zeroes the flag padding when there is no country code. It also gives the
 * helpful container a fixed background on every bind.
 */
package com.dorrenia.wish.ugc.feed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.dorrenia.home.R
import com.dorrenia.wish.model.ImageSource
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.RatingAuthor
import com.dorrenia.wish.databinding.UgcFeedV3Binding
import com.dorrenia.wish.ui.starrating.StarRatingBase
import com.dorrenia.wish.util.getDimen
import com.dorrenia.wish.util.inflater
import com.dorrenia.wish.util2.CountryFlags
import com.dorrenia.wish.util2.DateUtil

class UgcFeedV3View(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UgcTileView(context, attrs, defStyleAttr) {

    private val binding: UgcFeedV3Binding = UgcFeedV3Binding.inflate(inflater(), this, true)

    override fun setHelpfulText(item: Rating, upvoteText: String?) {
        val userInfo = item.author
        val countryCode = userInfo.countryCode
        val date = item.date

        binding.userReviewText.text = item.text
        binding.starRating.setRating(item.rating.toDouble(), StarRatingBase.StarRatingSize.SMALL, null)

        // With no country code, any flag and padding from an earlier bind are cleared.
        if (countryCode != null) {
            val flagResourceId = CountryFlags.getFlagResourceId(countryCode)
            var flagIcon: Drawable? = null
            // A resource id of 0 means no flag for this code. flagIcon then stays null and only
            // the padding is applied.
            if (flagResourceId != 0) {
                flagIcon = AppCompatResources.getDrawable(context, flagResourceId)
                if (flagIcon != null) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to its intrinsic size.
                    flagIcon.setBounds(0, 0, flagIcon.intrinsicWidth, flagIcon.intrinsicHeight)
                }
            }

            binding.postedDate.setCompoundDrawables(flagIcon, null, null, null)
            binding.postedDate.compoundDrawablePadding = getDimen(R.dimen.six_padding)
        } else {
            binding.postedDate.setCompoundDrawables(null, null, null, null)
            // Zeroing the padding stops a recycled tile from keeping the gap left by an earlier
            // flag.
            binding.postedDate.compoundDrawablePadding = 0
        }

        // A null date clears the text left by an earlier bind.
        binding.postedDate.text = date?.let { DateUtil.formatDate(context, it) }

        binding.helpfulContainer.text.text = upvoteText
        binding.helpfulContainer.count.text = item.count.toString()
        // Set on every bind, so this container's background is the same for all items.
        binding.helpfulContainer.container.setBackgroundResource(R.drawable.search_trending_item_background)
    }

    override fun setupUserInfo(userInfo: RatingAuthor) {
        // avatarUrl wins over profileImageUrl. With neither, showProfile gets null together with
        // the first name.
        binding.profileImage.showProfile((userInfo.avatarUrl ?: userInfo.profileImageUrl)?.let { ImageSource(it) }, userInfo.firstName)
        // Only the first character is capitalised, so "anna" becomes "Anna". A null name clears
        // the text.
        binding.userFirstName.text = userInfo.firstName?.replaceFirstChar { it.titlecase() }
    }

    override fun setProduct(imageUrl: String?) {
        binding.productImage.setImageUrl(imageUrl)
    }
}
