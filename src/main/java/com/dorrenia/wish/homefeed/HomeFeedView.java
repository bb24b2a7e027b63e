/*
 * Builds a vertical stack of home-feed rows from the shared FeedSectionInfo data, pairing each
 * requested row type with a row id by position. setup stores the tab selector and calls buildRows,
 * which adds a placeholder row per usable pair in a loading state and starts a fetch for it. Each
 * fetch result goes to onRowLoaded, which binds the row through bindRowContent or hides it through
 * onRowFailed. Counts of added, failed and bound rows decide in updateVisibility whether the view
 * and its title show. refresh and load pause or resume the collected prefetchers and release or
 * restore row images.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseViewModel2;
import com.dorrenia.wish.activity.browse.TabSelector;
import com.dorrenia.wish.activity.productdetails.featureviews.PriceChopView;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.model.FeedSectionInfo;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util.LiveDataKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeFeedView extends BaseFeedTileView {
    /**
     * Taken from FeedSectionInfo.getInstance() at construction; buildRows reads the requested
     * types and ids from it and bindRowContent reads the fetched content.
     */
    private FeedSectionInfo homePageData;
    /**
     * Index of the last added row while buildRows runs, stepping back whenever a pair is skipped;
     * after buildRows it holds the number of rows added, for example 0 when none was added.
     */
    private int rowIndex;
    /**
     * Counts fetches that reported failure through onRowFailed; rows hidden inside bindRowContent
     * for lacking content are not counted here.
     */
    private int emptyRowCount;
    /**
     * Counts rows bound in bindRowContent; a single one is enough for updateVisibility to show the
     * title.
     */
    private int loadedRowCount;
    private final Context context;
    private ThemedTextView productFeedTitleView;
    private BrowseViewModel2 viewModel;
    private TabSelector tabSelector;
    /**
     * One prefetcher per bound list row, created in bindRowContent; null until buildRows runs,
     * which is why refresh and load check it.
     */
    private ArrayList<ImagePrefetcher> rowPrefetchers;
    /**
     * Holds the row views followed by the title view; created in buildRows, so it is null before
     * setup.
     */
    private LinearLayout rowContainer;

    public HomeFeedView(Context context) {
        this(context, null);
    }

    public HomeFeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.homePageData = FeedSectionInfo.getInstance();
        this.loadedRowCount = 0;
    }

    /**
     * Reads the row title height in pixels from application resources, so no instance is needed.
     */
    public static int getRowTitleHeight() {
        return WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.home_page_row_title_height);
    }

    /**
     * Created lazily and cached; the cast requires the view's context to be a BaseActivity,
     * otherwise a ClassCastException is thrown on first use.
     */
    private BrowseViewModel2 getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = ViewModelProviders.of((BaseActivity)
                    getContext()).get(BrowseViewModel2.class);
        }
        return this.viewModel;
    }

    /**
     * A position with no child is ignored, but visibility is still recomputed so the counters take
     * effect.
     */
    private void hideRow(int pos) {
        if (this.rowContainer.getChildAt(pos) != null) {
            this.rowContainer.getChildAt(pos).setVisibility(View.GONE);
        }
        updateVisibility();
    }

    /**
     * Resets both the title and the whole view to GONE; updateVisibility always starts from this
     * state and then turns them back on.
     */
    private void hideRows() {
        this.productFeedTitleView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Example: three rows added, so rowIndex is 3. While all are loading, loadedRowCount and
     * emptyRowCount are 0, so the view shows without its title; once one row binds, the title
     * shows too; if all three fetches fail, emptyRowCount reaches 3, equals rowIndex, and the view
     * stays GONE.
     */
    private void updateVisibility() {
        hideRows();
        if (this.loadedRowCount >= 1) {
            setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            this.productFeedTitleView.setVisibility(View.VISIBLE);
        } else if (emptyRowCount != rowIndex) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observes the view model's fetch flag for this row only while the view is attached, and hands
     * each delivered value to onRowLoaded with the same type, id and position.
     */
    private void fetchRowInfo(int rowTypeInt, final long rowId, final int rowPos) {
        LiveDataKt.observeWhileAttached(getViewModel().fetchFlag(rowTypeInt, rowId, rowPos),this,
                loaded -> onRowLoaded(rowTypeInt, rowId, rowPos, loaded));
    }

    /**
     * A true flag goes to onRowReady and false to onRowFailed; rowId is narrowed to int here and
     * widened back to long in bindRowContent.
     */
    private kotlin.Unit onRowLoaded(int rowTypeInt, long rowId, int rowPos, Boolean result) {
        if (result) {
            onRowReady(rowTypeInt, (int) rowId, rowPos);
        } else {
            onRowFailed(rowPos);
        }
        return null;
    }

    private void buildRows() {
        // The container matches the parent's width and wraps its height.
        this.rowContainer = new LinearLayout(getContext());
        this.rowContainer.setOrientation(LinearLayout.VERTICAL);
        this.rowContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        this.rowPrefetchers = new ArrayList<>();
        addView(this.rowContainer);
        this.productFeedTitleView = new ThemedTextView(this.context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        this.productFeedTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size_subtitle));
        this.productFeedTitleView.setTextColor(WishApplication.getInstance().getResources().getColor(R.color.text_primary));
        this.productFeedTitleView.setTypeface(1);
        params.gravity = 8388627;
        this.productFeedTitleView.setLayoutParams(params);
        this.productFeedTitleView.setPadding(WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.twelve_padding),
                WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixteen_padding), 0, 0);
        // The title is the container's first child at this point; rows inserted at index rowIndex
        // go before it, so once rows exist it sits last.
        this.rowContainer.addView(this.productFeedTitleView);
        setProductFeedTitle(getContext().getString(R.string.latest));
        // rowIndex and idIndex start at -1 and are incremented before use, so the first pair gets
        // index 0.
        this.rowIndex = -1;
        int idIndex = -1;
        FeedSectionInfo info = FeedSectionInfo.getInstance();
        List<FeedSectionInfo.RowType> requests = homePageData.getRowTypes();
        List<Long> response = homePageData.getRowIds();
        // A mismatch is reported. If there are fewer ids than types, the extra types are
        // skipped below.
        if (requests.size() != response.size()) {
            StringBuilder sb = new StringBuilder("Requested more homepage rows than given: requested ");
            for (FeedSectionInfo.RowType req : requests) {
                sb.append(req.toString());
                sb.append(",");
            }
            sb.append(". have: ");
            for (Long rr : response) {
                sb.append(rr.toString());
                sb.append(",");
            }
            CrashReporter.instance.reportException(new Exception(sb.toString()));
        }
        // Types and ids are paired by position. Example: types PRODUCT, NOTIFICATION, PRICE_CHOP
        // with ids 5 and 7 build a product row for id 5 and a notification row for id 7, and the
        // loop stops at PRICE_CHOP because no third id exists.
        for (FeedSectionInfo.RowType rowType : requests) {
            idIndex++;
            if (idIndex >= response.size()) {
                break;
            }
            rowIndex++;
            long id = response.get(idIndex);
            switch (rowType) {
                case PRODUCT:
                case DETAILED_PRODUCT:
                    // The last argument selects the detailed layout only for DETAILED_PRODUCT.
                    HomePageProductRow rowView = new HomePageProductRow(getContext(), this.tabSelector, rowType == FeedSectionInfo.RowType.DETAILED_PRODUCT);
                    try {
                        rowView.showLoadingState(homePageData.getRowInfo(id));
                    } catch (Exception e) {
                        CrashReporter.instance.reportException(new Exception("no home page info for rowId " + id));
                        // Skips the row without adding a view, so rowIndex steps back to keep
                        // later rows at indexes that match their fetch positions.
                        rowIndex--;
                        continue;
                    }
                    // Inserting at rowIndex keeps rows in request order at indexes 0, 1, 2 and so
                    // on, the same positions passed to fetchRowInfo and later looked up by
                    // bindRowContent through getChildAt.
                    rowContainer.addView(rowView, rowIndex);
                    int idPos = id < 3 ? -1 :
                            id == 3 ? 0 : 1;
                    fetchRowInfo(rowType.getValue(), id, rowIndex);
                    break;
                case NOTIFICATION:
                    // Notification, status, loan and price chop rows are prepared from the
                    // instance fetched at the start of buildRows, not from homePageData.
                    HomePageNotificationRow notificationRowView = new HomePageNotificationRow(getContext());
                    notificationRowView.showLoadingState(info);
                    rowContainer.addView(notificationRowView, rowIndex);
                    fetchRowInfo(rowType.getValue(), id, rowIndex);
                    break;
                case STATUS_UPDATE:
                    HomePageOrderStatusRow updateRowView = new HomePageOrderStatusRow(getContext());
                    updateRowView.showLoadingState(info);
                    rowContainer.addView(updateRowView, rowIndex);
                    fetchRowInfo(rowType.getValue(), id, rowIndex);
                    break;
                case COMMERCE_LOAN:
                    CommerceLoanRowView commerceLoanRow = new CommerceLoanRowView(
                            getContext());
                    commerceLoanRow.setup(info);
                    rowContainer.addView(commerceLoanRow, rowIndex);
                    fetchRowInfo(rowType.getValue(), id, rowIndex);
                    break;
                case PRICE_CHOP:
                    // Without price chop data, no view is added and no fetch is made, so the
                    // index steps back.
                    if (info.getPriceChopInfo() != null) {
                        PriceChopView priceChopRow = new PriceChopView(
                                getContext());
                        priceChopRow.setup(info.getPriceChopInfo(), true);
                        rowContainer.addView(priceChopRow, rowIndex);
                        fetchRowInfo(rowType.getValue(), id, rowIndex);
                    } else {
                        rowIndex--;
                    }
                    break;
            }
        }
        // Brings rowIndex up to the number of added rows, which updateVisibility compares with
        // emptyRowCount.
        rowIndex++;
        updateVisibility();
    }

    @Override
    public void refresh() {
        if (this.rowPrefetchers != null) {
            Iterator it = this.rowPrefetchers.iterator();
            while (it.hasNext()) {
                ((ImagePrefetcher) it.next()).pause();
            }
        }
        // The null checks let this run before setup has built the container.
        if (this.rowContainer != null && this.rowContainer.getChildCount() > 0) {
            for (int i = 0; i < this.rowContainer.getChildCount(); i++) {
                if (this.rowContainer.getChildAt(i) instanceof ImageLifecycle) {
                    ((ImageLifecycle) this.rowContainer.getChildAt(i)).releaseImages();
                }
            }
        }
    }

    public void onRowFailed(int position) {
        // The failure is counted before hiding, so the updateVisibility call inside hideRow
        // already sees the new count.
        this.emptyRowCount++;
        hideRow(position);
    }

    public void onRowReady(int rowTypeInt, int id, int position) {
        bindRowContent(rowTypeInt, id, position);
    }

    @Override
    public void load() {
        if (this.rowPrefetchers != null) {
            Iterator it = this.rowPrefetchers.iterator();
            while (it.hasNext()) {
                ((ImagePrefetcher) it.next()).resume();
            }
        }
        if (this.rowContainer != null && this.rowContainer.getChildCount() > 0) {
            for (int i = 0; i < this.rowContainer.getChildCount(); i++) {
                if (this.rowContainer.getChildAt(i) instanceof ImageLifecycle) {
                    ((ImageLifecycle) this.rowContainer.getChildAt(i)).restoreImages();
                }
            }
        }
    }

    /**
     * productFeedTitleView is created in buildRows, so this works only after setup.
     */
    public void setProductFeedTitle(String title) {
        this.productFeedTitleView.setText(title);
    }

    public void setup(TabSelector aTabSelector) {
        // The tab selector is stored before buildRows because buildRows passes it to each product
        // row it creates.
        this.tabSelector = aTabSelector;
        buildRows();
    }

    public void bindRowContent(int rowTypeInt, int inRowId, int rowPos) {
        // Maps the type int back to a RowType by scanning all enum values; an int that matches
        // none returns with nothing changed.
        FeedSectionInfo.RowType rowType = null;
        for (FeedSectionInfo.RowType iterRT : FeedSectionInfo.RowType.values()) {
            if (iterRT.getValue() == rowTypeInt) {
                rowType = iterRT;
            }
        }
        if (rowType == null) {
            return;
        }
        // A child count of 1 means only the title is present, so there is no row to bind; a
        // missing child at rowPos also skips binding and the visibility update.
        if (this.homePageData != null && this.rowContainer != null && this.rowContainer.getChildCount() != 1 && this.rowContainer.getChildAt(rowPos) != null) {
            switch (rowType) {
                case DETAILED_PRODUCT:
                case PRODUCT:
                    long rowId = (long) inRowId;
                    FeedSectionInfo.RowInfo row = this.homePageData.getRowInfo(rowId);
                    // A missing row info or an empty product list hides the row instead of binding
                    // it.
                    if (row == null || row.getProducts().size() <= 0) {
                        hideRow(rowPos);
                        return;
                    } else {
                        // Each bound list row gets its own prefetcher, kept so refresh and load
                        // can pause and resume it.
                        ImagePrefetcher productPrefetcher = new ImagePrefetcher();
                        this.rowPrefetchers.add(productPrefetcher);
                        ((HomePageProductRow) this.rowContainer.getChildAt(rowPos)).bind(this.homePageData.getRowInfo(rowId),
                                productPrefetcher);
                        this.loadedRowCount++;
                    }
                    break;
                case NOTIFICATION:
                    // Notification and status rows are bound from the whole homePageData; an empty
                    // list hides the row.
                    if (this.homePageData.getNotifications().size() > 0) {
                        ImagePrefetcher notificationPrefetcher = new ImagePrefetcher();
                        this.rowPrefetchers.add(notificationPrefetcher);
                        ((HomePageNotificationRow) this.rowContainer.getChildAt(rowPos)).bind(this.homePageData, notificationPrefetcher);
                        this.loadedRowCount++;
                        break;
                    }
                    hideRow(rowPos);
                    return;
                case STATUS_UPDATE:
                    if (this.homePageData.getOrderStatuses().size() > 0) {
                        ImagePrefetcher statusPrefetcher = new ImagePrefetcher();
                        this.rowPrefetchers.add(statusPrefetcher);
                        ((HomePageOrderStatusRow) this.rowContainer.getChildAt(rowPos)).bind(this.homePageData, statusPrefetcher);
                        this.loadedRowCount++;
                        break;
                    }
                    hideRow(rowPos);
                    return;
                // A loan row hides when its info is empty, and a price chop row hides when its
                // info is null.
                case COMMERCE_LOAN:
                    if (this.homePageData.getCommerceLoanInfo().isEmpty()) {
                        hideRow(rowPos);
                        return;
                    } else {
                        ((CommerceLoanRowView) this.rowContainer.getChildAt(rowPos)).setup(this.homePageData);
                        this.loadedRowCount++;
                    }
                    break;
                case PRICE_CHOP:
                    if (this.homePageData.getPriceChopInfo() == null) {
                        hideRow(rowPos);
                        return;
                    } else {
                        ((PriceChopView) this.rowContainer.getChildAt(rowPos)).setup(this.homePageData.getPriceChopInfo(), false);
                        this.loadedRowCount++;
                    }
                    break;
            }
            // Reached only after a successful bind, since every hide path returns early and
            // hideRow updates visibility itself.
            updateVisibility();
        }
    }
}
