/*
 * Does the merchant page's loading for MerchantProfileFragment. Each load method gets a service
 * from serviceClient2. In both its success and failure callbacks, it looks up the fragment tagged
 * "FragmentTagMainContent" and calls the matching handler. The profile and categories services are
 * separate, so each can be checked or cancelled on its own. The fragment checks
 * isProfileRequestLoading before it loads a profile and starts the categories request only after a
 * profile success.
 */
package com.dorrenia.wish.activity.merchantprofile;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.MerchantProfileApi;
import com.dorrenia.wish.api.service.commerce.MerchantTopCategoriesApi;
import com.dorrenia.wish.model.Category;
import com.dorrenia.wish.api.model.ratings.GetRatingsResponse;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.feed.MainPagePresenter;

import java.util.ArrayList;

/**
 * Starts the merchant profile and product requests and hands each result to the fragment tagged as
 * main content. If no such fragment is present, the result has no fragment to go to.
 */
public class MerchantProfilePresenter extends MainPagePresenter {
    /**
     * MerchantProfileFragment.handleReload checks this before it calls loadMerchantProfile.
     */
    public boolean isProfileRequestLoading() {
        // Reports whether the profile service still has a request in flight, so callers can avoid
        // starting a duplicate.
        return (this.serviceClient2.getService(MerchantProfileApi.class)).isPending();
    }

    /**
     * Cancels every request of the profile service, not one particular request.
     */
    public void cancelProfileRequest() {
        (this.serviceClient2.getService(MerchantProfileApi.class)).cancelAllRequests();
    }

    /**
     * Calls requestService with null and 0 for its fourth and fifth arguments. Success and failure
     * are both delivered through withMainContentTag, so the fragment's handlers run only when the
     * tagged fragment is found.
     */
    public void loadMerchantProfile(String merchantId, int maxCategories, int maxRatings) {
        (this.serviceClient2.getService(MerchantProfileApi.class)).requestService(merchantId, maxCategories, maxRatings, null, 0, new MerchantProfileApi.ProfileCallback() {
            @Override
            public void onResult(GetRatingsResponse ratingsResponse) {
                // The lookup happens inside the callback, after the answer has arrived. The
                // fragment found is whichever one carries the tag at that moment.
                MerchantProfilePresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, MerchantProfileFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, MerchantProfileFragment fragment) {
                        // The response goes on unchanged, and the fragment reads the merchant and
                        // the tab flags from it.
                        fragment.handleLoadingProfileSuccess(ratingsResponse);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            // The failure value is not passed on. The fragment only learns that loading the
            // profile failed.
            @Override
            public void onValue(String value) {
                MerchantProfilePresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, MerchantProfileFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, MerchantProfileFragment fragment) {
                        // On the fragment side, this puts the loading view into its error state.
                        fragment.handleLoadingProfileFailure();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    /**
     * Like cancelProfileRequest, this cancels every request of the categories service and leaves
     * the profile service alone.
     */
    public void cancelProductsRequest() {
        (this.serviceClient2.getService(MerchantTopCategoriesApi.class)).cancelAllRequests();
    }

    /**
     * The next page offset returned with the categories is handed to the fragment, which can use
     * it to request the following page.
     */
    public void loadMerchantProducts(MerchantTopCategoriesApi.QueryParams params) {
        (this.serviceClient2.getService(MerchantTopCategoriesApi.class)).fetchTopCategories(params, new MerchantTopCategoriesApi.Callback2() {
            @Override
            public void onResult(ArrayList<Category> categories, String nextPageOffset) {
                // The categories and offset are captured from onResult and used only once the
                // fragment is found.
                MerchantProfilePresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, MerchantProfileFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, MerchantProfileFragment fragment) {
                        // The fragment hands the categories to its pager adapter.
                        fragment.handleLoadingProductsSuccess(categories, nextPageOffset);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            // The error text is dropped here as well. handleLoadingProductsFailure takes no
            // details.
            @Override
            public void onValue(String error) {
                MerchantProfilePresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, MerchantProfileFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, MerchantProfileFragment fragment) {
                        // On the fragment side, this empties the categories page.
                        fragment.handleLoadingProductsFailure();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }
}
