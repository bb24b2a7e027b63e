/*
 * Shows one titled horizontal strip of products on the home page, in a compact or detailed cell
 * style fixed when the row is built. showLoadingState sets the title and view-all text and
 * reserves a placeholder of the final height. bind hides the placeholder, attaches a product
 * adapter and wires three callbacks: cell taps, title or view-all taps, and cell visibility for
 * impressions. A cell tap opens either the row's deep link or the product details screen,
 * depending on a flag on the row. The TabSelector decides whether title taps open the deep link.
 * Impressions are logged at most once per commerce product id for the lifetime of the row. An
 * optional flat-rate shipping banner shows a progress bar.
 */
package com.dorrenia.wish.homefeed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.FeedSectionInfo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util.ViewUtils;

import java.util.HashMap;
import java.util.HashSet;

@SuppressLint("ViewConstructor")
public class HomePageProductRow extends RelativeLayout implements ImageLifecycle {

    private ProductRowAdapter adapter;
    private HorizontalListView listView;
    private ThemedTextView titleView;
    private ThemedTextView viewAllView;
    private TabSelector browseManager;
    /**
     * Created once in the constructor and never cleared by bind, so a product seen before a rebind
     * is not logged again by this row instance.
     */
    private HashSet<String> impressionIds;
    private HashMap<String, String> loggingData;
    private ViewGroup flatRateShippingLayout;
    private ThemedTextView flatRateShippingTitle;
    private RoundCornerProgressBar flatRateShippingProgress;
    private View loadingView;
    /**
     * Selects both the list height and the adapter's cell style; it cannot change after
     * construction.
     */
    private boolean detailedMode;

    public HomePageProductRow(Context context, TabSelector browseManager, boolean detailedMode) {
        this(context, null, browseManager, detailedMode);
    }

    public HomePageProductRow(Context context, AttributeSet attrs, TabSelector browseManager, boolean detailedMode) {
        super(context, attrs);
        this.browseManager = browseManager;
        // detailedMode must be assigned before initViews, because initViews reads it to pick the
        // list height.
        this.detailedMode = detailedMode;
        this.impressionIds = new HashSet<>();
        initViews();
    }

    /**
     * Captures the row so a tap acts on the row passed to that bind.
     */
    private OnClickListener createClickListener(FeedSectionInfo.HomePageFeedRow row) {
        return v -> onTitleClicked(row, v);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_page_horizontal_list_view, this);

        listView = view.findViewById(R.id.home_page_row_horizontal_list_view);
        titleView = view.findViewById(R.id.home_page_row_title);
        viewAllView = view.findViewById(R.id.home_page_row_view_all);
        loadingView = view.findViewById(R.id.home_page_row_loading_view);

        if (listView.getLayoutParams() != null) {
            ViewGroup.LayoutParams listViewParams = listView.getLayoutParams();
            // Detailed mode uses home_page_detailed_product_list_view_height; otherwise
            // home_page_product_cell_view_height is applied.
            listViewParams.height = getResources().getDimensionPixelSize((detailedMode ? R.dimen.home_page_detailed_product_list_view_height : R.dimen.home_page_product_cell_view_height));
            listView.setLayoutParams(listViewParams);
        }

