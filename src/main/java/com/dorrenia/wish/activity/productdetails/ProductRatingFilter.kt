/*
 * Lists the filters of a product's ratings list, each with the key sent as the request's filter, a
 * star value and a label resource. ALL and the keyed filters carry labels, while the five star
 * filters carry only a star value, and weight decides whether two chosen filters replace or join
 * each other.
 */
package com.dorrenia.wish.activity.productdetails

import com.dorrenia.home.R
import com.dorrenia.wish.analytics.EventTracker

/**
 * A filter of the ratings list. filterKey is sent as the page request's filter and starValue as
 * its star rating (0 for none); a star filter combines with one other filter.
 */
enum class ProductRatingFilter(
    val filterKey: String?,
    val starValue: Int,
    val labelResId: Int,
) {
    ALL(null, 0, R.string.all),
    /**
     * TOP shows the same "all" label as ALL but sends "top" as its key.
     */
    TOP("top", 0, R.string.all),
    MOST_HELPFUL("most_helpful", 0, R.string.most_helpful),
    PHOTO("photo", 0, R.string.photos),
    /**
     * Star filters have label 0 and no key; RatingFilterView builds their text from starValue
     * instead.
     */
    RATING_1(null, 1, 0),
    RATING_2(null, 2, 0),
    RATING_3(null, 3, 0),
    RATING_4(null, 4, 0),
    RATING_5(null, 5, 0);

    @JvmField
    val clickEvent: EventTracker.EventName = EventTracker.EventName.CLICK_MOBILE_FEED_FILTER_SELECT

    val isStarFilter: Boolean
        get() = starValue > 0

    /**
     * Filters of one weight replace each other; a star filter and a keyed filter (different
     * weights) are combined in one request.
     */
    val weight: Int
        get() = when {
            // For example, ALL weighs 0, RATING_3 weighs 1 and PHOTO weighs 2, so RATING_3 and
            // PHOTO can be combined while PHOTO and MOST_HELPFUL cannot.
            this == ALL -> 0
            isStarFilter -> 1
            else -> 2
        }

    /** A chosen filter (any but ALL) scrolls the summary header away to show its results. */
    fun shouldScrollToTop(): Boolean = this != ALL
}
