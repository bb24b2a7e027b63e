/*
 * Supplies `RatingView` rows to a `ListView` from a list of `Rating` items that `setRatings`
 * replaces. `getView` reuses a recycled `RatingView` when one is given and binds the rating to it.
 * It marks or fills in the text body, then routes every click on the row to the shared
 * `RatingView.RatingActions` callback.
 */
package com.dorrenia.wish.activity.productdetails

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.dorrenia.home.R
import com.dorrenia.wish.activity.profile.UserBadgeView.BadgeDialogLauncher
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.http.ImagePrefetcher

class RatingsAdapter(
    private val context: Context,
    private val ratingsCallback: RatingView.RatingActions,
    view: ListView,
    private val imagePrefetcher: ImagePrefetcher,
    private val highlightRatings: Boolean,
    private val userBadgeCallback: BadgeDialogLauncher
) : BaseAdapter() {
    /**
     * The list starts empty, so the count is zero until `setRatings` is called.
     */
    private var ratings: List<Rating> = listOf()
    override fun getItem(position: Int): Rating? {
        // `getOrNull` yields null for an out-of-range position instead of throwing.
        return ratings.getOrNull(position)
    }

    fun setRatings(ratings: List<Rating>) {
        this.ratings = ratings
        // The notify call makes the list view query the count again and redraw the rows for the
        // new list.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so the same rating can get a different id after `setRatings`.
        return position.toLong()
    }

    override fun getCount(): Int {
        return ratings.count()
    }

    override fun getView(position: Int, inputView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it is a `RatingView`; otherwise a new one is created.
        val ratingView = (inputView as? RatingView) ?: RatingView(parent.context)
        // An out-of-range position returns the view without binding it.
        val rating = getItem(position) ?: return ratingView

        ratingView.setImagePrefetcher(imagePrefetcher)
        ratingView.bind(rating, userBadgeCallback)

        // Ratings with text are highlighted only when `highlightRatings` is set; ratings without
        // text get the commentless placeholder in the body instead.
        if (!rating.text.isNullOrEmpty()) {
            if (highlightRatings) {
                ratingView.highlight(ratingsCallback, true)
            }
        } else {
            ratingView
                .findViewById<TextView>(R.id.fragment_ratings_item_text_body)
                .text = context.getString(R.string.commentless_rating)
        }

        // The listeners are set again on every bind so a recycled view reports the rating it now
        // shows, not an earlier one.
        ratingView.setOnItemClickListener { ratingsCallback.onRatingClicked(rating) }
        ratingView.setOnWishStarBadgeClickListener { ratingsCallback.onAuthorClicked(rating.author.userId) }
        ratingView.setOnRatingImageClickListener { ratingsCallback.onRatingImageClicked(rating) }
        ratingView.setOnRatingVideoClickListener { ratingsCallback.onRatingVideoClicked(rating) }
        // Product ratings carry their helpful votes, sent through the screen's actions by the rating's id.
        ratingView.tag = rating.id
        ratingView.setRatingActions(ratingsCallback, highlightRatings)
        return ratingView
    }

}
