/*
 * Backs the account settings list: the rows are the setting items from SettingsManager followed by
 * two sentinel objects for logout and deactivation, all drawn with one row layout. Sentinels are
 * told apart by identity, setting items by an instanceof check, and the country row by a link
 * ending in "change-country"; that row also shows the flag for LocaleManager's current country
 * code. The fragment uses the same is*Item methods to route clicks.
 */
package com.dorrenia.wish.activity.settings.accountsettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.manager.LocaleManager;
import com.dorrenia.wish.data.manager.SettingsManager;
import com.dorrenia.wish.data.model.SettingItem;
import com.dorrenia.wish.util2.CountryFlags;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;

import java.util.ArrayList;

public class AccountSettingsAdapter extends BaseAdapter {

    static class ViewHolder {

        TextView text;
        AutoReleasableImageView icon;
    }

    /**
     * Filled once in the constructor; addAll copies the setting items into this new list, so later
     * changes to SettingsManager's list show up only in a new adapter.
     */
    private ArrayList<Object> items;

    /**
     * Plain Objects compared by reference, so they can never match a SettingItem or each other.
     */
    private Object deactivateItem;
    private Object logoutItem;
    private AccountSettingsActivity activity;

    public AccountSettingsAdapter(AccountSettingsActivity activity) {
        this.activity = activity;
        initItems();
    }

    private String getCountryCode() {
        return LocaleManager.getInstance().getCountryCode();
    }

    private void initItems() {
        // Placeholder entries for the logout and deactivate rows
        deactivateItem = new Object();
        logoutItem = new Object();

        items = new ArrayList<>();
        items.addAll(SettingsManager.getInstance().getSettingItems());
        // Logout and deactivate always come last, in that order; with three setting items the
        // count is 5, logout sits at position 3 and deactivate at 4.
        items.add(logoutItem);
        items.add(deactivateItem);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public boolean isCountryItem(Object item) {
        // Casts without a check, so callers must rule out the two sentinel objects first.
        return ((SettingItem) item).getLink().endsWith("change-country");
    }

    public boolean isDeactivateItem(Object item) {
        return (item == deactivateItem);
    }

    public boolean isLogoutItem(Object item) {
        return (item == logoutItem);
    }

    public boolean isSettingItem(Object item) {
        return (item instanceof SettingItem);
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end yield null instead of throwing.
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type lets any recycled row serve any item, since every row uses
        // settings_fragment_row.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        Object genericItem = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.settings_fragment_row, parent, false);

            viewHolder.text = convertView.findViewById(R.id.settings_fragment_row_text);
            viewHolder.icon = convertView.findViewById(R.id.settings_fragment_row_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The sentinel checks must come before isCountryItem, whose cast to SettingItem would
        // throw on the plain Object sentinels.
        if (isLogoutItem(genericItem)) {
            viewHolder.text.setText(activity.getString(R.string.logout));
        } else if (isDeactivateItem(genericItem)) {
            viewHolder.text.setText(activity.getString(R.string.deactivate_account));
        } else if (isCountryItem(genericItem)) {
            viewHolder.text.setText(activity.getString(R.string.country_or_region));

            // The country code is read on every bind, so notifyDataSetChanged is enough to show a
            // newly chosen country's flag.
            String countryCode = getCountryCode();
            int flagResource = CountryFlags.getFlagResourceId(countryCode);
            viewHolder.icon.setVisibility(View.VISIBLE);

            viewHolder.icon.setImageResource(flagResource);
        } else if (isSettingItem(genericItem)) {
            SettingItem item = (SettingItem) genericItem;
            viewHolder.text.setText(item.getTitle());
        }

        return convertView;
    }
}
