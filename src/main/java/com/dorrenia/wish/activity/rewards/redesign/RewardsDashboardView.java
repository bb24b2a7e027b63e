/*
 * Header for the rewards dashboard that inflates the points summary, a three-tab strip and an
 * empty-state panel into itself. setup wires the tabs to the given adapters and fills in the
 * points. It also makes the learn-more button switch the host to its tab 2. updateEmptyState shows
 * or hides the empty panel and picks its message and button for tab index 0, 1 or 2.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.data.model.RewardsPointsInfo;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.listview.ListViewTabStrip;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.TabStripView;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class RewardsDashboardView extends LinearLayout {
    private RewardsDashboardHeaderPointsView pointsView;
    private ListViewTabStrip tabStrip;

    private LinearLayout emptyContainer;
    private ThemedTextView messageView;
    private ThemedButton learnMoreButton;

    public RewardsDashboardView(final Context context) {
        this(context, null);
    }

    public RewardsDashboardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the views are inflated for inflation from XML as well as from
     * code.
     */
    public RewardsDashboardView(final Context context,
                                final AttributeSet attrs,
                                final int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search the new children.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.rewards_dashboard_header_view, this);
        pointsView = view.findViewById(R.id.rewards_dashboard_header_points_view);
        pointsView.setVisibility(VISIBLE);
        tabStrip = view.findViewById(R.id.reward_dashboard_header_view_tab_strip);

        // Three text tabs, matching the three indices that updateEmptyState handles.
        TabStripView.TabType[] tabTypes = new TabStripView.TabType[3];
        Arrays.fill(tabTypes, TabStripView.TabType.TEXT_TAB);
        tabStrip.setTabTypes(tabTypes);
        tabStrip.setShouldExpand(true);
        tabStrip.setTabPaddingLeftRight(1);

        emptyContainer = view.findViewById(R.id.reward_dashboard_no_items_container);
        messageView = view.findViewById(R.id.reward_dashboard_no_items_message);
        learnMoreButton = view.findViewById(R.id.reward_dashboard_no_items_button);

        setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void setEmptyMessage(final int titleResId, final int descResId) {
        final String title = getResources().getString(titleResId);
        final String desc = getResources().getString(descResId);
        // If spanFirstOccurrence returns null, the previous message stays on screen.
        SpannableString content = SpanUtils.spanFirstOccurrence(title + "\n" + desc, title);
        if (content == null) {
            return;
        }
        // Only the title part, before the newline, is colored; a ten-character title is colored
        // over characters 0 to 10.
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray2)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(content);
    }

    public void updateEmptyState(final boolean empty, final int index) {
        if (!empty) {
            emptyContainer.setVisibility(GONE);
            return;
        }

        // An index outside 0 to 2 shows the panel but keeps whatever message and button state were
        // set before.
        emptyContainer.setVisibility(VISIBLE);
        if (index == 0) {
            setEmptyMessage(R.string.you_have_no_available_coupons, R.string.you_have_no_available_coupons_desc);
            learnMoreButton.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            setEmptyMessage(R.string.you_have_no_used_coupons, R.string.you_have_no_used_coupons_desc);
            learnMoreButton.setVisibility(View.GONE);
        } else if (index == 2) {
            setEmptyMessage(R.string.rewards_history_empty_history_message,
                    R.string.rewards_history_starting_earning_message);
            learnMoreButton.setVisibility(View.GONE);
        }
    }

    public void setup(final ContinueShoppingAdapter host,
                      final ArrayList<? extends BaseAdapter> adapters,
                      final RewardsPointsInfo pointsData,
                      final ListViewTabStrip.OnTabSelectedListener tabSelectedListener) {
        // The top padding equals the host's tab area size, so the header starts below that area.
        setPadding(0, host.getTabAreaSize(), 0, 0);

        tabStrip.setTabs(adapters, tabSelectedListener);
        pointsView.setup(pointsData);
        learnMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_REWARDS_DASHBOARD_TAB_LEARN_MORE);
                // Learn more always switches the host to tab 2, whichever tab is showing.
                host.switchToTab(2, true);
            }
        });
    }

    public void selectTab(final int index) {
        // The check avoids a crash if the tab strip was not found in the layout.
        if (tabStrip != null) {
            tabStrip.selectTab(index);
        }
    }

    public ListViewTabStrip getTabStrip() {
        return tabStrip;
    }
}
