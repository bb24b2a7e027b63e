/*
 * Shows the push notification settings as a checkbox list inside a loading page. A load either
 * restores the list from saved state or clears it and asks the presenter to fetch it. The
 * presenter then calls setItems, or showLoadError on failure. The single items list is shared with
 * the adapter, which reads it live. Toggles change a NotificationSetting in place and send it to
 * the presenter to save.
 */
package com.dorrenia.wish.activity.settings.push;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.cache.ParcelCache;
import com.dorrenia.wish.data.model.NotificationSetting;

import java.util.ArrayList;

public class PushNotificationSettingsFragment extends LoadingBaseFragment<PushNotificationSettingsActivity> {
    private PushNotificationSettingsAdapter adapter;
    private ArrayList<NotificationSetting> items;
    private ListView listView;

    @Override
    public boolean hasItems() {
        return (this.items.size() > 0);
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.push_notification_settings_fragment;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public void disableScroll() {
        super.disableScroll();

        if (!getLoadingPageView().isLoadingComplete()) {
            getLoadingPageView().reload();
        }
    }

    @Override
    public void initializeLoadingContentView(View view) {
        // The list object is created once and afterwards only cleared and refilled, so the adapter
        // keeps seeing the current contents through getItems.
        this.items = new ArrayList<>();
        this.listView = view.findViewById(R.id.push_notification_settings_fragment_listview);
        this.adapter = new PushNotificationSettingsAdapter(getWishActivity(), this);
        this.listView.setAdapter(this.adapter);

        // Runs after the adapter is attached, so restored settings show without a further reload.
        loadSavedState();
    }

    @Override
    public void onSaveExtras(Bundle outState) {
        // Only keep the settings once they have finished loading
        if (getLoadingPageView() != null && getLoadingPageView().isLoadingComplete()) {
            // Settings are stored through ParcelCache, and only the String it returns goes into
            // the bundle. loadSavedState reads it back under the same key.
            outState.putString("SavedStateData",
                    ParcelCache.getInstance().saveParcelableList(this.items));
        }
    }

    private void loadSavedState() {
        if (getSavedState() != null) {
            ArrayList<NotificationSetting> restoredSavedItems = ParcelCache.getInstance().getParcelableList(getSavedState(),
                    "SavedStateData",
                    NotificationSetting.class);
            updateItems(restoredSavedItems);
        }
    }

    @Override
    public void handleReload() {
        // Passing null empties the list and leaves the loading state incomplete while the new
        // request is in flight.
        this.updateItems(null);
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, PushNotificationSettingsPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity parentActivity,
                                    PushNotificationSettingsPresenter mainFragmentReference) {
                mainFragmentReference.loadItems();
            }
        });
    }

    public void setItemChecked(final NotificationSetting item,
                               boolean isChecked) {
        // The model changes at once, so a re-bound row shows the new value whatever the save does.
        item.setEnabled(isChecked);
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, PushNotificationSettingsPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity parentActivity,
                                    PushNotificationSettingsPresenter mainFragmentReference) {
                mainFragmentReference.saveItem(item);
            }
        });
    }

    public ArrayList<NotificationSetting> getItems() {
        return this.items;
    }

    public void showLoadError() {
        getLoadingPageView().markLoadingErrored();
    }

    public void setItems(ArrayList<NotificationSetting> items) {
        this.updateItems(items);
    }

    /**
     * Null only clears the list. Any non-null list, even an empty one, also marks loading
     * complete, so an empty result ends loading with hasItems() false.
     */
    public void updateItems(ArrayList<NotificationSetting> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
            getLoadingPageView().markLoadingComplete();
        }

        // The adapter holds no data of its own, so a notification is enough for the list to
        // redraw.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows show only a label and a checkbox, so there are no images to release or restore.
     */
    @Override
    public void releaseImages() {

    }

    @Override
    public void restoreImages() {

    }
}
