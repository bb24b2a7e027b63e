/*
 * Presenter for the buyer guarantee screen: it fetches the guarantee info and hands the outcome to
 * the fragment. initServices creates the service, and onDestroyCleanup cancels its requests, so
 * initServices must run first. loadBuyerGuarantee waits until the fragment tagged
 * "FragmentTagMainContent" is ready before fetching. Success routes to populateContent; failure
 * routes to showLoadError.
 */
package com.dorrenia.wish.activity.buyerguarantee;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.BuyerGuaranteeService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.BuyerGuaranteeInfo;

public class BuyerGuaranteeController extends MainPresenter<BuyerGuaranteeActivity> {

    private BuyerGuaranteeService buyerGuaranteeService;

    public BuyerGuaranteeController() {
        super();
    }

    @Override
    protected void initServices() {
        super.initServices();
        buyerGuaranteeService = new BuyerGuaranteeService();
    }

    public void loadBuyerGuarantee() {
        this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, BuyerGuaranteeFragment>() {
            @Override
            public void onMainContentReady(final BaseActivity activity, final BuyerGuaranteeFragment fragment) {
                // The request starts only inside the ready callback, so the fragment reference
                // used by both result handlers is never absent.
                BuyerGuaranteeController.this.buyerGuaranteeService.fetchBuyerGuarantee(new BuyerGuaranteeService.BuyerGuaranteeCallback() {
                    @Override
                    public void onBuyerGuaranteeLoaded(BuyerGuaranteeInfo result) {
                        // A null result is not passed over here; populateContent itself turns it
                        // into the error state.
                        fragment.populateContent(result);
                    }

                }, new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(String message) {
                        // The message is ignored, so every failure produces the same error view.
                        fragment.showLoadError();
                    }
                });
            }
        }, "FragmentTagMainContent");
    }


    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        // Cancels the service's outstanding requests; this uses the service created in
        // initServices.
        buyerGuaranteeService.cancelAll();
    }


}
