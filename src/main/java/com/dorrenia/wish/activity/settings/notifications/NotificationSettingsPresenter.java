/*
 * Runs the network requests behind the notification settings screens and routes their results to
 * NotificationSettingsFragment. initServices creates one fetcher or updater for each kind of
 * request. loadSettings and loadSmsState fetch data and reach the fragment through the base
 * presenter's main content helpers; on error they also show an error dialog. Row and email updates
 * are sent without callbacks, and onDestroyCleanup cancels the outstanding requests of all four
 * services.
 */
package com.dorrenia.wish.activity.settings.notifications;

import android.os.Bundle;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.EmailPreferenceUpdater;
import com.dorrenia.wish.api.service.commerce.GroupedPreferencesFetcher;
import com.dorrenia.wish.api.service.commerce.PreferenceUpdater;
import com.dorrenia.wish.api.service.commerce.SmsBlockedFetcher;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.NotificationPreference;

import java.util.ArrayList;

public class NotificationSettingsPresenter extends MainPresenter<NotificationSettingsActivity> {

    private GroupedPreferencesFetcher pushRequest;
    private PreferenceUpdater rowRequest;
    private SmsBlockedFetcher smsRequest;
    private EmailPreferenceUpdater emailRequest;
    /**
     * Stays UNKNOWN until the activity calls setSource.
     */
    private SourceType source = SourceType.UNKNOWN;

    public enum SourceType {
        /**
         * Each source carries a fixed integer, exposed through getValue.
         */
        DEEPLINK(1), EXTERNAL(2), UNKNOWN(3);

        int value;
        SourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }


    @Override
    protected void initServices() {
        super.initServices();
        pushRequest = new GroupedPreferencesFetcher();
        rowRequest = new PreferenceUpdater();
        smsRequest = new SmsBlockedFetcher();
        emailRequest = new EmailPreferenceUpdater();
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
    }

    public void setEmailEnabled(boolean isEnabled) {
        // Null callbacks mean neither success nor failure of the email update is reported back.
        emailRequest.updateEmailEnabled(isEnabled, null, null);
    }

    void loadSettings() {
        final GroupedPreferencesFetcher.GroupedPreferencesCallback pushCallback = new GroupedPreferencesFetcher.GroupedPreferencesCallback() {
            @Override
            public void onPreferencesLoaded(final ArrayList<NotificationPreference> preferences) {
                // The fragment is looked up by the main content tag before it receives the
                // preferences.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationSettingsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, NotificationSettingsFragment fragment) {
                        fragment.showPreferences(preferences);
                    }
                }, "FragmentTagMainContent");
            }
        };
        final BaseApiService.ValueListener errorListener = new BaseApiService.ValueListener() {
            @Override
            public void onValue(final String error) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationSettingsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, NotificationSettingsFragment fragment) {
                        // The activity shows the error dialog first, then the fragment switches to
                        // its load-error state.
                        activity.showDialog(DialogFactory.createErrorDialog(error));
                        fragment.showLoadError();
                    }
                }, "FragmentTagMainContent");
            }
        };
        // The launch source is sent along with the fetch.
        pushRequest.fetchGroupedPreferences(source, pushCallback, errorListener);
    }

    void loadSmsState() {
        final SmsBlockedFetcher.SmsBlockedCallback fetchCallback = new SmsBlockedFetcher.SmsBlockedCallback() {
            @Override
            public void onSmsBlockedLoaded(final boolean smsBlocked) {
                // Unlike loadSettings, this reaches the fragment through withMainContent, without
                // a tag.
                withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationSettingsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, NotificationSettingsFragment fragment) {
                        fragment.updateSmsState(smsBlocked);
                    }
                });
            }
        };
        final BaseApiService.ValueListener errorListener = new BaseApiService.ValueListener() {
            @Override
            public void onValue(final String error) {
                withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationSettingsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, NotificationSettingsFragment fragment) {
                        activity.showDialog(DialogFactory.createErrorDialog(error));
                        fragment.showLoadError();
                    }
                });
            }
        };
        smsRequest.fetchSmsBlocked(fetchCallback, errorListener);
    }

    void updateRow(NotificationPreference preference) {
        // Sends the preference with the launch source; no callbacks are passed, so neither outcome
        // reaches the fragment.
        rowRequest.updatePreference(source, preference, null, null);
    }

    void setSource(SourceType sourceType) {
        this.source = sourceType;
    }

    @Override
    protected void onDestroyCleanup() {
        // Cancels the outstanding requests of all four services after the base cleanup runs.
        super.onDestroyCleanup();
        pushRequest.cancelAll();
        rowRequest.cancelAll();
        smsRequest.cancelAll();
        emailRequest.cancelAll();
    }
}
