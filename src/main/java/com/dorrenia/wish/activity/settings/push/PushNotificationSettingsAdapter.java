/*
 * Backs the settings ListView with one checkbox row per NotificationSetting. It keeps no copy of
 * the data and reads the fragment's list on every call, so a fragment update followed by
 * notifyDataSetChanged redraws it. Toggling a row's checkbox calls the fragment's setItemChecked,
 * which changes the model and asks the presenter to save it.
 */
package com.dorrenia.wish.activity.settings.push;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.NotificationSetting;

public class PushNotificationSettingsAdapter extends BaseAdapter {
    private PushNotificationSettingsFragment fragment;
    private PushNotificationSettingsActivity activity;

    static class ViewHolder {
        CheckBox toggle;
        TextView label;
    }

    public PushNotificationSettingsAdapter(PushNotificationSettingsActivity activity,
                                           PushNotificationSettingsFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;

    }

    @Override
    public NotificationSetting getItem(int position) {
        // Reads straight from the fragment's list, so position must be below getCount(). After a
        // reload clears the list, getCount() is 0 and no position is valid.
        return fragment.getItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position serves as the id.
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

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public int getCount() {
        return fragment.getItems().size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Recycled rows keep their view references in the tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.push_notification_settings_fragment_row, parent, false);

            holder.label = convertView.findViewById(R.id.push_notification_settings_fragment_row_text);
            holder.toggle = convertView.findViewById(R.id.push_notification_settings_fragment_row_switch);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NotificationSetting item = getItem(position);
        holder.label.setText(item.getName());
        // The listener is cleared before setChecked. Otherwise, binding a recycled row would fire
        // the previous row's listener, which would save the old setting with this row's value.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(item.isEnabled());
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fragment.setItemChecked(item, isChecked);
            }
        });

        return convertView;
    }
}
