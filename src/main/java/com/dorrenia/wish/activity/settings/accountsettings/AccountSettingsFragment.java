/*
 * Shows the account settings list and turns each row click into an action. Logout and deactivate
 * go to AccountSettingsActionsFragment through withMainFragment, the country row opens
 * CountrySettingsActivity, and every other setting item is opened as a deep link built from its
 * link string. The adapter is created in onActivate, and its is*Item methods decide each row's
 * kind. When the country screen returns, the list is redrawn so the country row picks up the new
 * flag.
 */
package com.dorrenia.wish.activity.settings.accountsettings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.settings.accountsettings.countrysettings.CountrySettingsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity.ActivityResultListener;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment.MainFragmentCallback;
import com.dorrenia.wish.auth.BaseWishFragment.WishCallback;
import com.dorrenia.wish.data.model.SettingItem;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;

public class AccountSettingsFragment extends BaseMainFragment<AccountSettingsActivity> {

    private ListView listView;
    private AccountSettingsAdapter adapter;

    @Override
    protected void onActivate() {
        // List, adapter and click listener are all set up here, so refreshAdapter must not run
        // before onActivate has assigned adapter.
        listView = (ListView) findMainView(R.id.account_settings_fragment_listview);
        adapter = new AccountSettingsAdapter(getWishActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Object item = adapter.getItem(position);
                // getItem yields null for positions past the end, and such clicks are ignored.
                if (item != null) {
                    // Sentinel checks come first because isCountryItem casts the item to
                    // SettingItem.
                    if (adapter.isLogoutItem(item)) {
                        // Logs the click, then asks the presenter to show its logout dialog.
                        withMainFragment(((BaseActivity activity, AccountSettingsActionsFragment fragment) -> {
                            EventTracker.EventName.CLICK_SETTINGS_LOG_OUT.log();
                            fragment.logout();
                        }));
                    } else if (adapter.isDeactivateItem(item)) {
                        // Starts the presenter's two-dialog confirmation; this click is logged
                        // here, and the answers are logged inside the presenter.
                        withMainFragment(new MainFragmentCallback<BaseActivity, AccountSettingsActionsFragment>() {
                            @Override
                            public void onMainFragmentReady(BaseActivity activity, AccountSettingsActionsFragment fragment) {
                                EventTracker.logEvent(EventTracker.EventName.CLICK_SETTINGS_DELETE_ACCOUNT);
                                fragment.deactivateAccount();
                            }
                        });
                    } else if (adapter.isCountryItem(item)) {
                        runWhenReady(new WishCallback<AccountSettingsActivity>() {
                            @Override
                            public void onReady(AccountSettingsActivity activity) {
                                openCountrySettings(activity);
                            }
                        });
                    } else if (adapter.isSettingItem(item)) {
                        runWhenReady(new WishCallback<AccountSettingsActivity>() {
                            @Override
                            public void onReady(AccountSettingsActivity activity) {
                                // The link is parsed only to pick an analytics event; a type
                                // without a case here logs nothing but still navigates below.
                                DeepLink deeplink = new DeepLink(((SettingItem) item).getLink());
                                switch (deeplink.getType()) {
                                case UPDATE_PROFILE: {
                                    EventTracker.logEvent(EventTracker.EventName.CLICK_SETTINGS_UPDATE_PROFILE);
                                    break;
                                }
                                case CHANGE_EMAIL: {
                                    EventTracker.logEvent(EventTracker.EventName.CLICK_SETTINGS_CHANGE_EMAIL);
                                    break;
                                }
                                case CHANGE_PASSWORD: {
                                    EventTracker.logEvent(EventTracker.EventName.CLICK_SETTINGS_CHANGE_PASSWORD);
                                    break;
                                }
                                case CHANGE_PHONE_NUMBER: {
                                    EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_SETTINGS_CHANGE_PHONE_NUMBER);
                                    break;
                                }
                                case CHANGE_ID_NUMBER: {
                                    EventTracker.EventName.CLICK_SETTINGS_CHANGE_ID_NUMBER.log();
                                    break;
                                }
                                }
                                // Navigation uses a second DeepLink built from the same link
                                // string, so it happens whatever the parsed type was.
                                DeepLinkNavigator.navigate(activity, new DeepLink(((SettingItem) item).getLink()));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Redraws the rows without rebuilding the item list, which is enough for the country row
     * because the adapter reads the country code at bind time.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void openCountrySettings(AccountSettingsActivity activity) {
        Intent targetIntent = new Intent();
        targetIntent.setClass(activity, CountrySettingsActivity.class);

        // The value returned by addActivityResultListener is passed as the request code.
        activity.startActivityForResult(targetIntent, activity.addActivityResultListener(new ActivityResultListener() {
            @Override
            public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                // Runs whatever the result code is, so the list is redrawn even when the country
                // was not changed.
                refreshAdapter();
            }
        }));
    }

    @Override
    public void restoreImages() {

    }

    @Override
    public void releaseImages() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_settings_fragment;
    }
}
