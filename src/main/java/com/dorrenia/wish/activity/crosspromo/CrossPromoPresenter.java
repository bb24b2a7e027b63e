/*
 * Drives the cross-promo screen. loadApps fetches the app list and hands the list, or a failure,
 * to the fragment tagged FragmentTagMainContent. loadAppPromo records a click on one app and then
 * opens it: it shows the loading spinner, logs the click with source app_list, and routes the
 * result through SuccessCallback or ErrorCallback, each of which hides the spinner and calls
 * launchApp. Both services are created in initServices and cancelled in onDestroyCleanup.
 */
package com.dorrenia.wish.activity.crosspromo;

import android.os.Bundle;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.AppListRequest;
import com.dorrenia.wish.api.service.commerce.CrossPromoClickService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.CrossPromoItem;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

public class CrossPromoPresenter extends MainPresenter<CrossPromoActivity> {
    private AppListRequest promoService;
    private CrossPromoClickService appDetailsService;

    @Override
    protected void initServices() {
        super.initServices();

        promoService = new AppListRequest();
        appDetailsService = new CrossPromoClickService();
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
    }

    public void loadAppPromo(final CrossPromoItem app) {
        // The spinner is shown through runWhenReady, while logClick is issued at once rather than
        // inside that callback.
        runWhenReady(new BaseWishFragment.WishCallback<CrossPromoActivity>() {
            @Override
            public void onReady(CrossPromoActivity activity) {
                activity.showLoadingSpinner();
            }
        });

        appDetailsService.logClick(app.getId(),
                "app_list", new SuccessCallback(this, app), new ErrorCallback(this, app));
    }

    public void loadApps() {
        promoService.fetchAppList(new AppListRequest.AppListCallback() {
            @Override
            public void onAppListLoaded(final ArrayList<CrossPromoItem> apps) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CrossPromoFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity action, CrossPromoFragment fragment) {
                        fragment.handleLoadingSuccess(apps);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(final String errorMessage) {
                withMainContentTag(
                        new BaseWishFragment.MainContentCallback<BaseActivity, CrossPromoFragment>() {
                            @Override
                            public void onMainContentReady(final BaseActivity action, final CrossPromoFragment fragment) {
                                // The service's error message is shown as given, and then the
                                // fragment is told that loading failed.
                                action.showDialog(DialogFactory.createErrorDialog(errorMessage));
                                fragment.handleLoadingFailure();
                            }
                        }, "FragmentTagMainContent");
            }
        });
    }

    public void launchApp(final CrossPromoItem app) {
        runWhenReady(new BaseWishFragment.WishCallback<CrossPromoActivity>() {
            @Override
            public void onReady(CrossPromoActivity activity) {
                // Opens the app's deep link from the current activity; the click callbacks reach
                // this whatever the result of logging the click.
                DeepLinkNavigator.navigate(activity, new DeepLink(app.getDeepLink()));
            }
        });
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        promoService.cancelAll();
        appDetailsService.cancelAll();
    }
}
