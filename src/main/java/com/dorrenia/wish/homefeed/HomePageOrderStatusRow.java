/*
 * Shows a titled horizontal strip of order status items on the home page, built from the shared
 * horizontal row layout. showLoadingState reserves a placeholder as tall as the list plus the
 * title and stores the section's deep link. bind then hides the placeholder, attaches an adapter
 * over the order status items and wires cell taps. Title and view-all taps log an event and open
 * the stored link held in trackingTitle. Cell taps log and open the tapped item's own link. Image
 * loading pauses and resumes through the adapter once one exists.
 */
package com.dorrenia.wish.homefeed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.FeedSectionInfo;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("ViewConstructor")
public class HomePageOrderStatusRow extends RelativeLayout implements ImageLifecycle {
    private OrderStatusRowAdapter adapter;
    private HorizontalListView listView;
    private ThemedTextView titleView;
    private View loadingView;
    /**
     * Items from the most recent bind, indexed by position when a cell is tapped.
     */
    private ArrayList<FeedSectionInfo.OrderStatusItem> items;
    /**
     * Despite its name this holds the section's deep link; it is set by both showLoadingState and
     * bind, so title taps already have a target during loading.
     */
    private String trackingTitle;
    private HashMap<String, String> loggingData;

    public HomePageOrderStatusRow(Context context) {
        this(context, null);
    }

    public HomePageOrderStatusRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here so initViews always runs once.
     */
    public HomePageOrderStatusRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private OnClickListener createClickListener() {
        return v -> onTitleClicked(v);
    }

    /**
     * Unlike the notification row, view-all keeps only a local reference and is never hidden, so
     * it always opens trackingTitle.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_page_horizontal_list_view, this);

        listView = view.findViewById(R.id.home_page_row_horizontal_list_view);

        // Applies the order status list height only when the inflated list already has layout
        // params.
        if (listView.getLayoutParams() != null) {
            ViewGroup.LayoutParams listViewParams = listView.getLayoutParams();
            listViewParams.height = getResources().getDimensionPixelSize(R.dimen.home_page_order_status_list_view_height);
            listView.setLayoutParams(listViewParams);
        }

        titleView = view.findViewById(R.id.home_page_row_title);
        titleView.setOnClickListener(createClickListener());

        View viewAllView = view.findViewById(R.id.home_page_row_view_all);
        viewAllView.setOnClickListener(createClickListener());

        loadingView = view.findViewById(R.id.home_page_row_loading_view);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.white));
        // A four_padding top margin separates this row from the one above it.
        params.setMargins(0, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.four_padding), 0, 0);
        setLayoutParams(params);
    }

    /**
     * Logs before navigating; loggingData is only set by bind.
     */
    private void onTitleClicked(View view) {
        EventTracker.EventName.CLICK_MOBILE_HOME_PAGE_ROW_TITLE.logWithMap(loggingData);
        ViewUtils.openDeepLink(this, trackingTitle);
    }

    /**
     * The position comes from the list's click callback and is used directly as an index into
     * items.
     */
    private void onItemClicked(int position, View view) {
        EventTracker.EventName.CLICK_MOBILE_HOME_PAGE_ROW_CELL.logWithMap(loggingData);
        ViewUtils.openDeepLink(this, items.get(position).getDeepLink());
    }

    public void hideAll() {
        loadingView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }
    @Override
    public void pauseLoading() {
        if (this.adapter != null) {
            this.adapter.clearVisibleImages();
        }
    }

    /**
     * The item click listener is attached last, after the new adapter is bound and the list made
     * visible. The loading view remains hidden as hideAll left it.
     */
    public void bind(FeedSectionInfo homepageFeedInfo, ImagePrefetcher imagePrefetcher) {
        hideAll();
        items = homepageFeedInfo.getOrderStatusItems();
        titleView.setText(homepageFeedInfo.getOrderStatusTitle());

        adapter = new OrderStatusRowAdapter(getContext(), items, listView);
        adapter.setImagePrefetcher(imagePrefetcher);
        listView.bindAdapter(adapter, false);
        listView.refresh();

        trackingTitle = homepageFeedInfo.getOrderStatusDeepLink();

        loggingData = new HashMap<>();
        loggingData.put("row_id", Integer.toString(homepageFeedInfo.getOrderStatusRowId()));

        titleView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener((position, view) -> onItemClicked(position, view));
    }

    public void showLoadingState(FeedSectionInfo homepageFeedInfo) {
        titleView.setText(homepageFeedInfo.getOrderStatusTitle());

        LayoutParams loadingLayoutParams = (LayoutParams) loadingView.getLayoutParams();
        // Placeholder height is the list height plus the title height, for example 180 + 40 px
        // gives 220 px; no extra padding is added here.
        loadingLayoutParams.height = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_order_status_list_view_height)
                + HomeFeedView.getRowTitleHeight();
        loadingView.setLayoutParams(loadingLayoutParams);

        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);

        trackingTitle = homepageFeedInfo.getOrderStatusDeepLink();
    }

    @Override
    public void resumeLoading() {
        if (this.adapter != null) {
            this.adapter.restoreVisibleImages();
        }
    }
}
