/*
 * Fills a list with one row per BadgeSpec, showing its icon, title and text. A config flag read
 * when the adapter is created picks one of two row layouts. Each row keeps a ViewHolder in its
 * tag, so the child views are looked up only when the row is first inflated.
 */
package com.dorrenia.wish.activity.productdetails.expressshipping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.BadgeSpec;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.List;

public class BadgeDescriptionAdapter extends ArrayAdapter<BadgeSpec> {
    private List<BadgeSpec> badges;
    /**
     * Read once per adapter, so every row this adapter builds uses the same layout. Both layouts
     * must contain the three ids that getView looks up.
     */
    private boolean useNewLayout = AppConfig2.getInstance().useNewBadgeLayout();

    public BadgeDescriptionAdapter(Context context, List<BadgeSpec> badges) {
        // The badge list is kept in this class rather than handed to the superclass, which is why
        // getCount and getItem are overridden. getView inflates its own layout.
        super(context, R.layout.badge_description_list_item);

        this.badges = badges;
    }

    @Override
    public BadgeSpec getItem(int position) {
        // A position at or past the count returns null. When the list is null the count is 0, so
        // every such lookup returns null.
        if (position < getCount()) {
            return badges.get(position);
        }

        return null;
    }

    @Override
    public int getCount() {
        return badges != null ? badges.size() : 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());

            if (useNewLayout) {
                v = inflater.inflate(R.layout.badge_description_list_item_new, parent, false);
            } else {
                v = inflater.inflate(R.layout.badge_description_list_item, parent, false);
            }
            holder.icon = v.findViewById(R.id.badge_description_icon);
            holder.title = v.findViewById(R.id.badge_description_title);
            holder.text = v.findViewById(R.id.badge_description_text);
            v.setTag(holder);
        } else {
            // A recycled row already carries its holder. This works because the layout flag never
            // changes within one adapter, so the holder matches the row's layout.
            holder = (ViewHolder) v.getTag();
        }

        BadgeSpec badge = badges.get(position);
        holder.title.setText(badge.getTitle());
        holder.icon.setImageDrawable(AppCompatResources.getDrawable(getContext(), badge.getIconRes()));
        holder.text.setText(badge.getText());

        // Only the old layout gets a per-badge title color. The new layout keeps whatever title
        // color it defines.
        if (!useNewLayout) {
            holder.title.setTextColor(ContextCompat.getColor(getContext(), badge.getTextColorRes()));
        }

        return v;
    }

    private static class ViewHolder {
        ThemedTextView title;
        TextView text;
        ImageView icon;
    }
}
