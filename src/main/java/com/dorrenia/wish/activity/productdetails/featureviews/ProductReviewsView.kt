/*
 * Builds the product-details block that lists a product's top reviews, or its store's top ratings
 * when no product reviews are shown, as a vertical column of RatingView rows. The create factory
 * sets up the layout and then calls bindProduct. bindProduct either hides the whole view or picks
 * one of the two lists, builds a tracking map and a RatingActions handler, and fills the container
 * through addReviews and addRatingView. The tracking map is kept in a field and reused by the
 * later scroll impression event, so binding should come before onImpression. For product reviews,
 * votes are logged and then passed to the fragment's presenter through small callback classes.
 */
package com.dorrenia.wish.activity.productdetails.featureviews

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorrenia.home.R
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment
import com.dorrenia.wish.activity.productdetails.ProductDetailsPresenter
import com.dorrenia.wish.activity.productdetails.RatingView
import com.dorrenia.wish.activity.productdetails.RatingView.RatingActions
import com.dorrenia.wish.activity.profile.UserBadgeView.BadgeDialogLauncher
import com.dorrenia.wish.analytics.EventTracker
import com.dorrenia.wish.analytics.EventTracker.EventName
import com.dorrenia.wish.auth.BaseActivity
import com.dorrenia.wish.auth.BaseWishFragment
import com.dorrenia.wish.auth.MainPresenter
import com.dorrenia.wish.data.config.AppConfig
import com.dorrenia.wish.model.MediaSource
import com.dorrenia.wish.data.model.Product
import com.dorrenia.wish.model.Rating
import com.dorrenia.wish.model.TextSpec
import com.dorrenia.wish.databinding.RecentReviewsOverviewBinding
import com.dorrenia.wish.ui.image.ImageLifecycle
import com.dorrenia.wish.ui.image.ImageViewUtil
import com.dorrenia.wish.ui.scrollview.ObservableScrollView
import com.dorrenia.wish.util.ViewUtils
import com.dorrenia.wish.util2.StringUtil
import java.util.ArrayList
import java.util.Collections

/**
 * Implements ImageLifecycle so its host can release and restore the images in the rating rows. It
 * also listens for scrolls so it can log an impression when the user reaches the ratings.
 */
class ProductReviewsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ImageLifecycle,
    ObservableScrollView.OnScrollListener {
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            fragment: ProductDetailsFragment,
            product: Product
        ): View {
            val view = ProductReviewsView(context).apply {
                // configureLayout leaves the view hidden, and only bindProduct shows it once it
                // finds something to list.
                configureLayout()
            }
            view.bindProduct(fragment, product)
            return view
        }

        @JvmStatic
        fun shouldShowRatings(product: Product): Boolean {
            // Needs both a non-empty top-ratings list and a positive rating count. For example,
            // two top ratings with a rating count of 0 still give false.
            return product.topRatings.isNotEmpty() && product.ratingCount > 0
        }
    }

    /**
     * Inflates the reviews layout and attaches it directly to this view, so every binding child
     * lives inside this LinearLayout.
     */
    private val binding = RecentReviewsOverviewBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * Starts empty and is replaced only in bindProduct. If onImpression fires before a successful
     * bind, its event is logged with this empty map.
     */
    private var trackingInfo = mapOf<String, String>()

    private fun addRatingView(
        rating: Rating,
        ratingList: ViewGroup,
        isLast: Boolean,
        ratingActions: RatingActions,
        includeHelpful: Boolean,
        badgeViewLauncher: BadgeDialogLauncher
    ) {
        val ratingView = RatingView(getContext()).apply {
            bind(rating, badgeViewLauncher)
            // Only rows that get the helpful flag receive the rating id as their tag and the vote
            // actions. Store ratings are always added without them.
            if (includeHelpful) {
                tag = rating.id
                setRatingActions(ratingActions, includeHelpful)
            }
            setOnRatingImageClickListener(RatingImageClickListener(rating, ratingActions))
            // Tells the row whether it is the final one in the list, as computed in addReviews.
            setLastItem(isLast)
            setOnItemClickListener(RatingItemClickListener(ratingActions, rating))
            setOnWishStarBadgeClickListener(RatingAuthorClickListener(ratingActions, rating))
        }
        ratingList.addView(ratingView)
    }

    private class ReviewsHeaderClickListener(private val fragment: ProductDetailsFragment) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.showRatingsPage()
        }
    }

    private class RatingItemClickListener(
        private val ratingActions: RatingActions,
        private val rating: Rating
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            ratingActions.onRatingClicked(rating)
        }
    }

    private class RatingImageClickListener(
        private val rating: Rating,
        private val ratingActions: RatingActions
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Taps on a rating that has no media are ignored.
            if (rating.media != null) {
                ratingActions.onRatingImageClicked(rating)
            }
        }
    }

    private class RatingAuthorClickListener(
        private val ratingActions: RatingActions,
        private val rating: Rating
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val ratingAuthor = rating.author
            ratingActions.onAuthorClicked(ratingAuthor.userId)
        }
    }

    /**
     * Joins rating ids with commas; for example, ratings with ids a and b give "a,b".
     */
    private fun joinRatingIds(ratings: ArrayList<Rating>): String {
        val ratingIds: MutableList<String> = ArrayList()
        for (rating in ratings) {
            ratingIds.add(rating.id)
        }
        return StringUtil.join(ratingIds, ",")
    }

    private fun buildTrackingInfo(
        fragment: ProductDetailsFragment,
        product: Product
    ): MutableMap<String, String> {
        val topRatingIds = joinRatingIds(product.topRatings)
        val merchantRatingIds = joinRatingIds(product.topMerchantRatings)
        // Splits the top ratings by the isNonTopReview flag, so the two counts add up to the size
        // of topRatings. For example, five ratings with one flagged give 4 and 1.
        val topReviewsCount = product.topRatings.count { !it.isNonTopReview }
        val nonTopReviewsCount = product.topRatings.count { it.isNonTopReview }

        val trackingInfo = mutableMapOf(
            "product_rating_ids" to topRatingIds,
            "merchant_rating_ids" to merchantRatingIds,
            "top_reviews_count" to topReviewsCount.toString(),
            "non_top_reviews_count" to nonTopReviewsCount.toString()
        )

        // Added last, so any key in the fragment's extra info overrides the review keys above it.
        trackingInfo.putAll(fragment.trackingExtraInfo)

        return trackingInfo
    }

    fun bindProduct(fragment: ProductDetailsFragment, product: Product) {
        // This early return leaves trackingInfo as it was after any earlier bind.
        if (!product.canShowRatings()) {
            ViewUtils.hide((this))
            return
        }
        trackingInfo = buildTrackingInfo(fragment, product)
        // merchant ratings are shown only if product reviews are not shown, merchant ratings exist and the merchant rating count is greater than 0
        val hasReviews = shouldShowRatings(product)
        // The !hasReviews term makes the two lists mutually exclusive. Store ratings appear only
        // when product reviews are not shown, even if both sets of data exist.
        val hasMerchantRatings =
            product.topMerchantRatings.isNotEmpty() && product.merchantRatingCount > 0 && !hasReviews
        val wishActivity = fragment.baseActivity
        val badgeViewLauncher = BadgeDialogLauncher(wishActivity)
        // Only product reviews get the overriding handler that logs votes and forwards them to the
        // presenter. Store ratings use the plain RatingActions.
        val ratingActions: RatingActions =
            if (hasReviews) object : RatingActions(fragment.baseActivity, product.productId) {
                private fun logRatingEvent(ename: EventName, ratingId: String) {
                    ename.logWithMap(Collections.singletonMap("rating_id", ratingId))
                }

                override fun getMediaViewerIntent(): Intent {
                    // Adds a flag to the media viewer intent so the viewer opened from product
                    // reviews shows the helpful buttons.
                    val intent = super.getMediaViewerIntent()
                    intent.putExtra("ExtraShowHelpfulButtons", true)
                    return intent
                }

                override fun downvoteRating(ratingId: String) {
                    logRatingEvent(EventName.CLICK_PRODUCT_DETAILS_RATING_DOWNVOTE, ratingId)
                    // Each vote handler logs its event first. It then hands withMainFragment a
                    // callback carrying the rating id, and the callback runs once the presenter is
                    // supplied.
                    fragment.withMainFragment(
                        DownvoteCallback<BaseActivity, MainPresenter<BaseActivity>>(ratingId)
                    )
                }

                override fun onImageClicked(image: MediaSource) {
                    super.onImageClicked(image)
                }

                override fun upvoteRating(ratingId: String) {
                    logRatingEvent(EventName.CLICK_PRODUCT_DETAILS_RATING_UPVOTE, ratingId)
                    fragment.withMainFragment(
                        UpvoteCallback<BaseActivity, MainPresenter<BaseActivity>>(ratingId)
                    )
                }

                override fun removeRatingDownvote(ratingId: String) {
                    logRatingEvent(EventName.CLICK_PRODUCT_DETAILS_RATING_REMOVE_DOWNVOTE, ratingId)
                    fragment.withMainFragment(
                        RemoveDownvoteCallback<BaseActivity, MainPresenter<BaseActivity>>(ratingId)
                    )
                }

                override fun removeRatingUpvote(ratingId: String) {
                    logRatingEvent(EventName.CLICK_PRODUCT_DETAILS_RATING_REMOVE_UPVOTE, ratingId)
                    fragment.withMainFragment(
                        RemoveUpvoteCallback<BaseActivity, MainPresenter<BaseActivity>>(ratingId)
                    )
                }
            } else {
                RatingActions(fragment.baseActivity, product.productId)
            }

        if (hasReviews) {
            // update "top reviews" data in the UI
            ViewUtils.show(binding.topLayout)
            val titleSpec = product.reviewsTitleSpec
            // The snippet under the title needs both the app config switch and a title spec from
            // the product. The impression id is logged only when the spec carries one.
            if (AppConfig.getInstance().shouldShowReviewsSnippet() && titleSpec != null) {
                titleSpec.analyticsImpressionId?.let { impressionId ->
                    EventTracker.logEventIdWithExtras(impressionId, titleSpec.analyticsExtraInfo)
                }
                binding.countText.let { view ->
                    TextSpec.applyTo((view), titleSpec.snippetSpec)
                    ViewUtils.show(view)

                }
                // The divider is shown only together with the snippet.
                ViewUtils.show(binding.divider)
            }
            ViewUtils.show(binding.recentReviewsContainer)
            ViewUtils.show(this)
            // The header opens the full ratings page only in this branch. No listener is set for
            // it when store ratings are shown.
            binding.ratingText.setOnClickListener(ReviewsHeaderClickListener(fragment))
            EventName.IMPRESSION_TOP_PRODUCT_REVIEWS.logWithMap(trackingInfo)
            // hasReviews is always true here, so the product review rows get the vote controls.
            addReviews(
                product.topRatings,
                ratingActions,
                hasReviews,
                badgeViewLauncher
            )
        } else if (hasMerchantRatings) {
            // update merchant reviews data in the UI
            binding.titleText.setText(R.string.store_reviews)
            // Store ratings reuse the same container as product reviews, with the title text
            // swapped just above.
            ViewUtils.show(binding.topLayout)
            ViewUtils.show(binding.recentReviewsContainer)
            ViewUtils.show(this)
            EventName.IMPRESSION_TOP_MERCHANT_REVIEWS.logWithMap(trackingInfo)
            // Passing false keeps the vote controls off store rating rows.
            addReviews(
                product.topMerchantRatings,
                ratingActions,
                false,
                badgeViewLauncher
            )
        } else {
            // Neither list qualifies, so the view and its sections are hidden.
            ViewUtils.hide(binding.topLayout)
            ViewUtils.hide(binding.recentReviewsContainer)
            ViewUtils.hide(this)
        }
    }

    private fun addReviews(
        ratings: List<Rating>,
        ratingActions: RatingActions,
        includeHelpful: Boolean,
        badgeViewLauncher: BadgeDialogLauncher
    ) {
        // Clears earlier rows first, so binding again replaces the list instead of appending to
        // it.
        binding.recentReviewsContainer.removeAllViews()
        var i = 0
        val sizeI = ratings.size
        while (i < sizeI) {
            val rating = ratings[i]
            // The check i == ratings.size - 1 flags only the final row. With three ratings, index
            // 2 gets true while indexes 0 and 1 get false.
            addRatingView(
                rating,
                binding.recentReviewsContainer,
                i == ratings.size - 1,
                ratingActions,
                includeHelpful,
                badgeViewLauncher
            )
            i++
        }
    }

    private fun configureLayout() {
        // Fills the parent's width and wraps the height of the stacked rows.
        val layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        setLayoutParams(layoutParams)
        // Stays hidden until bindProduct decides there is something to show.
        ViewUtils.hide((this))
    }

    override fun restoreImages() {
        // Both lifecycle calls act only on the rows container, which holds the rating images.
        ImageViewUtil.restoreImages(binding.recentReviewsContainer)
    }

    override fun releaseImages() {
        ImageViewUtil.releaseImages((binding.recentReviewsContainer))
    }

    override fun onImpression() {
        EventName.IMPRESSION_PRODUCT_DETAILS_SCROLL_TO_RATINGS.logWithMap(trackingInfo)
    }

    /**
     * Holds the rating id until withMainFragment supplies the activity and the
     * ProductDetailsPresenter, then passes the id to a single presenter call. The three classes
     * below follow the same pattern.
     */
    private class DownvoteCallback<A : BaseActivity, S : MainPresenter<BaseActivity>>(private val ratingId: String) :
        BaseWishFragment.MainFragmentCallback<BaseActivity, ProductDetailsPresenter> {
        override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: ProductDetailsPresenter) {
            serviceFragment.clearSavedState(ratingId)
        }
    }

    private class RemoveDownvoteCallback<A : BaseActivity, S : MainPresenter<BaseActivity>>(
        private val ratingId: String
    ) :
        BaseWishFragment.MainFragmentCallback<BaseActivity, ProductDetailsPresenter> {
        override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: ProductDetailsPresenter) {
            serviceFragment.clearRecentViews(ratingId)
        }
    }

    private class UpvoteCallback<A : BaseActivity, S : MainPresenter<BaseActivity>>(private val ratingId: String) :
        BaseWishFragment.MainFragmentCallback<BaseActivity, ProductDetailsPresenter> {
        override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: ProductDetailsPresenter) {
            serviceFragment.fetchOfferStatus(ratingId)
        }
    }

    private class RemoveUpvoteCallback<A : BaseActivity, S : MainPresenter<BaseActivity>>(
        private val ratingId: String
    ) :
        BaseWishFragment.MainFragmentCallback<BaseActivity, ProductDetailsPresenter> {
        override fun onMainFragmentReady(baseActivity: BaseActivity, serviceFragment: ProductDetailsPresenter) {
            serviceFragment.clearVariation(ratingId)
        }
    }
}
