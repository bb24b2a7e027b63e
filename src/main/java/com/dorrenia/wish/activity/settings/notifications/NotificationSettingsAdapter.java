/*
 * Feeds a list of notification preference rows for one channel, each with a switch, optionally
 * followed by an SMS row. Rows come from a SettingsDataSource, and the SMS row is counted as one
 * extra item at the end when hasSmsRow is true. Switch changes go to a RowListener and are not
 * applied here. getView reuses a tagged row view when it can, fills it from the preference or the
 * SMS number, and sets the switch before attaching a listener.
 */
package com.dorrenia.wish.activity.settings.notifications;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.NotificationPreference;

import java.util.ArrayList;

public class NotificationSettingsAdapter extends BaseAdapter {
    private Context context;
    private SettingsDataSource dataSource;
    /**
     * Receives every toggle; the adapter itself never changes a preference's value.
     */
    protected RowListener listener;
    /**
     * Chooses which of a preference's per-channel values the switch shows.
     */
    private NotificationPreference.Channel channel;

    static class RowHolder {
        TextView titleView;
        TextView descriptionView;
        SwitchCompat toggle;
    }

    /**
     * Ordinals serve as view type values, so PUSH is 0 and SMS is 1; reordering the constants
     * changes them.
     */
    enum RowType {
        PUSH, SMS;
    }

    /**
     * Queried on each count, item and view call, so the adapter reads the rows as they are at that
     * moment.
     */
    public interface SettingsDataSource {
        ArrayList<NotificationPreference> getRows();
        boolean isSmsOptedOut();
        String getSmsNumber();
        boolean hasSmsRow();
    }

    public interface RowListener {
        void onRowToggled(NotificationPreference preference, boolean enabled);
        void onSmsToggled(boolean blocked);
    }

    public NotificationSettingsAdapter(Context context, SettingsDataSource dataSource, RowListener listener, NotificationPreference.Channel channel) {
        this.context = context;
        this.dataSource = dataSource;
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    public NotificationPreference getItem(int position) {
        // Positions at or past getCount give null. getView calls this only for PUSH rows, where
        // the position indexes getRows directly.
        return position < getCount() ? dataSource.getRows().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the SMS row. For example, three preferences with an SMS
        // row give count 4, and position 3 is SMS.
        if (position == getCount() - 1 && dataSource.hasSmsRow()) {
            return RowType.SMS.ordinal();
        }
        return RowType.PUSH.ordinal();
    }

    @Override
    public int getCount() {
        // A missing data source or row list gives an empty list, even when an SMS row is wanted.
        if (dataSource == null || dataSource.getRows() == null) {
            return 0;
        }
        int count = dataSource.getRows().size();
        if (dataSource.hasSmsRow()) {
            count++;
        }
        return count;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final RowHolder holder;
        // A recycled view is reused only if it carries the RowHolder tag set below.
        if (v != null && v.getTag() != null) {
            holder = (RowHolder)v.getTag();

        } else {
            LayoutInflater inflator = LayoutInflater.from(context);
            v = inflator.inflate(R.layout.separated_notification_settings_row, parent, false);
            holder = new RowHolder();
            holder.titleView = v.findViewById(R.id.notification_settings_row_title);
            holder.descriptionView = v.findViewById(R.id.notification_settings_row_description);
            holder.toggle = v.findViewById(R.id.notification_settings_row_switch);
            v.setTag(holder);
        }

        // Clearing the old listener first stops setChecked on a recycled view from reporting a
        // change to the previous row's listener.
        holder.toggle.setOnCheckedChangeListener(null);
        if (getItemViewType(position) == RowType.PUSH.ordinal()) {
            final NotificationPreference preference = getItem(position);
            if (preference == null) {
                return null;
            }
            holder.titleView.setText(preference.getName());
            holder.descriptionView.setText(preference.getDescription());
            // The switch shows this adapter's channel value, so one preference list can back both
            // the push and email screens.
            holder.toggle.setChecked(preference.isValueEnabled(channel));
            holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onRowToggled(preference, isChecked);
                }
            });
        } else {
            String phoneNumber = dataSource.getSmsNumber();
            if (TextUtils.isEmpty(phoneNumber)) {
                return null;
            }
            holder.titleView.setText(context.getString(R.string.sms_title));
            // The phone number is inserted into the description as its format argument.
            holder.descriptionView.setText(context.getString(R.string.sms_description, phoneNumber));
            // The switch is on when SMS is not opted out.
            holder.toggle.setChecked(!dataSource.isSmsOptedOut());
            holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onSmsToggled(isChecked);
                }
            });
        }

        return v;
    }
}
