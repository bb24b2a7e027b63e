/*
 * Fetches one page of ratings from index 0 through its own service registry and hands them to a
 * RatingsAdapter on the list built by the base page. applyFilter stores the filter key and star
 * value and then reloads, so every later fetch carries them. cleanup cancels whatever the registry
 * still has running.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.content.Context;
import android.view.View;

import com.dorrenia.wish.activity.productdetails.RatingView;
import com.dorrenia.wish.activity.productdetails.RatingsAdapter;
import com.dorrenia.wish.activity.profile.UserBadgeView;
import com.dorrenia.wish.api.model.ratings.GetRatingsServiceResponseModel;
import com.dorrenia.wish.api.model.ratings.MerchantRatingsImageData;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.GetMerchantRatings;

/**
 * Reviews tab of the merchant store page: the store's ratings (merchant/get-ratings), optionally
 * narrowed to one filter or star value.
 */
public class ReviewsPage extends MerchantListPage {
    private static final int PAGE_SIZE = 30;

    /**
     * Only this page creates and uses this registry, so cancelAll in cleanup reaches just this
     * page's requests.
     */
    private final ServiceRegistry services = new ServiceRegistry();
    private RatingsAdapter adapter;
    private String filterKey;
    /**
     * 0 when no filter is applied, which is the same value applyFilter sets for null.
     */
    private int starValue;
    private boolean hasRatings;

    public ReviewsPage(Context context) {
        super(context);
    }

    @Override
    public void initializeLoadingContentView(View view) {
        super.initializeLoadingContentView(view);
        adapter = new RatingsAdapter(getContext(),
                new RatingView.RatingActions(pagerHost.getBaseActivity(), null),
                listView, imagePrefetcher, false,
                new UserBadgeView.BadgeDialogLauncher(pagerHost.getBaseActivity()));
        listView.setAdapter(adapter);
    }

    @Override
    public void handleReload() {
        // With no host or activity the id is null, and fetch is still called with it.
        String merchantId = pagerHost == null || pagerHost.getWishActivity() == null
                ? null : pagerHost.getWishActivity().getMerchantId();
        services.getService(GetMerchantRatings.class).fetch(merchantId, 0, PAGE_SIZE, filterKey, starValue,
                new GetMerchantRatings.SuccessCallback() {
                    @Override
                    public void onSuccess(GetRatingsServiceResponseModel data) {
                        // hasItems follows this flag, so an empty answer counts as a page with
                        // nothing to show.
                        hasRatings = !data.getRatings().isEmpty();
                        adapter.setRatings(data.getRatings());
                        markLoadingComplete();
                    }
                }, value -> markLoadingErrored());
    }

    @Override
    public boolean hasItems() {
        return hasRatings;
    }

    public void applyFilter(MerchantRatingsImageData filter) {
        // A null filter resets both fields to their unfiltered values before the reload.
        filterKey = filter == null ? null : filter.getFilterKey();
        starValue = filter == null ? 0 : filter.getStarValue();
        reload();
    }

    @Override
    public void cleanup() {
        services.cancelAll();
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onReset() {
    }
}
