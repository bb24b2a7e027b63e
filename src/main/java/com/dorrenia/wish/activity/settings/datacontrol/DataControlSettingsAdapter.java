/*
 * Backs a one-row list whose single switch reflects and changes the Facebook SDK's limit on event
 * and data usage. getView builds the row, reads the SDK flag to set the switch, and only then
 * attaches onToggleChanged. When the user flips the switch, onToggleChanged logs an on or off
 * click event and writes the inverted value back to the SDK.
 */
package com.dorrenia.wish.activity.settings.datacontrol;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.analytics.EventTracker;
import com.facebook.FacebookSdk;

public class DataControlSettingsAdapter extends BaseAdapter {

    // Member Components
    private DataControlSettingsActivity activity;

    static class RowHolder {
        TextView titleView;
        TextView descriptionView;
        SwitchCompat toggle;
    }

    public DataControlSettingsAdapter(DataControlSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Switch on means data use is allowed. For example, isChecked true logs the ON event and sets
     * the SDK limit to false.
     */
    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            EventTracker.EventName.CLICK_SETTINGS_DATA_CONTROL_ON.log();
        } else {
            EventTracker.EventName.CLICK_SETTINGS_DATA_CONTROL_OFF.log();
        }

        // Facebook's setting is reversed.
        FacebookSdk.setLimitEventAndDataUsage(activity, !isChecked);
    }

    @Override
    public int getCount() {
        // Only the Facebook row exists, so getItem has no model to return and yields null.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed-in view v is not reused, which is
        // why the ViewHolder lint check is suppressed.
        LayoutInflater inflator = activity.getLayoutInflater();
        RowHolder rowHolder = new RowHolder();
        v = inflator.inflate(R.layout.data_control_settings_fragment_row, parent, false);

        rowHolder.titleView = v.findViewById(R.id.data_control_settings_fragment_row_big_text);
        rowHolder.descriptionView = v.findViewById(R.id.data_control_settings_fragment_row_small_text);
        rowHolder.toggle = v.findViewById(R.id.data_control_settings_fragment_row_switch);

        rowHolder.titleView.setText(activity.getString(R.string.facebook));
        rowHolder.descriptionView.setText(activity.getString(R.string.facebook_data_control));
        // The listener is detached before setChecked so that setting the initial state does not
        // run onToggleChanged, which would log a click event and rewrite the SDK flag.
        rowHolder.toggle.setOnCheckedChangeListener(null);

        // The switch is on when Facebook's limit setting is off
        rowHolder.toggle.setChecked(!FacebookSdk.getLimitEventAndDataUsage(WishApplication.getInstance()));

        // The listener is attached only after the state is set, so only user changes reach
        // onToggleChanged.
        rowHolder.toggle.setOnCheckedChangeListener(this::onToggleChanged);

        return v;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