        flatRateShippingLayout = view.findViewById(R.id.home_page_row_flat_rate_shipping_layout);
        flatRateShippingTitle = view.findViewById(R.id.home_page_row_flat_rate_shipping_title);
        flatRateShippingProgress = view.findViewById(R.id.home_page_row_flat_rate_shipping_progress);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.eight_padding), 0, 0);
        setLayoutParams(params);

        setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.white));
    }

    /**
     * Always logs, but opens the link only when the row's filter is not already selected in the
     * TabSelector and the deep link is non-empty.
     */
    private void onTitleClicked(FeedSectionInfo.HomePageFeedRow row, View view) {
        EventTracker.EventName.CLICK_MOBILE_HOME_PAGE_ROW_TITLE.logWithMap(loggingData);

        if (!browseManager.isFilterSelected(row.getFilterId()) && !TextUtils.isEmpty(row.getDeepLink())) {
            ViewUtils.openDeepLink(view, row.getDeepLink());
        }
    }

    /**
     * When the row says cells should open its deep link, every product opens the same row link;
     * otherwise the tapped product's details open.
     */
    private void onProductClicked(FeedSectionInfo.HomePageFeedRow row, int position, View view) {
        EventTracker.EventName.CLICK_MOBILE_HOME_PAGE_ROW_CELL.logWithMap(loggingData);

        if (row.shouldCellsOpenDeepLink()) {
            ViewUtils.openDeepLink(view, row.getDeepLink());
        } else {
            openProductDetails(position, view);
        }
    }

    /**
     * The deduplication key is the commerce product id, while the logged id is the product id
     * together with the visible position.
     */
    private void trackImpression(int position, View view) {
        Product product = adapter.getItem(position);
        String cid = product.getCommerceProductId();
        // log each product impression only once per row
        if (!impressionIds.contains(cid)) {
            ProductEventTracker.getInstance().logFeedEvent(product.getProductId(), ProductEventTracker.FeedAction.IMPRESSION, position);
            impressionIds.add(cid);
        }
    }

    /**
     * The image URL is taken from the tapped cell when it is a DetailedProductView or ProductView,
     * and stays null for any other view type.
     */
    private void openProductDetails(int position, View view) {
        Product product = adapter.getItem(position);

        Intent intent = new Intent();
        intent.setClass(getContext(), ProductDetailsActivity.class);

        String imageUrl = null;
        if (view instanceof DetailedProductView) {
            DetailedProductView cellView = (DetailedProductView)view;
            imageUrl = cellView.getImageView().getImageUrl();
        }
        if (view instanceof ProductView) {
            ProductView cellView = (ProductView) view;
            imageUrl = cellView.getImageView().getImageUrl();
        }
        // The click is tagged as coming from the home page horizontal scroll feed, with the cell
        // position and no video.
        ProductDetailsActivity.putFeedTileLoggerData(intent, new FeedTileLoggerData(ProductEventTracker.FeedAction.CLICKED, product.getLoggingFields(),
                position, Product.ProductVideoStatus.NO_VIDEO,
                new FeedData(ProductEventTracker.FeedType.HOME_PAGE_HORIZONTAL_SCROLL_VIEW.toString(), null)));
        ProductDetailsActivity.putProductExtras(intent, product, imageUrl);

        getContext().startActivity(intent);
    }

    @Override
    public void pauseLoading() {
        if (this.adapter != null) {
            this.adapter.clearVisibleImages();
        }
    }

    /**
     * bind never sets the title or view-all text, so those come only from showLoadingState.
     */
    public void bind(FeedSectionInfo.HomePageFeedRow row, ImagePrefetcher imagePrefetcher) {
        loadingView.setVisibility(View.GONE);

        adapter = new ProductRowAdapter(getContext(), row.getProducts(), listView, detailedMode);
        adapter.setImagePrefetcher(imagePrefetcher);
        listView.setAdapter(adapter);
        listView.refresh();

        loggingData = new HashMap<>();
        loggingData.put("row_id", Integer.toString(row.getRowId()));

        listView.setOnItemClickListener((position, view) -> onProductClicked(row, position, view));

        listView.setOnViewVisibleListener((position, view) -> trackImpression(position, view));

        // View-all is hidden and no tap listeners are attached when the deep link is null or blank
        // and the row's tab is not selected; otherwise both title and view-all get listeners.
        if ((row.getDeepLink() == null || row.getDeepLink().trim().equals("")) && !browseManager.isTabSelected(row.getFilterId())) {
            viewAllView.setVisibility(View.GONE);
        } else {
            titleView.setOnClickListener(createClickListener(row));
            viewAllView.setOnClickListener(createClickListener(row));
        }

        if (row.hasFlatRateShippingBanner()) {
            flatRateShippingLayout.setVisibility(View.VISIBLE);
            flatRateShippingTitle.setText(row.getFlatRateShippingTitle());
            // With a maximum of 1.0 the progress is a fraction; for example a value of 0.75 fills
            // three quarters of the bar.
            flatRateShippingProgress.setMax(1.0f);
            flatRateShippingProgress.setProgressColor(getResources().getColor(R.color.green));
            flatRateShippingProgress.setProgress((float)row.getFlatRateShippingProgress());

            // Logged on every bind that shows the banner, so rebinding the same row logs it again.
            EventTracker.EventName.IMPRESSION_FLAT_RATE_SHIPPING_HOMEPAGE_PROGRESS_BANNER.log();
        } else {
            flatRateShippingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides view-all when its text is null or empty; otherwise it shows the row's text.
     */
    public void showLoadingState(FeedSectionInfo.HomePageFeedRow row) {
        titleView.setText(row.getTitle());

        if (row.getViewAllText() != null && !row.getViewAllText().isEmpty()) {
            viewAllView.setText(row.getViewAllText());
        } else {
            viewAllView.setVisibility(View.GONE);
        }

        LayoutParams loadingLayoutParams = (LayoutParams) loadingView.getLayoutParams();
        // Placeholder height is title height plus double_screen_padding plus four_padding plus the
        // list height for the mode; for example 40 + 32 + 4 + 250 px gives 326 px.
        loadingLayoutParams.height = HomeFeedView.getRowTitleHeight() +
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.double_screen_padding) +
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.four_padding);
        if (detailedMode) {
            loadingLayoutParams.height  += WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_detailed_product_list_view_height);
        } else {
            // The compact branch adds home_page_product_list_view_height, a different dimension
            // from the one initViews applies to the list.
            loadingLayoutParams.height  += WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_product_list_view_height);
        }
        loadingView.setLayoutParams(loadingLayoutParams);

        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void resumeLoading() {
        if (this.adapter != null) {
            this.adapter.restoreVisibleImages();
        }
    }
}
