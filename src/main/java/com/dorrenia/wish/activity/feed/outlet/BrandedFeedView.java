/*
 * Feed tile that shows a brand banner and a horizontal strip of categories. setBrandedFeedInfo
 * drives it: it sets the banner's visibility, hands the categories to the strip adapter, and fills
 * either the new title and subtitle or an older single text, as app config picks. Tapping a
 * category opens that category's feed, the view-all link opens the full category list, and the
 * close button hides the banner. The tile shares one prefetcher with the strip's cells.
 * releaseImages and restoreImages pause or resume it and free or reload the cell images, and load
 * and refresh both reuse restoreImages.
 */
package com.dorrenia.wish.activity.feed.outlet;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.data.model.BrandedFeedInfo;
import com.dorrenia.wish.model.CategoryItem;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.List;

public class BrandedFeedView extends BaseFeedTileView implements ImageLifecycle {
    private BrandedFeedInfo brandedFeedInfo;
    private View bannerView;
    private ThemedTextView titleText;
    private ThemedTextView subtitleText;
    private ThemedTextView oldTitleText;
    private BrandedCategoryAdapter categoryAdapter;
    /**
     * The same list the adapter holds. The click handlers read positions from it.
     */
    private List<CategoryItem> categories;
    /**
     * Made in initViews and passed to the adapter before the strip gets the adapter, so every cell
     * the adapter creates shares it.
     */
    private ImagePrefetcher imagePrefetcher;

    public BrandedFeedView(Context context) {
        this(context, null);
    }

    public BrandedFeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandedFeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Every constructor ends here, so the layout and the adapter exist whichever constructor
        // is used.
        this.initViews();
    }

    private void hideBanner() {
        EventTracker.EventName.CLICK_BRANDED_PRODUCT_HIDE_BANNER.log();
        bannerView.setVisibility(GONE);
    }

    private void openCategoryFeed(CategoryItem item) {
        EventTracker.EventName.CLICK_BRANDED_PRODUCT_SELECT_CATEGORY_ITEM.log();
        getContext().startActivity(BrandedFeedActivity.createIntent(getContext(), item));
    }

    private void openCategoryList() {
        // Before setBrandedFeedInfo runs there is nothing to list, so view-all does nothing.
        if (categories == null) {
            return;
        }

        Intent intent = BrandedCategoryListActivity.createIntent(getContext(), categories);
        getContext().startActivity(intent);
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.branded_feed_view, this);

        bannerView = view.findViewById(R.id.branded_feed_view_banner);
        ImageView bannerXButton = view.findViewById(R.id.branded_feed_view_banner_x_button);
        bannerXButton.setOnClickListener(this::onBannerCloseClicked);

        titleText = view.findViewById(R.id.branded_feed_view_banner_text);
        subtitleText = view.findViewById(R.id.branded_feed_view_banner_text_subtitle);
        // Looked up on this view, which holds the same inflated children as view.
        oldTitleText = this.findViewById(R.id.branded_feed_view_banner_text_old);
        ThemedTextView viewAllText = view.findViewById(R.id.branded_feed_view_category_view_all);
        viewAllText.setOnClickListener(this::onViewAllClicked);
        HorizontalListView categoryListView =
                view.findViewById(R.id.branded_feed_view_category_list_view);
        categoryListView.setOnItemClickListener(this::onCategoryClicked);
        this.imagePrefetcher = new ImagePrefetcher();
        // The adapter keeps the strip so it can walk the shown cells when images are released or
        // restored.
        this.categoryAdapter = new BrandedCategoryAdapter(getContext(), categoryListView);
        this.categoryAdapter.setImagePrefetcher(imagePrefetcher);
        categoryListView.setAdapter(categoryAdapter);
    }

    private void onBannerCloseClicked(View view) {
        hideBanner();
    }

    private void onViewAllClicked(View view) {
        EventTracker.EventName.CLICK_BRANDED_PRODUCT_CATEGORY_VIEW_ALL.log();
        openCategoryList();
    }

    private void onCategoryClicked(int position, View view) {
        // The bounds check skips positions outside the list, such as -1.
        if (position >= 0 && position < categories.size()) {
            CategoryItem category = categories.get(position);
            openCategoryFeed(category);
        }
    }

    private void updateBannerVisibility() {
        // Needs brandedFeedInfo to be set, so it is called only from setBrandedFeedInfo after the
        // field is assigned.
        if (brandedFeedInfo.isBannerVisible()) {
            bannerView.setVisibility(VISIBLE);
        } else {
            bannerView.setVisibility(GONE);
        }
    }

    @Override
    public void releaseImages() {
        if (imagePrefetcher != null) {
            // Pauses the shared prefetcher before the cells drop their images.
            imagePrefetcher.pause();
        }
        if (categoryAdapter != null) {
            categoryAdapter.recycleCells();
        }
    }

    /**
     * Resumes prefetching and restores the cell images that releaseImages freed.
     */
    @Override
    public void restoreImages() {
        if (imagePrefetcher != null) {
            imagePrefetcher.resume();
        }
        if (categoryAdapter != null) {
            categoryAdapter.restoreCells();
        }
    }

    /**
     * The tile's only content to load is its category images.
     */
    @Override
    public void load() {
        restoreImages();
    }

    @Override
    public void refresh() {
        restoreImages();
    }

    public void setBrandedFeedInfo(BrandedFeedInfo brandedFeedInfo) {
        this.brandedFeedInfo = brandedFeedInfo;
        updateBannerVisibility();
        setCategories(brandedFeedInfo.getCategories());

        // The config flag picks the banner style, and only the chosen style's text views stay
        // visible.
        if (AppConfig2.getInstance().shouldShowNewBrandBanner()) {
            titleText.setText(brandedFeedInfo.getTitle());
            subtitleText.setText(brandedFeedInfo.getSubtitle());
            oldTitleText.setVisibility(GONE);
        } else {
            String text = getContext().getResources().getString(R.string.brand_banner);
            Spannable wordToSpan = new SpannableString(text);
            // The middle part between the first and last line breaks is drawn three times larger.
            // For "a\nBIG\nb", start is 1 and end is 5, so the span runs from 2 to 5 and covers
            // BIG.
            int start = text.indexOf("\n");
            int end = text.lastIndexOf("\n");
            titleText.setVisibility(GONE);
            subtitleText.setVisibility(GONE);
            // With no line break, both indexes are -1 and the span would run from 0 to -1. With
            // one break, start + 1 is past end. In either case setSpan throws
            // IndexOutOfBoundsException, which is logged, and the text is shown unscaled.
            try {
                wordToSpan.setSpan(new RelativeSizeSpan(3f), start + 1, end, Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IndexOutOfBoundsException e) {
                CrashReporter.logException(e);
            }
            oldTitleText.setText(wordToSpan);
        }
    }

    public void setCategories(List<CategoryItem> categories) {
        this.categories = categories;
        // The adapter notifies the strip, which then rebuilds its cells from the new list.
        this.categoryAdapter.setCategories(categories);
    }
}
