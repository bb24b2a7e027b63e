/*
 * Shows the data control options in a list. When the config flag is off, it shows only the single
 * Facebook switch through DataControlSettingsAdapter. When the flag is on, it asks the presenter
 * to fetch settings, and onSettingsLoaded caches them in DataControlSettings.INSTANCE, shows them
 * with a RowAdapter and may add a disclaimer footer. A row toggle travels back through
 * onRowToggled and setRowChecked to the presenter's updateSetting, keyed by the setting's id.
 */
package com.dorrenia.wish.activity.settings.datacontrol;

import android.view.View;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.dialog.ToastManager;
import com.dorrenia.wish.model.DataControlSetting;
import com.dorrenia.wish.model.DataControlSettingsSpec;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class DataControlSettingsFragment extends BaseMainFragment<DataControlSettingsActivity> {

    // UI Components
    private ListView listView;
    /**
     * Kept so that the disclaimer footer is added at most once across repeated loads.
     */
    private View footerView;

    /**
     * Builds a themed text view styled by the given spec, used as the list footer.
     */
    private View createFooterView(TextSpec spec) {
        ThemedTextView textView = new ThemedTextView(getContext());
        TextSpec.applyTo(textView, spec);
        return textView;
    }

    private void onRowToggled(DataControlSetting setting, boolean value) {
        setRowChecked(setting.getId(), value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.data_control_settings_fragment;
    }

    @Override
    protected void onActivate() {
        // The list view is looked up before either branch because both branches set its adapter.
        listView = (ListView) findMainView(R.id.data_control_settings_fragment_listview);

        if (AppConfig2.getInstance().isDataControlEnabled()) {
            // Load all the settings
            loadSettings();
        } else {
            // Add the adapter and just present the Facebook setting itself.
            DataControlSettingsAdapter adapter = new DataControlSettingsAdapter(getWishActivity());
            listView.setAdapter(adapter);
        }
    }

    /**
     * runWhenReady defers the toast until an activity is handed to the callback.
     */
    public void showMessage(String message) {
        runWhenReady((activity) -> {
            ToastManager.getInstance().showShortToast(activity, message);
        });
    }

    private void loadSettings() {
        withMainFragment(
                (BaseActivity activity, DataControlPresenter presenter) -> {
                    presenter.fetchSettings();
                });
    }

    /**
     * The settings are stored in the shared singleton before they are shown, so code reading
     * DataControlSettings sees the same list as the rows.
     */
    public void onSettingsLoaded(DataControlSettingsSpec spec) {
        DataControlSettings.INSTANCE.setSettings(spec.getSettings());
        RowAdapter adapter = new RowAdapter(spec.getSettings(),
                (DataControlSetting setting, boolean value) -> onRowToggled(setting, value));
        listView.setAdapter(adapter);

        // A later spec with a different disclaimer does not replace an existing footer, because
        // footerView is assigned only once.
        if (spec.getDisclaimerTextSpec() != null && footerView == null) {
            footerView = createFooterView(spec.getDisclaimerTextSpec());
            listView.addFooterView(footerView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sends the toggled setting's id and new value to the presenter's updateSetting.
     */
    private void setRowChecked(int id, boolean value) {
        withMainFragment(
                (BaseActivity activity, DataControlPresenter presenter) -> {
                    presenter.updateSetting(id, value);
                });
    }
}
