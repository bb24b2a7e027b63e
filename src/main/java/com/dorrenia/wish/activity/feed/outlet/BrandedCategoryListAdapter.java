/*
 * Backs a plain vertical list of category names. setCategories swaps in the list and notifies the
 * view. getView inflates a row once and caches its title view in a ViewHolder stored as the row's
 * tag. On reuse it takes the holder back from the tag, so only the text is set again. Item ids are
 * simply positions.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.CategoryItem;

import java.util.ArrayList;

public class BrandedCategoryListAdapter extends BaseAdapter {
    /**
     * Holds the row's title view so reused rows skip the view lookup.
     */
    static class ViewHolder {
        TextView titleView;
    }

    private ArrayList<CategoryItem> categories;
    private BrandedCategoryListActivity activity;

    public BrandedCategoryListAdapter(BrandedCategoryListActivity activity,
                                      BrandedCategoryListFragment fragment) {
        this.activity = activity;
    }

    @Override
    public CategoryItem getItem(int position) {
        return categories.get(position);
    }

    public void setCategories(ArrayList<CategoryItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before any categories arrive.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated with the activity's inflater and are not attached to parent,
            // because the list attaches them itself.
            LayoutInflater inflater = activity.getLayoutInflater();
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.branded_category_list_cell,
                    parent, false);
            holder.titleView = convertView.findViewById(R.id.branded_category_list_cell_text);
            convertView.setTag(holder);
        } else {
            // Every row made above sets a ViewHolder tag, so this cast holds for reused rows.
            holder = (ViewHolder) convertView.getTag();
        }

        CategoryItem categoryItem = getItem(position);
        holder.titleView.setText(categoryItem.getName());
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
