/*
 * Fetches and saves push notification settings for the settings screen. The fragment calls
 * loadItems on reload and saveItem on each toggle. Results go back to the fragment found under the
 * "FragmentTagMainContent" tag: the list on success, or an error dialog and an errored loading
 * page on failure. The fetch service lives from initServices until onDestroyCleanup, which cancels
 * its requests.
 */
package com.dorrenia.wish.activity.settings.push;

import android.os.Bundle;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.GetPushNotificationSettingsService;
import com.dorrenia.wish.api.service.commerce.NotificationSettingSetter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.NotificationSetting;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

public class PushNotificationSettingsPresenter extends MainPresenter<PushNotificationSettingsActivity> {
    private GetPushNotificationSettingsService settingsService;

    @Override
    protected void initServices() {
        super.initServices();

        // Created once here and reused by every loadItems call. onDestroyCleanup relies on this
        // same instance to cancel outstanding requests.
        settingsService = new GetPushNotificationSettingsService();
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
    }

    public void loadItems() {
        settingsService.requestService(new GetPushNotificationSettingsService.SuccessCallback() {
            @Override
            public void onSuccess(final ArrayList<NotificationSetting> items) {
                // The fragment is looked up when the response arrives rather than held, so the
                // lookup goes through the tag each time.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, PushNotificationSettingsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity parentActivity,
                                            PushNotificationSettingsFragment mainContentReference) {
                        mainContentReference.setItems(items);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(final String message) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, PushNotificationSettingsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity parentActivity,
                                            PushNotificationSettingsFragment mainContentReference) {
                        // Both the dialog with the service's message and the errored page are
                        // shown, so the failure is reported and loading stops.
                        parentActivity.showDialog(DialogFactory.createErrorDialog(message));
                        mainContentReference.showLoadError();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    public void saveItem(NotificationSetting item) {
        // A new setter is made per toggle, and null is passed for both remaining arguments.
        // Nothing here reacts to the outcome, because the model and checkbox already hold the new
        // value.
        new NotificationSettingSetter().setSetting(item, null, null);
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        settingsService.cancelAllRequests();
    }
}
