/*
 * Loads the daily login bonus data for DailyLoginBonusFragment2 and sends the result back to it.
 * initServices creates the bonus service, and onDestroyCleanup cancels its pending requests.
 * fetchBonusData resets the cart session and then fetches. Both the success and error callbacks
 * hide progress and look up the fragment by the main content tag before acting.
 */
package com.dorrenia.wish.activity.dailybonus;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.BonusDataService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.StampSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

public class DailyLoginBonusPresenter extends MainPresenter<DailyLoginBonusActivity> {
    private BonusDataService bonusService;

    @Override
    protected void initServices() {
        super.initServices();
        this.bonusService = new BonusDataService();
    }

    @Override
    protected void onDestroyCleanup() {
        // Cancels any request still in flight, so that no callback tries to reach a destroyed
        // screen.
        this.bonusService.cancelAll();
    }

    public void fetchBonusData() {
        resetCartSession();
        bonusService.fetch(new BonusDataService.Listener() {
            @Override
            public void onSuccess(StampSpec stampSpec) {
                hideProgress();
                // Finds the fragment by the "FragmentTagMainContent" tag, so it must have been
                // added under that tag for the data to be shown.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, DailyLoginBonusFragment2>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, DailyLoginBonusFragment2 fragment) {
                        fragment.showBonusData(stampSpec);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                hideProgress();
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, DailyLoginBonusFragment2>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, DailyLoginBonusFragment2 fragment) {
                        // A failure shows the service's message in an error dialog and leaves the
                        // stamps as they were.
                        activity.showDialog(DialogFactory.createErrorDialog(message));
                    }
                }, "FragmentTagMainContent");
            }
        });
    }
}
