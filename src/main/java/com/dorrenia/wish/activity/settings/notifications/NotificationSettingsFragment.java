/*
 * One list of notification switches for a single channel, stored in the arguments as the channel's
 * code. The loading page starts the load through handleReload, which asks
 * NotificationSettingsPresenter for the preferences and, on the push channel, also for the SMS
 * state. The presenter answers through showPreferences, updateSmsState or showLoadError. The
 * fragment is both the adapter's data source and its row listener, so toggles come back here and
 * are sent to the presenter.
 */
package com.dorrenia.wish.activity.settings.notifications;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.NotificationPreference;

import java.util.ArrayList;

/**
 * The preference switches of one channel (push or email), loaded through
 * NotificationSettingsPresenter; the push channel also shows the SMS row.
 */
public class NotificationSettingsFragment extends LoadingBaseFragment<BaseActivity>
        implements NotificationSettingsAdapter.SettingsDataSource, NotificationSettingsAdapter.RowListener {
    private static final String ARG_CHANNEL = "ArgChannel";

    private NotificationSettingsAdapter adapter;
    private ArrayList<NotificationPreference> rows;
    /**
     * null until the SMS state has loaded; the SMS row stays hidden while it is unknown.
     */
    private Boolean smsBlocked;

    public static NotificationSettingsFragment newInstance(NotificationPreference.Channel channel) {
        NotificationSettingsFragment fragment = new NotificationSettingsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CHANNEL, channel.getCode());
        fragment.setArguments(args);
        return fragment;
    }

    private NotificationPreference.Channel getChannel() {
        // requireArguments throws if the fragment was not made by newInstance.
        return NotificationPreference.Channel.fromCode(requireArguments().getInt(ARG_CHANNEL));
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.push_notification_settings_fragment;
    }

    @Override
    public void initializeLoadingContentView(View view) {
        ListView listView = view.findViewById(R.id.push_notification_settings_fragment_listview);
        // The adapter reads rows through this fragment, so it can be created before any data has
        // arrived.
        adapter = new NotificationSettingsAdapter(getContext(), this, this, getChannel());
        listView.setAdapter(adapter);
    }

    @Override
    public void disableScroll() {
        super.disableScroll();
        // Starts the first load, unless one already finished.
        if (!getLoadingPageView().isLoadingComplete()) {
            getLoadingPageView().reload();
        }
    }

    @Override
    public boolean hasItems() {
        // An empty list still counts as loaded; only null means nothing has arrived.
        return rows != null;
    }

    @Override
    public void handleReload() {
        // Only the push channel asks for the SMS state, so on the email channel smsBlocked stays
        // null and the SMS row never appears.
        final boolean withSms = getChannel() == NotificationPreference.Channel.PUSH;
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, NotificationSettingsPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, NotificationSettingsPresenter presenter) {
                presenter.loadSettings();
                if (withSms) {
                    presenter.loadSmsState();
                }
            }
        });
    }

    public void showPreferences(ArrayList<NotificationPreference> preferences) {
        rows = preferences;
        getLoadingPageView().markLoadingComplete();
        // adapter is set in initializeLoadingContentView, which has to run before results arrive
        // here.
        adapter.notifyDataSetChanged();
    }

    public void updateSmsState(boolean blocked) {
        smsBlocked = blocked;
        // The SMS answer can come back before the view, and so the adapter, exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showLoadError() {
        getLoadingPageView().markLoadingErrored();
    }

    @Override
    public ArrayList<NotificationPreference> getRows() {
        return rows;
    }

    @Override
    public boolean isSmsOptedOut() {
        // An unknown state counts as not opted out.
        return smsBlocked != null && smsBlocked;
    }

    @Override
    public String getSmsNumber() {
        ShippingAddress address = ProfileDataCenter.getInstance().getShippingAddress();
        // The number comes from the saved shipping address; no address means no number.
        return address == null ? null : address.getPhoneNumber();
    }

    @Override
    public boolean hasSmsRow() {
        // The adapter draws the SMS row only for a number to send to.
        return smsBlocked != null && !android.text.TextUtils.isEmpty(getSmsNumber());
    }

    @Override
    public void onRowToggled(final NotificationPreference preference, boolean enabled) {
        ArrayList<Boolean> values = new ArrayList<>(preference.getValues());
        // Each preference keeps one value per channel, indexed by the channel's ordinal: with
        // ordinal 1, only the second entry changes. The list is copied first, and the row shows
        // the change before the presenter's update is sent.
        values.set(getChannel().ordinal(), enabled);
        preference.setValues(values);
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, NotificationSettingsPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, NotificationSettingsPresenter presenter) {
                presenter.updateRow(preference);
            }
        });
    }

    @Override
    public void onSmsToggled(boolean enabled) {
        // The switch shows "on" when not opted out; no service in the app saves the SMS choice.
        smsBlocked = !enabled;
    }

    @Override
    public void releaseImages() {
    }

    @Override
    public void restoreImages() {
    }
}
