/*
 * Renders one product feed tile's rating from the ratings LiveData in the tile's shared
 * ProductFeedStates. bind registers an observer that passes each emitted RatingsFeatureViewState
 * to renderRating. renderRating picks the star-row view or the single-icon text view by the spec's
 * rating type, and shows at most one of the two.
 */
package com.dorrenia.wish.feed.card.ratings

import com.dorrenia.wish.util.LiveDataAttachListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorrenia.home.R
import com.dorrenia.wish.model.FeedStarRatingSpec
import com.dorrenia.wish.databinding.ProductFeedTileRedesignBinding
import com.dorrenia.wish.feed.switchmap.FeatureBinder
import com.dorrenia.wish.feed.switchmap.ProductFeedTileRedesign
import com.dorrenia.wish.feed.card.state.ProductFeedStates
import com.dorrenia.wish.ui.starrating.StarRatingBase
import com.dorrenia.wish.ui.starrating.drawables.DefaultStarIcons
import com.dorrenia.wish.util.getDimensionPixelSize
import com.dorrenia.wish.util.getDrawable
import com.dorrenia.wish.util.hide
import com.dorrenia.wish.util.show
import com.dorrenia.wish.util2.StringUtil

class RatingViewBinder : FeatureBinder<ProductFeedStates, ProductFeedTileRedesignBinding, ProductFeedTileRedesign> {
    override fun bind(parentState: ProductFeedStates, binding: ProductFeedTileRedesignBinding, view: ProductFeedTileRedesign) {
        val data: LiveData<RatingsFeatureViewState> = parentState.ratingState
        val dataObserver : Observer<RatingsFeatureViewState?> = Observer { ratingsViewState ->
            renderRating(ratingsViewState, binding, view)
        }
        // observeForever needs no lifecycle owner, so the observer stays registered until it is
        // removed. A value already set on the LiveData is delivered right away.
        data.observeForever(dataObserver)
        // The listener ties the observer's lifetime to the tile's attachment
        view.addOnAttachStateChangeListener(LiveDataAttachListener(data, dataObserver))
    }

    fun renderRating(viewState: RatingsFeatureViewState?, binding: ProductFeedTileRedesignBinding, view: ProductFeedTileRedesign) {
        // A null state leaves both views as they were, unlike a null spec below, which hides them.
        if (viewState == null) {
            return
        }

        val rating = viewState.feedStarRatingSpec
        if (rating == null){
            hide(binding.starRating)
            hide(binding.ratingText)
            return
        }
        // Each branch hides the view it does not use, so a reused tile never shows both.
        // STAR_RATING ends with only the star row visible, and SINGLE with only the text view.
        when (rating.feedStarRatingType) {
            FeedStarRatingSpec.FeedStarRatingType.STAR_RATING -> {
                hide(binding.ratingText)
                // The rating is drawn at the extra-small size with the default icons; the rating
                // text is set on the same view afterwards, and only then is the row shown.
                binding.starRating.showRating(
                    rating.feedRating,
                    StarRatingBase.StarRatingSize.EXTRA_SMALL,
                    null,
                    DefaultStarIcons()
                )
                binding.starRating.setupText(rating.feedRatingText)
                show(binding.starRating)
            }
            FeedStarRatingSpec.FeedStarRatingType.SINGLE -> {
                hide(binding.starRating)
                val iconSize = getDimensionPixelSize(view, R.dimen.feed_star_rating_icon_size)
                val drawable = getDrawable(view.context, R.drawable.filled_star_13x12)
                // Bounds are set to a square of iconSize pixels, so the drawable is drawn at that
                // size whatever its intrinsic shape. If the drawable can't be loaded,
                // imageDrawable stays null and that null is passed on.
                val imageDrawable = drawable?.apply {
                    setBounds(0, 0, iconSize, iconSize)
                }
                // Falls back to the plain text when there is no formatted text or it can't be formatted
                val starRatingText = rating.feedRatingFormattedText?.let { StringUtil.formatText(it) }
                    ?: rating.feedRatingText
                // The icon is prepended to the chosen text, with two spaces passed as the
                // separator.
                val ratingText =  StringUtil.prependDrawable(
                    starRatingText,
                    imageDrawable,
                    "  "
                )
                binding.ratingText.text = ratingText
                show(binding.ratingText)
            }
            else -> {
                // Other types hide both the star row and the text view.
                hide(binding.starRating)
                hide(binding.ratingText)
            }
        }
    }
}
