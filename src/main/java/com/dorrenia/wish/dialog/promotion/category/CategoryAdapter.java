/*
 * Backs a checkbox list of ProductTagGroup categories and keeps the checked state as a set of
 * category ids, not in the row views. The set starts from the already-selected categories and rows
 * toggle single ids. An optional header row from createSelectAllRow fills or clears the set and
 * calls notifyDataSetChanged, so getView redraws every checkbox from it. getSelectedIds hands out
 * a copy of the set for submission.
 */
package com.dorrenia.wish.dialog.promotion.category;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.ProductTagGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CategoryAdapter extends BaseAdapter {
    private Context context;
    private CategoryRow selectAllRow;
    private Set<String> selectedIds;
    private ArrayList<ProductTagGroup> categories;

    public CategoryAdapter(Context context, ArrayList<ProductTagGroup> selectedCategories, ArrayList<ProductTagGroup> allCategories) {
        // An early return leaves context, categories and selectedIds null; the other methods check
        // for this, so the adapter then reports zero rows and createSelectAllRow returns null.
        if (context == null) return;
        if (allCategories == null) return;
        this.context = context;
        this.categories = allCategories;

        selectedIds = new HashSet<>();
        if (selectedCategories != null && !selectedCategories.isEmpty()) {
            for (ProductTagGroup category : selectedCategories) {
                selectedIds.add(category.getId());
            }
        }
    }

    private void deselectAll() {
        if (selectedIds != null) {
            selectedIds.clear();
            notifyDataSetChanged();
        }
    }

    private void selectAll() {
        if (selectedIds == null || categories == null) return;

        for (ProductTagGroup category : categories) {
            selectedIds.add(category.getId());
        }
        notifyDataSetChanged();
    }

    @Override
    public ProductTagGroup getItem(int position) {
        // Positions at or past getCount yield null, which getView turns into a null view.
        return position < getCount() ? categories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    public CategoryRow createSelectAllRow() {
        if (context == null || selectedIds == null) return null;
        selectAllRow = new CategoryRow(context);

        selectAllRow.titleView.setText(context.getString(R.string.select_all));
        selectAllRow.titleView.setTypeface(selectAllRow.titleView.getTypeface(), Typeface.BOLD);

        selectAllRow.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAllRow == null || selectAllRow.checkBox == null) return;
                if (selectAllRow.checkBox.isChecked()) {
                    selectAll();
                    EventTracker.logEvent(EventTracker.EventName.CLICK_ROTATING_PROMO_NOTI_DIALOG_SELECT_ALL);
                } else {
                    deselectAll();
                    EventTracker.logEvent(EventTracker.EventName.CLICK_ROTATING_PROMO_NOTI_DIALOG_DESELECT_ALL);
                }
            }
        });

        // The header starts checked only when the selected-id count equals the category count,
        // e.g. 4 of 4; at 3 of 4 it stays unchecked.
        if (selectedIds.size() == getCount()) {
            selectAllRow.checkBox.setChecked(true);
        }
        return selectAllRow;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProductTagGroup item = getItem(position);
        if (item == null) return null;

        // Recycled rows are reused by casting, which relies on every row this adapter hands out
        // being a CategoryRow.
        final CategoryRow newConvertView = convertView == null ?
                new CategoryRow(context) : (CategoryRow) convertView;

        // A new listener is set on each bind so a recycled row toggles the id of the item it now
        // shows, not the one it showed before.
        newConvertView.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newConvertView.checkBox == null || selectedIds == null) return;
                if (newConvertView.checkBox.isChecked()) {
                    selectedIds.add(item.getId());
                    EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ROTATING_PROMO_NOTI_DIALOG_CATEGORY_CHECK, item.getId());
                } else {
                    selectedIds.remove(item.getId());
                    // Unchecking any row also unchecks the header; checking rows one by one never
                    // re-checks it.
                    if (selectAllRow != null && selectAllRow.checkBox != null) {
                        selectAllRow.checkBox.setChecked(false);
                    }
                    EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_ROTATING_PROMO_NOTI_DIALOG_CATEGORY_UNCHECK, item.getId());
                }
            }
        });

        newConvertView.titleView.setText(item.getName());
        // Checked state is read from selectedIds on every bind, so it survives recycling and
        // reflects selectAll or deselectAll after notifyDataSetChanged.
        newConvertView.checkBox.setChecked(selectedIds.contains(item.getId()));
        return newConvertView;
    }

    public ArrayList<String> getSelectedIds() {
        // Returns a new list, empty when the set is null; its order follows HashSet iteration and
        // is not fixed.
        ArrayList<String> result = new ArrayList<>();
        if (selectedIds != null) {
            result.addAll(selectedIds);
        }
        return result;
    }

    static class CategoryRow extends LinearLayout {
        public TextView titleView;
        public CheckBox checkBox;
        public CategoryRow(Context context) {
            super(context);

            bindViews();
        }

        private void bindViews() {
            LayoutInflater inflater = (LayoutInflater)(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // Inflating with this as root attaches the layout inside the row, so the lookups below
            // search the row's own children.
            View view = inflater.inflate(R.layout.promo_rotating_dialog_tag_row, this);

            titleView = view.findViewById(R.id.promo_rotating_dialog_category_text);
            checkBox = view.findViewById(R.id.promo_rotating_dialog_category_checkbox);
        }
    }
}
