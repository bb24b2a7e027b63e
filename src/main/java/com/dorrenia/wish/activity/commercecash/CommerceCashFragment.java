/*
 * Shows a store-cash balance tab and a paged history list, switching between them by hiding one
 * view and showing the other. Once the activity is ready, onActivate creates the adapter, selects
 * the starting tab and requests the first page. Later pages load whenever the list scrolls to its
 * last row. loadNextPage asks the presenter for events; the presenter answers through
 * onEventsLoaded or onEventsFailed. Those callbacks update the offset, loading and end-of-list
 * flags that gate the next request. A terms row, added as the list's footer, opens the terms
 * screen.
 */
package com.dorrenia.wish.activity.commercecash;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.CommerceCashEventList;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * The store-cash screen: its balance tab, and its history tab with the cash events, a page at a
 * time as the list scrolls. It opens on the activity's default tab, the balance when none.
 */
public class CommerceCashFragment extends BaseMainFragment<CommerceCashActivity> {
    /**
     * Page size sent with each request; a page shorter than this is taken as the last one.
     */
    static final int PAGE_SIZE = 30;

    /**
     * Tab values match TabLayout positions, so the layout's tabs must stay in this order: balance
     * first, history second.
     */
    public enum TabType {
        BALANCE(0),
        HISTORY(1);

        public final int value;

        TabType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for a position with no matching tab; showTab then hides both the balance
         * text and the list.
         */
        public static TabType fromValue(int value) {
            for (TabType tab : values()) {
                if (tab.value == value) {
                    return tab;
                }
            }
            return null;
        }
    }

    private TabLayout tabs;
    private ThemedTextView balanceText;
    private ListView listView;
    private CommerceCashEventAdapter adapter;
    /**
     * Offset of the next page, grown by the number of events each response brings; 0 before the
     * first load.
     */
    private int nextOffset;
    /**
     * Set while a request is out, so the many onScroll calls during one scroll start only one
     * request.
     */
    private boolean loading;
    /**
     * Once set, paging stops for the life of the fragment; it is set both by a short page and by a
     * failure.
     */
    private boolean noMoreEvents;

    @Override
    protected int getLayoutId() {
        return R.layout.commerce_cash_fragment;
    }

    @Override
    protected void initializeLayout() {
        tabs = findMainView(R.id.commerce_cash_fragment_tabs);
        balanceText = findMainView(R.id.commerce_cash_fragment_balance);
        listView = findMainView(R.id.commerce_cash_fragment_listview);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(TabType.fromValue(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The store cash's terms, at the end of its history
        ThemedTextView termsRow = new ThemedTextView(getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        termsRow.setPadding(padding, padding, padding, padding);
        termsRow.setText(R.string.terms_and_conditions);
        termsRow.setOnClickListener(view -> startActivity(new Intent(getContext(), CommerceCashTermsActivity.class)));
        // The footer counts in the list's totalItemCount, so the scroll check below sees at least
        // one row even before any events arrive.
        listView.addFooterView(termsRow);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last visible row reaches the end. For example, rows 20 to 31
                // visible out of 32 gives 20 + 12 >= 32, so the next page is requested.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    @Override
    protected void onActivate() {
        runWhenReady(new BaseWishFragment.WishCallback<CommerceCashActivity>() {
            @Override
            public void onReady(CommerceCashActivity activity) {
                adapter = new CommerceCashEventAdapter(activity);
                listView.setAdapter(adapter);
                // Falls back to the balance tab when the activity names no default.
                TabType tab = activity.getDefaultTab() != null ? activity.getDefaultTab() : TabType.BALANCE;
                tabs.getTabAt(tab.getValue()).select();
                // Called directly as well because selecting tab 0 when it is already selected
                // reaches onTabReselected, which does nothing, not onTabSelected.
                showTab(tab);
                // Loads the first page even on the balance tab, since the balance text comes from
                // the same events response.
                loadNextPage();
            }
        });
    }

    private void showTab(TabType tab) {
        balanceText.setVisibility(tab == TabType.BALANCE ? View.VISIBLE : View.GONE);
        listView.setVisibility(tab == TabType.HISTORY ? View.VISIBLE : View.GONE);
    }

    private void loadNextPage() {
        // The adapter check keeps scroll events that arrive before onActivate from sending a
        // request there is no adapter to receive.
        if (loading || noMoreEvents || adapter == null) {
            return;
        }
        loading = true;
        withMainFragment(new BaseWishFragment.MainFragmentCallback<CommerceCashActivity, CommerceCashPresenter>() {
            @Override
            public void onMainFragmentReady(CommerceCashActivity activity, CommerceCashPresenter presenter) {
                presenter.loadEvents(nextOffset, PAGE_SIZE);
            }
        });
    }

    public void onEventsLoaded(CommerceCashEventList events) {
        loading = false;
        // A null list, or a list with no events, counts as 0 events, which ends paging.
        int count = events != null && events.getEvents() != null ? events.getEvents().size() : 0;
        nextOffset += count;
        // For example, 30 events move the offset to 30 and keep paging on; 12 more move it to 42
        // and mark the end.
        noMoreEvents = count < PAGE_SIZE;
        if (events != null) {
            balanceText.setText(events.getBalanceText());
        }
        adapter.addEvents(events);
    }

    public void onEventsFailed() {
        loading = false;
        // A failed page is not retried by scrolling; no later request is sent for this fragment.
        noMoreEvents = true;
    }

    @Override
    public void restoreImages() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void releaseImages() {
    }
}
