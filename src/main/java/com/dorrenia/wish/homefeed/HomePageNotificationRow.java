/*
 * Shows a titled horizontal strip of notification items on the home page, built from the shared
 * horizontal row layout. A caller can first use showLoadingState to reserve a placeholder about as
 * tall as the finished row, then call bind to hide it and attach an adapter built from the
 * section's notification items. Tapping a cell logs the tap, opens that item's deep link, reports
 * the notification as viewed and refreshes the shared CartState badge. Tapping the title or the
 * view-all link opens the section's notification deep link instead. The items list and logging map
 * are set only in bind, so the click paths depend on bind having run.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.NotificationViewedApi;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.FeedSectionInfo;
import com.dorrenia.wish.persistence.CartState;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HomePageNotificationRow extends RelativeLayout implements ImageLifecycle {
    private NotificationRowAdapter adapter;
    private HorizontalListView listView;
    private ThemedTextView titleView;
    private View loadingView;
    private View viewAllView;
    /**
     * Items from the most recent bind; onItemClicked indexes this list by adapter position, so it
     * must be the same list the adapter was built from.
     */
    private ArrayList<FeedSectionInfo.NotificationItem> items;
    /**
     * Holds only the row_id entry and is attached to every title and cell click event; bind
     * replaces it each time.
     */
    private HashMap<String, String> loggingData;

    public HomePageNotificationRow(Context context) {
        this(context, null);
    }

    public HomePageNotificationRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initViews runs exactly once per instance whichever
     * constructor is used.
     */
    public HomePageNotificationRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Navigation happens before the viewed report, and the report is sent with null for its last
     * two arguments, so nothing here waits on or reacts to its outcome before the badge refresh
     * below.
     */
    private void handleCellClick(FeedSectionInfo.HomePageSectionItem item) {
        EventTracker.EventName.CLICK_MOBILE_HOME_PAGE_ROW_CELL.logWithMap(loggingData);

        ViewUtils.openDeepLink(this, item.getDeepLink());

        new NotificationViewedApi().markNotificationViewed(item.getNotificationId(), item.getGroupId(), null, null);

        // refresh the shared notification state after marking the item as viewed
        CartState.getInstance().updateBadgeCount();
        CartState.getInstance().notifyListeners();
    }

    /**
     * Returns a new listener on each call; both the title and view-all get one, and both route to
     * onTitleClicked.
     */
    private OnClickListener createClickListener() {
        return v -> onTitleClicked(v);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to the row, so the
     * lookups below search this row's own hierarchy.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_page_horizontal_list_view, this);

        listView = view.findViewById(R.id.home_page_row_horizontal_list_view);

        // The list height is overridden only when the inflated list already carries layout params;
        // otherwise it keeps whatever size the layout gives it.
        if (listView.getLayoutParams() != null) {
            ViewGroup.LayoutParams listViewParams = listView.getLayoutParams();
            listViewParams.height = getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_height);
            listView.setLayoutParams(listViewParams);
        }

        titleView = view.findViewById(R.id.home_page_row_title);
        titleView.setOnClickListener(createClickListener());

        loadingView = view.findViewById(R.id.home_page_row_loading_view);

        viewAllView = view.findViewById(R.id.home_page_row_view_all);
        viewAllView.setOnClickListener(createClickListener());

        // Full width, content height, with an eight_padding top margin separating this row from
        // the one above.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.white));
        params.setMargins(0, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding), 0, 0);
        setLayoutParams(params);
    }

    /**
     * The target link is read from the FeedSectionInfo singleton, not from the object passed to
     * bind.
     */
    private void onTitleClicked(View view) {
        ViewUtils.openDeepLink(this, FeedSectionInfo.getInstance().getNotificationDeepLink());
        EventTracker.EventName.CLICK_MOBILE_HOME_PAGE_ROW_TITLE.logWithMap(loggingData);
    }

    private void onItemClicked(int position, View view) {
        handleCellClick(items.get(position));
    }

    /**
     * Does nothing until bind has created an adapter.
     */
    @Override
    public void pauseLoading() {
        if (this.adapter != null) {
            this.adapter.clearVisibleImages();
        }
    }

    /**
     * Leaves viewAllView untouched; bind decides its visibility separately.
     */
    public void hideAll() {
        loadingView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    /**
     * Order matters: the previous content is hidden first, then a new adapter replaces any earlier
     * one before the list and title are shown again. The loading view stays hidden, as set by
     * hideAll.
     */
    public void bind(FeedSectionInfo homepageFeedInfo, ImagePrefetcher imagePrefetcher) {
        hideAll();
        items = homepageFeedInfo.getNotificationItems();
        titleView.setText(homepageFeedInfo.getNotificationTitle());

        adapter = new NotificationRowAdapter(getContext(), items, listView);
        adapter.setImagePrefetcher(imagePrefetcher);
        listView.bindAdapter(adapter, false);
        listView.setOnItemClickListener((position, view) -> onItemClicked(position, view));

        listView.refresh();

        loggingData = new HashMap<>();
        loggingData.put("row_id", Integer.toString(homepageFeedInfo.getNotificationRowId()));

        // A link of only spaces trims to an empty string and hides view-all just as a null link
        // does.
        if (homepageFeedInfo.getNotificationDeepLink() == null || homepageFeedInfo.getNotificationDeepLink().trim().equals("")) {
            viewAllView.setVisibility(View.GONE);
        }

        titleView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes the placeholder as list height plus title height plus double_screen_padding plus
     * four_padding; for example 200 + 40 + 32 + 4 px gives 276 px. It sets the title text but not
     * the title's visibility.
     */
    public void showLoadingState(FeedSectionInfo homepageFeedInfo) {
        titleView.setText(homepageFeedInfo.getNotificationTitle());

        LayoutParams loadingLayoutParams = (LayoutParams) loadingView.getLayoutParams();
        loadingLayoutParams.height =  WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_notification_list_view_height) +
                HomeFeedView.getRowTitleHeight() +
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.double_screen_padding) +
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.four_padding);
        loadingView.setLayoutParams(loadingLayoutParams);

        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart to pauseLoading; it is likewise a no-op before the first bind.
     */
    @Override
    public void resumeLoading() {
        if (this.adapter != null) {
            this.adapter.restoreVisibleImages();
        }
    }
}
