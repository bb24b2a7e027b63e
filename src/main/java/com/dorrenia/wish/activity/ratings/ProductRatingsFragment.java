/*
 * Shows ratings for a single product on top of RatingsBaseFragment, with all/photo/most-helpful
 * filters, helpful-vote buttons and a locale toggle. There is no store link. Vote actions from
 * rating rows are logged with the rating id and then forwarded to the shared view model. The ids
 * travel through the fragment arguments set in newInstance, which the base fragment reads in
 * onCreate.
 */
package com.dorrenia.wish.activity.ratings;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dorrenia.wish.activity.productdetails.ProductRatingFilter;
import com.dorrenia.wish.activity.productdetails.RatingView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductRatingsFragment extends RatingsBaseFragment {
    public static ProductRatingsFragment newInstance(String productId, String ratingId, String requestId) {
        ProductRatingsFragment fragment = new ProductRatingsFragment();
        Bundle args = new Bundle();
        args.putString("ArgProductId", productId);
        args.putString("ArgProductRatingId", ratingId);
        args.putString("ArgRequestId", requestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RatingView.RatingActions createActionListener() {
        // Replaces the base listener so each vote action logs an event before delegating to the
        // same view model method.
        return new RatingView.RatingActions(getBaseActivity(), mViewModel.getProductId()) {
            private void  logRatingEvent(EventTracker.EventName event, String ratingId) {
                // Each event carries a single-entry map keyed "rating_id".
                event.logWithMap(Collections.singletonMap("rating_id", ratingId));
            }

            @Override
            public Intent getMediaViewerIntent() {
                Intent res = super.getMediaViewerIntent();
                // Makes the media viewer opened from a rating show its helpful buttons too.
                res.putExtra("ExtraShowHelpfulButtons", true);
                return res;
            }

            @Override
            public void downvoteRating(String ratingId) {
                logRatingEvent(EventTracker.EventName.CLICK_PRODUCT_RATINGS_DETAILS_DOWNVOTE, ratingId);
                mViewModel.downvoteRating(ratingId);
            }

            @Override
            public void upvoteRating(String ratingId) {
                logRatingEvent(EventTracker.EventName.CLICK_PRODUCT_RATINGS_DETAILS_UPVOTE, ratingId);
                mViewModel.upvoteRating(ratingId);
            }

            @Override
            public void removeRatingDownvote(String ratingId) {
                logRatingEvent(EventTracker.EventName.CLICK_PRODUCT_RATINGS_DETAILS_REMOVE_DOWNVOTE, ratingId);
                mViewModel.removeDownvote(ratingId);
            }

            @Override
            public void removeRatingUpvote(String ratingId) {
                logRatingEvent(EventTracker.EventName.CLICK_PRODUCT_RATINGS_DETAILS_REMVOVE_UPVOTE, ratingId);
                mViewModel.removeUpvote(ratingId);
            }


    };
    }

    @Override
    protected boolean isProductLayout() {
        return true;
    }

    @Override
    protected String getStoreLinkText() {
        // Returning null makes bindSummary skip the store link entirely.
        return null;
    }

    /**
     * Never reached from the header, since no store link is shown for products.
     */
    @Override
    public void onVisitStore(String storeId) {

    }

    @Override
    protected List<ProductRatingFilter> getFilterTypes() {

        // Wrapped in an ArrayList so the returned list can be resized, unlike the fixed-size
        // Arrays.asList view.
        return new ArrayList<>(Arrays.asList(ProductRatingFilter.ALL, ProductRatingFilter.PHOTO, ProductRatingFilter.MOST_HELPFUL));
    }

    @Override
    protected BaseRatingsViewModel createViewModel(String productId, String requestId) {
        String productRatingId = getArguments().getString("ArgProductRatingId");

        // The view model is scoped to the activity and initialized with the product id, a null
        // second id and the request id.
        ProductRatingsViewModel vm = ViewModelProviders.of(getBaseActivity(), new RatingsViewModelFactory(CrashReporter.INSTANCE)).get(ProductRatingsViewModel.class);
        vm.initializeWithMerchant(productId, null, requestId);
        return vm;
    }

    /**
     * Enables the photo section in bindSummary, shown when the state has user ratings.
     */
    @Override
    protected boolean showHelpfulButtons() {
        return true;
    }

    /**
     * Shows the locale toggle; toggling reloads the first page with the current filter.
     */
    @Override
    protected boolean showLocaleToggle() {
        return true;
    }
}
