/*
 * Shows ratings for a single merchant on top of RatingsBaseFragment. It stores merchant, product
 * and request ids in the fragment arguments, offers a 'visit store' link, and filters by all or by
 * 1–5 stars. The base class reads the product and request ids in onCreate and passes them to
 * createViewModel here, which adds the merchant id from the arguments.
 */
package com.dorrenia.wish.activity.ratings;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.merchantprofile.MerchantProfileActivity;
import com.dorrenia.wish.activity.productdetails.ProductRatingFilter;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;

import java.util.Arrays;
import java.util.List;

public class MerchantRatingsFragment extends RatingsBaseFragment {
    private String merchantId;

    /**
     * The "ArgProductId" and "ArgRequestId" keys must match those the base fragment reads in
     * onCreate.
     */
    public static MerchantRatingsFragment newInstance(String merchantId, String productId, String requestId) {
        MerchantRatingsFragment fragment = new MerchantRatingsFragment();
        Bundle args = new Bundle();
        args.putString("ArgMerchantId", merchantId);
        args.putString("ArgProductId", productId);
        args.putString("ArgRequestId", requestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isProductLayout() {
        return false;
    }

    @Override
    protected String getStoreLinkText() {
        return getString(R.string.ratings_visit_store);
    }

    /**
     * Read lazily from the arguments and cached in the field after the first call.
     */
    private String getMerchantId() {
        if (merchantId == null) {
            merchantId = getArguments().getString("ArgMerchantId");
        }

        return merchantId;
    }

    @Override
    protected List<ProductRatingFilter> getFilterTypes() {
        return Arrays.asList(
                ProductRatingFilter.ALL,
                ProductRatingFilter.RATING_5,
                ProductRatingFilter.RATING_4,
                ProductRatingFilter.RATING_3,
                ProductRatingFilter.RATING_2,
                ProductRatingFilter.RATING_1
        );
    }

    @Override
    public void onVisitStore(String merchantId) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_RATINGS_VISIT_STORE);
        startActivity(MerchantProfileActivity.createIntent(getMerchantId(), merchantId));
    }

    @Override
    protected BaseRatingsViewModel createViewModel(String productId, String requestId) {
        // Scoped to the activity and set up with the merchant, product and request ids.
        MerchantRatingsViewModel vm = ViewModelProviders.of(getBaseActivity(), new RatingsViewModelFactory(CrashReporter.INSTANCE)).get(MerchantRatingsViewModel.class);
        vm.initializeWithMerchant(getMerchantId(), productId, requestId);
        return vm;
    }

}
