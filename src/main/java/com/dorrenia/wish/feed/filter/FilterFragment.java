/*
 * Drives a drawer of per-tab filter trees. setFilters stores one FeedFilter per tab, applyFilters
 * seeds the adapter's per-tab selections from subfilters flagged selected, and showSelectedTab
 * loads the current tab's groups. A row click either descends into a node's children, raising
 * depth, or toggles a leaf; the back button climbs with goUp. After every toggle or clear,
 * notifySelection turns the tab's selected ids back into FeedFilter objects and sends them with
 * the tab index, so setGroupId must point at a tab before any adapter call meant for it.
 */
package com.dorrenia.wish.feed.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.FilterSelectionListener;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.model.FeedFilter;
import com.dorrenia.wish.model.FilterNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Right drawer listing the filter groups of the selected feed tab. Each tab keeps its own
 * selection (the adapter's group id is the tab index); every change is handed to the main
 * content's FilterSelectionListener as the tab's full list of selected filters.
 */
public class FilterFragment extends BaseMainFragment<BaseActivity> {
    private FilterAdapter adapter;
    private List<FeedFilter> filters = new ArrayList<>();
    private int selectedIndex;
    /**
     * How many levels below the tab's groups the list shows.
     */
    private int depth;

    @Override
    protected int getLayoutId() {
        return R.layout.filter_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created only when null and reused when the view is recreated, so the
        // per-tab selections it holds outlive the view.
        if (adapter == null) {
            adapter = new FilterAdapter(requireActivity(), this);
        }
        ListView listView = view.findViewById(R.id.filter_fragment_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> onNodeClicked(adapter.getItem(position)));
        view.findViewById(R.id.filter_fragment_back).setOnClickListener(v -> goUp());
        view.findViewById(R.id.filter_fragment_clear).setOnClickListener(v -> {
            adapter.clearSelection();
            notifySelection();
        });
        applyFilters();
    }

    /**
     * Null becomes an empty list; before the view exists the adapter is null, so the filters are
     * only stored and onViewCreated applies them.
     */
    public void setFilters(List<FeedFilter> filters) {
        this.filters = filters != null ? filters : new ArrayList<FeedFilter>();
        if (adapter != null) {
            applyFilters();
        }
    }

    private void applyFilters() {
        // Each tab's group starts with the filters the server marks selected.
        for (int i = 0; i < this.filters.size(); i++) {
            // Pointing the group id at tab i routes the ids added next into that tab's selection;
            // the loop leaves it on the last tab, which is why showSelectedTab sets it back to
            // selectedIndex.
            adapter.setGroupId(i);
            List<String> selectedIds = new ArrayList<>();
            collectSelected(this.filters.get(i), selectedIds);
            adapter.addSelections(selectedIds);
        }
        showSelectedTab();
    }

    /**
     * An index outside the filter list is stored but shows nothing until the filters cover it.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        showSelectedTab();
    }

    public void refresh() {
        if (adapter != null) {
            adapter.reload(true);
        }
    }

    void onFiltersLoaded() {
        depth = 0;
    }

    /**
     * Each descent into a node's children adds one level; goUp takes levels back.
     */
    void showSubFilters() {
        depth++;
    }

    private void showSelectedTab() {
        if (adapter == null || selectedIndex < 0 || selectedIndex >= filters.size()) {
            return;
        }
        adapter.setGroupId(selectedIndex);
        adapter.setFilters(filters.get(selectedIndex).getFilterGroups());
        // A freshly shown tab starts at its top-level groups, depth 0.
        onFiltersLoaded();
    }

    private void onNodeClicked(FilterNode node) {
        // A null or empty child list makes the node a leaf, and header leaves ignore clicks.
        if (node.getChildren() != null && node.getChildren().size() > 0) {
            showSubFilters();
            adapter.setItems(node.getChildren());
        } else if (!node.isHeader()) {
            adapter.toggleFilter(node);
            notifySelection();
        }
    }

    private void goUp() {
        // Example: two descents give depth 2; back drops to 1 and calls reload(false); back at
        // depth 1 calls reload(true) and leaves depth as it is here; at depth 0 back does nothing.
        if (depth > 1) {
            depth--;
            adapter.reload(false);
        } else if (depth == 1) {
            adapter.reload(true);
        }
    }

    private void notifySelection() {
        if (selectedIndex < 0 || selectedIndex >= filters.size()) {
            return;
        }
        // getSelections() is indexed by tab, the same group id applyFilters used; a null set makes
        // collectMatching add nothing, so an empty list is sent.
        Set<String> ids = adapter.getSelections().get(selectedIndex);
        final List<FeedFilter> selected = new ArrayList<>();
        collectMatching(filters.get(selectedIndex), ids, selected);
        // Copied to a final local so the callback reports the tab that was current at the toggle
        // even if selectedIndex changes before it runs.
        final int position = selectedIndex;
        withMainContent(new MainContentCallback<BaseActivity, BaseMainFragment>() {
            @Override
            public void onMainContentReady(BaseActivity activity, BaseMainFragment mainContent) {
                if (mainContent instanceof FilterSelectionListener) {
                    ((FilterSelectionListener) mainContent).onFilterSelected(position, selected);
                }
            }
        });
    }

    /**
     * Depth-first with a parent before its children, and the tab filter passed in is never checked
     * itself. Example: a tab holding A (selected) with child A1 (selected), then B, gives [A, A1].
     */
    private static void collectSelected(FeedFilter filter, List<String> ids) {
        for (FeedFilter subFilter : filter.getSubFilters()) {
            if (subFilter.isSelected()) {
                ids.add(subFilter.getFilterId());
            }
            collectSelected(subFilter, ids);
        }
    }

    /**
     * Walks in the same order as collectSelected, so the output keeps tree order however the ids
     * were selected; null ids still walk the tree but add nothing.
     */
    private static void collectMatching(FeedFilter filter, Set<String> ids, List<FeedFilter> out) {
        for (FeedFilter subFilter : filter.getSubFilters()) {
            if (ids != null && ids.contains(subFilter.getFilterId())) {
                out.add(subFilter);
            }
            collectMatching(subFilter, ids, out);
        }
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }
}
