/*
 * Lists one level of a tree of filter nodes and tracks which node ids are selected in each filter
 * group. setFilters wraps each FeedFilterGroup in a root FilterNode. Tapping a row's more button
 * replaces the list with that node's children and tells the FilterFragment. reload either returns
 * to the root list or climbs one level. The selections map holds a set of ids per group, and
 * groupId picks the set that every read and toggle uses. getView marks selected leaf rows with a
 * check and summarises the selected descendants of each row.
 */
package com.dorrenia.wish.feed.filter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.FeedFilterGroup;
import com.dorrenia.wish.model.FilterNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterAdapter extends ArrayAdapter<FilterNode> {
    /**
     * Receives onFiltersLoaded when the root list is rebuilt and showSubFilters when the user
     * drills into a node.
     */
    private FilterFragment listener;
    private List<FilterNode> items = new ArrayList<>();
    private List<FeedFilterGroup> filters;
    /**
     * Maps a group id to its selected node ids. Group 0 is seeded so that selections.get(groupId)
     * is non-null before setGroupId is called. setSelections replaces the whole map, so that map
     * must contain the current groupId.
     */
    private Map<Integer, Set<String>> selections = new HashMap<>();
    private int groupId;

    FilterAdapter(Context context, FilterFragment listener) {
        super(context, R.layout.filter_fragment_row);
        this.listener = listener;

        this.groupId = 0;
        this.selections.put(0, new HashSet<String>());
    }

    /**
     * With true, the list is rebuilt from the last list given to setFilters. If that was never
     * set, setFilters returns without changes, but onFiltersLoaded still fires. With false, the
     * rows are children of some node P, so P's parent's children are the level above. This needs
     * the first row to have a parent.
     */
    void reload(boolean showInitialSet) {
        if (showInitialSet) {
            setFilters(filters);
            listener.onFiltersLoaded();
        } else if (this.getCount() > 0) {
            // go back up one level: show the children of the current parent's parent
            FilterNode childNode = this.getItem(0);
            if (childNode != null) {
                FilterNode parentNode = childNode.getParent().getParent();
                if (parentNode != null) {
                    if (parentNode.getChildren() != null && parentNode.getChildren().size() > 0) {
                        setItems(parentNode.getChildren());
                    }
                }
            }
        }
    }

    void clearSelection() {
        // Empties only the active group's set, then returns to the root list.
        this.selections.get(groupId).clear();
        reload(true);
    }

    @Override
    public FilterNode getItem(int position) {
        return items.get(position);
    }

    Map<Integer, Set<String>> getSelections() {
        return selections;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.filter_fragment_row, parent, false);

            holder = new ViewHolder();
            holder.leftSpacer = convertView.findViewById(R.id.filter_fragment_row_left_spacer);
            holder.mainText = convertView.findViewById(R.id.filter_fragment_row_main_text);
            holder.selectedText = convertView.findViewById(R.id.filter_fragment_row_selected);
            holder.checkMark = convertView.findViewById(R.id.filter_fragment_row_check_mark);

            holder.moreButton = convertView.findViewById(R.id.filter_fragment_row_more);
            holder.moreButton.setOnClickListener(v -> onMoreClicked(v));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.checkMark.setVisibility(View.GONE);
        holder.selectedText.setVisibility(View.GONE);
        holder.moreButton.setVisibility(View.GONE);
        holder.leftSpacer.setVisibility(View.GONE);

        FilterNode filterNode = items.get(position);

        holder.mainText.setText(filterNode.getName());

        // Rows with children show the more button, tagged with their position for onMoreClicked.
        // Only leaf rows can show the check mark.
        if (filterNode.getChildren() != null && filterNode.getChildren().size() > 0) {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setTag(position);
        } else {
            if (selections.get(groupId).contains(filterNode.getId())) {
                holder.checkMark.setVisibility(View.VISIBLE);
            }
        }

        // When the first row is a header, every row after it is indented.
        if (position > 0 && isRootExpanded()) {
            holder.leftSpacer.setVisibility(View.VISIBLE);
        }

        List<FilterNode> uniqueNodes = getUniqueChildren(filterNode);

        if (uniqueNodes.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (FilterNode childNode : uniqueNodes) {
                builder.append(childNode.getName()).append(", ");
            }

            // Drops the trailing separator. For example, "Red, Blue, " becomes "Red, Blue".
            String finalPath = new StringBuilder(builder.substring(0, builder.length() - 2)).toString();
            holder.selectedText.setVisibility(View.VISIBLE);

            // When the joined names equal the row's own name, as with a single selected descendant
            // of that name, the "all" string is shown instead.
            if (finalPath.equals(filterNode.getName())) {
                holder.selectedText.setText(R.string.all);
            } else {
                holder.selectedText.setText(finalPath);
            }
        }

        return convertView;
    }

    void toggleFilter(FilterNode filterNode) {
        if (selections.get(groupId).contains(filterNode.getId())) {
            selections.get(groupId).remove(filterNode.getId());

            EventTracker.EventName.CLICK_MOBILE_FEED_FILTER_REMOVE.log();
        } else {
            // deselect the siblings when the parent allows only one selection
            if (filterNode.getParent().isSingleSelection()) {
                for (FilterNode childNode: filterNode.getParent().getChildren()) {
                    selections.get(groupId).remove(childNode.getId());
                }
            }

            // Because siblings were cleared first, a single-selection parent ends with exactly
            // this one child id selected.
            selections.get(groupId).add(filterNode.getId());

            EventTracker.EventName.CLICK_MOBILE_FEED_FILTER_SELECT.log();
        }

        notifyDataSetChanged();
    }

    void addSelections(List<String> filters) {
        // Merges the ids into the active group without notifyDataSetChanged, so the caller must
        // refresh the list.
        selections.get(groupId).addAll(filters);
    }

    public void setItems(List<FilterNode> groups) {
        items = groups;
        this.notifyDataSetChanged();
    }

    public void setGroupId(int id) {
        // Creates an empty set the first time a group is used, so later lookups by groupId never
        // return null.
        if (selections.get(id) == null) {
            selections.put(id, new HashSet<>());
        }

        groupId = id;
        this.notifyDataSetChanged();
    }

    void setFilters(List<FeedFilterGroup> filters) {
        // Null or empty input keeps the current filters and rows unchanged.
        if (filters == null || filters.size() < 1) {
            return;
        }

        this.filters = filters;

        items = new ArrayList<>();
        for (FeedFilterGroup filter: filters) {
            items.add(new FilterNode(filter));
        }

        this.notifyDataSetChanged();
    }

    void setSelections(Map<Integer, Set<String>> selections) {
        this.selections = selections;
        this.notifyDataSetChanged();
    }

    /**
     * Removes duplicate ids and keeps the first occurrence order. For example, ids [a, b, a]
     * become [a, b]. The list from getSelectedDescendants is reused for the result.
     */
    private List<FilterNode> getUniqueChildren(FilterNode parentNode) {
        List<FilterNode> selectedNodes = getSelectedDescendants(parentNode);

        // linkedhashmap to maintain insertion order
        Map<String, FilterNode> uniqueMap = new LinkedHashMap<>();
        for (FilterNode node : selectedNodes) {
            uniqueMap.put(node.getId(), node);
        }

        selectedNodes.clear();
        selectedNodes.addAll(uniqueMap.values());

        return selectedNodes;
    }


    /**
     * Walks depth-first. Each child is added if its id is selected, then that child's own selected
     * descendants follow. For example, for parent P with selected child A and A's selected child
     * B, the result is [A, B].
     */
    private List<FilterNode> getSelectedDescendants(FilterNode parentNode) {
        List<FilterNode> selectedNodes = new ArrayList<>();

        if (parentNode.getChildren() != null && parentNode.getChildren().size() >= 1) {
            for (FilterNode childNode : parentNode.getChildren()) {
                if (selections.get(groupId).contains(childNode.getId())) {
                    selectedNodes.add(childNode);
                }

                selectedNodes.addAll(getSelectedDescendants(childNode));
            }
        }

        return selectedNodes;
    }

    private void onMoreClicked(View v) {
        // The position was stored by getView and refers to the current items list.
        int position = (Integer)v.getTag();

        FilterNode filterNode = items.get(position);
        if (filterNode.getChildren() != null && filterNode.getChildren().size() > 0) {
            listener.showSubFilters();
            setItems(filterNode.getChildren());
        }
    }

    private boolean isRootExpanded() {
        return items.size() > 0 && items.get(0).isHeader();
    }

    /**
     * Cached child views of one row, kept in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView checkMark;
        TextView mainText;
        TextView selectedText;
        ImageView moreButton;
        View leftSpacer;
    }
}
