package com.dorrenia.wish.activity.rewards.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.rewards.RewardsActivity;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.RewardsHistoryItem;
import com.dorrenia.wish.model.PointRewards;

import java.util.ArrayList;

/**
 * The rewards dashboard: the points header with three tabs over one list, the coupons that can be
 * redeemed (0), the used ones (1) and the points history (2), which pages as it is scrolled.
 */
public class RewardsDashboardFragment extends BaseMainFragment<RewardsActivity>
        implements ContinueShoppingAdapter, RewardsHistoryHost {
    private ListView listView;
    private RewardsDashboardView dashboardView;
    private RewardItemsRedesign availableAdapter;
    private RewardItemsRedesign usedAdapter;
    private PointsHistoryAdapter historyAdapter;
    private final ArrayList<BaseAdapter> tabAdapters = new ArrayList<>();
    private final ArrayList<RewardsHistoryItem> history = new ArrayList<>();
    private int selectedTab;
    private int historyOffset;
    private boolean historyEnd;
    private boolean historyLoading;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        listView = new ListView(layoutInflater.getContext());
        dashboardView = new RewardsDashboardView(layoutInflater.getContext());
        listView.addHeaderView(dashboardView, null, false);

        availableAdapter = new RewardItemsRedesign(this, getString(R.string.available));
        availableAdapter.setListener(reward -> runWhenReady(activity ->
                activity.showDialog(RedeemRewardDialogFragment.newInstance(reward))));
        usedAdapter = new RewardItemsRedesign(this, getString(R.string.used));
        historyAdapter = new PointsHistoryAdapter(this, getString(R.string.history));
        tabAdapters.add(availableAdapter);
        tabAdapters.add(usedAdapter);
        tabAdapters.add(historyAdapter);

        listView.setAdapter(availableAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (selectedTab == 2 && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 5) {
                    loadMoreHistory();
                }
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        runWhenReady(BaseActivity::showLoadingSpinner);
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, RewardsFragment>)
                (activity, presenter) -> presenter.loadRewards());
        loadMoreHistory();
    }

    private void loadMoreHistory() {
        if (historyLoading || historyEnd) {
            return;
        }
        historyLoading = true;
        final int offset = historyOffset;
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, RewardsFragment>)
                (activity, presenter) -> presenter.loadPointsHistory(offset));
    }

    public void onRewardsLoaded(PointRewards pointRewards) {
        runWhenReady(BaseActivity::hideLoadingSpinner);
        availableAdapter.setItems(pointRewards.getAvailableRewards());
        usedAdapter.setItems(pointRewards.getUsedRewards());
        dashboardView.setup(this, tabAdapters, pointRewards.getPointsInfo(), this::selectTab);
        selectTab(selectedTab);
    }

    public void onPointsHistoryLoaded(ArrayList<RewardsHistoryItem> items, boolean rewardsEnd, int nextOffset) {
        historyLoading = false;
        historyEnd = rewardsEnd;
        historyOffset = nextOffset;
        history.addAll(items);
        historyAdapter.setItems(history);
        historyAdapter.notifyDataSetChanged();
        if (selectedTab == 2) {
            dashboardView.updateEmptyState(history.isEmpty(), 2);
        }
    }

    /**
     * A page that failed is asked for again by the next scroll or redemption.
     */
    public void onPointsHistoryFailed() {
        historyLoading = false;
    }

    /**
     * A redeemed coupon moves from available to used, and the history gains its entry.
     */
    public void onRewardRedeemed() {
        history.clear();
        historyOffset = 0;
        historyEnd = false;
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, RewardsFragment>)
                (activity, presenter) -> presenter.loadRewards());
        loadMoreHistory();
    }

    private void selectTab(int index) {
        selectedTab = index;
        BaseAdapter adapter = tabAdapters.get(index);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dashboardView.updateEmptyState(adapter.getCount() == 0, index);
    }

    @Override
    public int getTabAreaSize() {
        return 0;
    }

    @Override
    public void switchToTab(int index, boolean animate) {
        dashboardView.selectTab(index);
        selectTab(index);
    }

    @Override
    public void openRewardTab(int index) {
        switchToTab(index, true);
    }

    @Override
    protected void onActivate() {
    }

    @Override
    public void pauseLoading() {
    }

    @Override
    public void resumeLoading() {
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }
}
