/*
 * Shared base for product and merchant rating lists: a list with a summary header, a loading
 * footer and filter chips, driven by one BaseRatingsViewModel. onCreate builds the view model
 * through the subclass. onActivate wires the list, header, footer, adapter and filters, then
 * observes the state and requests the first page with the ALL filter. Each new RatingsViewState
 * refreshes the adapter, footer and header. Scrolling near the end asks for the next page, and
 * chip taps, the locale toggle and the footer retry all go back through the view model. Subclasses
 * choose layout type, filters, store link, extra sections and view model.
 */
package com.dorrenia.wish.activity.ratings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductRatingFilter;
import com.dorrenia.wish.activity.productdetails.RatingFilterView;
import com.dorrenia.wish.activity.productdetails.RatingView;
import com.dorrenia.wish.activity.productdetails.RatingsAdapter;
import com.dorrenia.wish.activity.profile.UserBadgeView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.databinding.RatingsHeaderBinding;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageViewUtil;
import com.dorrenia.wish.ui.listview.ListeningListView;
import com.dorrenia.wish.ui.loading.LoadingView;
import com.dorrenia.wish.ui.starrating.StarRatingBase;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class RatingsBaseFragment extends BaseMainFragment<BaseActivity> {
    /**
     * Created in onCreate and used by onActivate, the action listener and every callback below.
     */
    protected BaseRatingsViewModel mViewModel;
    protected RatingsAdapter mAdapter;
    private ListeningListView mListView;
    private RatingsHeaderBinding mBinding;
    protected LoadingView mFooterView;
    private ImagePrefetcher mImagePrefetcher;

    /**
     * Default vote handling forwards straight to the view model; subclasses may override it to add
     * logging.
     */
    protected RatingView.RatingActions createActionListener() {
        return new RatingView.RatingActions(getBaseActivity(), mViewModel.getProductId()) {
            @Override
            public void downvoteRating(String ratingId) {
                mViewModel.downvoteRating(ratingId);
            }

            @Override
            public void upvoteRating(String ratingId) {
                mViewModel.upvoteRating(ratingId);
            }

            @Override
            public void removeRatingDownvote(String ratingId) {
                mViewModel.removeDownvote(ratingId);
            }

            @Override
            public void removeRatingUpvote(String ratingId) {
                mViewModel.removeUpvote(ratingId);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_details_fragment_ratings;
    }

    @Override
    protected void onActivate() {
        mImagePrefetcher = new ImagePrefetcher();

        // The list and the views attached to it are built on each activation.
        mListView = (ListeningListView) findMainView(R.id.product_details_fragment_ratings_listview);

        // Inflated against the list for layout params but not attached; it stays hidden until a
        // state marks the header visible.
        mBinding = RatingsHeaderBinding.inflate(LayoutInflater.from(getContext()), mListView, false);
        mBinding.getRoot().setVisibility(View.GONE);
        mFooterView = new LoadingView(getContext());
        // Header and footer are added before setAdapter is called below.
        mListView.addHeaderView(mBinding.getRoot());
        mListView.addFooterView(mFooterView);

        mFooterView.setPadding(0, WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.sixty_four_padding), 0, 0);
        mFooterView.setVisibilityMode(LoadingView.LoadingMode.LOADING);
        mListView.setFadingEdgeLength(0);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Load the next page when nearing the end of the list.
                boolean lastScreen = firstVisibleItem > totalItemCount - visibleItemCount * 2;
                if (lastScreen) {
                    mViewModel.loadNextPage();
                }
            }
        });

        mAdapter = new RatingsAdapter(getContext(), createActionListener(), mListView, mImagePrefetcher, isProductLayout(), new UserBadgeView.BadgeDialogLauncher(getBaseActivity()));
        mListView.setAdapter(mAdapter);

        createFilterViews();

        // Observing starts before the first load request, so the first state reaches
        // onRatingsLoaded.
        mViewModel.getState().observe(this, this::onRatingsLoaded);
        // The first load uses ALL with the locale flag off, matching the ALL chip that
        // addFilterView checks by default.
        mViewModel.loadFirstPageWithFilter(ProductRatingFilter.ALL, false);
    }

    @Override
    public void releaseImages() {
        ImageViewUtil.releaseImages(mListView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are set by the subclasses' newInstance; the subclass decides how the ids
        // initialize the view model.
        mViewModel = createViewModel(getArguments().getString("ArgProductId"), getArguments().getString("ArgRequestId"));
    }

    @Override
    public void restoreImages() {
        ImageViewUtil.restoreImages(mListView);
    }

    private void updateFilterCounts(RatingsViewState state) {
        List<RatingFilterView> filterViews = getFilterViews();
        // Counts are applied only when the state has any; otherwise the chips keep their earlier
        // counts.
        boolean showCounts = !state.getFilterTypeCounts().isEmpty();

        for (RatingFilterView filterView : filterViews) {
            ProductRatingFilter filter = filterView.getFilterType();
            // A chip is checked when it matches either the selected or the last selected filter,
            // so two chips can be checked at once.
            filterView.setChecked(state.getSelectedFilter() == filter || state.getLastSelectedFilter() == filter);

            if (showCounts) {
                Long count = state.getFilterTypeCounts().get(filter);
                Boolean showCount = state.getShowFilterTypeCount().get(filter);
                // Filters missing from the maps show a count of 0 and hide it.
                filterView.setCount(count == null ? 0 : count);
                filterView.setShowCount(showCount == null ? false : showCount);
            }
        }
    }

    private void createFilterViews() {
        List<ProductRatingFilter> filters = getFilterTypes();
        for (ProductRatingFilter filter : filters) {
            addFilterView(filter);
        }
        // Chips start hidden; bindSummary shows them once the state sets filtersAreVisible.
        mBinding.tagsLayout.setVisibility(View.GONE);
    }

    /**
     * Runs on every state, so listeners set here are replaced each time and capture the latest
     * state.
     */
    private void bindSummary(RatingsViewState state) {
        mBinding.getRoot().setVisibility(state.getHeaderIsVisible() ? View.VISIBLE : View.GONE);

        mBinding.dividerView.setVisibility(state.getRatingSpacerVisible() ? View.VISIBLE : View.GONE);

        double ratingValue = state.getRatingValue();
        // One decimal in the device locale, e.g. 4.26 becomes "4.3", or "4,3" where a comma is the
        // decimal mark.
        mBinding.ratingText.setText(String.format(Locale.getDefault(), "%.1f", ratingValue));
        mBinding.starRatingView.setRating(ratingValue, StarRatingBase.StarRatingSize.SMALL, null);

        // The count both picks the plural form and fills the placeholder.
        String numRatings = getResources().getQuantityString(R.plurals.ratings_capitalized_no_bracket, state.getRatingCount(),
                state.getRatingCount());
        mBinding.countText.setText(numRatings);

        // Only subclasses with non-null link text get a visible, clickable title; a click passes
        // the state's name to onVisitStore.
        if (getStoreLinkText() != null) {
            mBinding.titleText.setVisibility(View.VISIBLE);
            mBinding.titleText.setText(getStoreLinkText());
            mBinding.titleText.setOnClickListener(view -> onVisitStoreClicked(state, view));
        }

        mBinding.dividerView.setVisibility(View.VISIBLE);

        mBinding.tagsLayout.setVisibility(state.getFiltersAreVisible() ? View.VISIBLE : View.GONE);

        updateFilterCounts(state);

        // Hidden on each bind and shown again by showPhotos only when that subclass option is on
        // and user ratings exist.
        mBinding.histogramSection.setVisibility(View.GONE);

        if (showHelpfulButtons()) {
            showPhotos(state);
        }

        if (showLocaleToggle()) {
            mBinding.summaryLayout.setVisibility(View.VISIBLE);
            mBinding.spacerView.setVisibility(View.VISIBLE);
            // The captured state supplies the selected filter, so a toggle reloads page one with
            // the current filter and the new locale flag.
            mBinding.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onLocaleToggled(state, buttonView, isChecked));
        }
    }

    /**
     * Either outcome of the dialog finishes the activity, so a load error ends the screen.
     */
    private void showLoadError() {
        DialogFactory<BaseActivity> dialog = DialogFactory.createErrorDialog(getString(R.string.something_went_wrong));
        getBaseActivity().showDialog(dialog, new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultData) {
                getBaseActivity().finish();

            }

            @Override
            public void onDismissed(BaseDialogFragment dialog) {
                getBaseActivity().finish();
            }
        });
    }

    private void addFilterView(ProductRatingFilter filter) {
        RatingFilterView filterView = new RatingFilterView(getContext());
        filterView.setFilterType(filter);
        // Only ALL starts checked; later states recompute the checks in updateFilterCounts.
        filterView.setChecked(filter == ProductRatingFilter.ALL);
        mBinding.tagsLayout.addView(filterView);

        int margin = (int) getResources().getDimension(R.dimen.eight_padding);
        ((FlexboxLayout.LayoutParams) filterView.getLayoutParams()).setMargins(0, 0, margin, margin);

        filterView.setOnClickListener(view -> onFilterClicked(filterView, view));
    }

    /**
     * Non-chip children of the tags layout are skipped.
     */
    private List<RatingFilterView> getFilterViews() {
        List<RatingFilterView> filterViews = new ArrayList<>();
        for (int childIndex = 0; childIndex < mBinding.tagsLayout.getChildCount(); childIndex++) {
            View child = mBinding.tagsLayout.getChildAt(childIndex);
            if (child instanceof RatingFilterView) {
                filterViews.add((RatingFilterView) child);
            }
        }
        return filterViews;
    }

    private HashMap<String, String> buildRequestParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", mViewModel.getProductId());
        // A null request id is sent as an empty string so the map always has both keys.
        params.put("request_id", mViewModel.getRequestId() != null ? mViewModel.getRequestId() : "");
        return params;
    }

    /**
     * Chip taps and histogram selections both log the filter's click event and then update the
     * filter.
     */
    private void onFilterClicked(final RatingFilterView filterView, View view) {
        filterView.getFilterType().clickEvent.logWithMap(buildRequestParams());
        mViewModel.updateFilter(filterView.getFilterType());
    }

    /**
     * Passed to the histogram section as its selection callback.
     */
    private void onFilterSelected(ProductRatingFilter filter) {
        filter.clickEvent.logWithMap(buildRequestParams());
        mViewModel.updateFilter(filter);
    }

    private void onVisitStoreClicked(RatingsViewState state, View view) {
        onVisitStore(state.getName());
    }

    private void onLocaleToggled(RatingsViewState state, CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            EventTracker.logEvent(EventTracker.EventName.CLICK_TOGGLE_ON_REVIEW_BY_LOCALE);
        } else {
            EventTracker.logEvent(EventTracker.EventName.CLICK_TOGGLE_OFF_REVIEW_BY_LOCALE);
        }
        mViewModel.loadFirstPageWithFilter(state.getSelectedFilter(), isChecked);
    }

    protected abstract boolean isProductLayout();
    protected abstract String getStoreLinkText();
    protected abstract List<ProductRatingFilter> getFilterTypes();
    public abstract void onVisitStore(String merchantId);
    protected abstract BaseRatingsViewModel createViewModel(String productId, String requestId);

    private void bindPhotos(RatingsViewState state, long totalRatings) {
        mBinding.histogramSection.removeAllViews();
        mBinding.histogramSection.bind(totalRatings, state, this::onFilterSelected);
    }

    /**
     * Null states are ignored. An unrecoverable error shows the dialog and skips all binding.
     */
    private void onRatingsLoaded(RatingsViewState state) {
        if (state == null) {
            return;
        }

        if (state.getHasUnrecoverableError()) {
            showLoadError();
            return;
        }

        // The adapter is filled before updateFooter because the footer wording checks whether the
        // adapter is empty.
        mAdapter.setRatings(state.getRatings());
        updateFooter(state);
        bindSummary(state);

        // Position 1 is the first row after the header. The scroll only happens when the filter
        // asks for it and the list is still at its top.
        if (state.getSelectedFilter().shouldScrollToTop() && mListView.getFirstVisiblePosition() == 0) {
            mListView.smoothScrollToPositionFromTop(1, 0);
        }
    }

    private void showPhotos(RatingsViewState state) {
        // With no user ratings the section stays hidden.
        if (state.getUserRatings().isEmpty()) {
            return;
        }

        mBinding.histogramSection.setVisibility(View.VISIBLE);
        bindPhotos(state, state.getRatingCount());
    }

    protected void setNoMoreItemsText(String noMoreItemsText) {
        mFooterView.setNoMoreItemsText(noMoreItemsText);
    }

    /**
     * Error states show a tap-to-load footer that retries. When there are no more items, an empty
     * list gets a not-found message, or an uncheck-to-see-all hint when a locale filter is
     * stacked. Otherwise the footer shows loading.
     */
    protected void updateFooter(RatingsViewState state) {
        if (state.getPageState() == PageState.ERRORED) {
            mFooterView.setTapToLoadText(getString(R.string.ratings_error_message));
            mFooterView.setTapToLoadStyle(LoadingView.TapToLoadStyle.TEXT);
            mFooterView.setVisibilityMode(LoadingView.LoadingMode.TAP_TO_LOAD);
            mFooterView.setCallback(this::onRetryClicked);
        } else if (state.getNoMoreItems()) {
            setNoMoreItemsText(getString(mAdapter.isEmpty() ? R.string.no_reviews_found : R.string.no_more_reviews));
            if (state.getStackedLocaleFilter()) {
                setNoMoreItemsText(getString(mAdapter.isEmpty() ? R.string.no_reviews_uncheck_to_see_all : R.string.no_more_reviews));
            }
            mFooterView.setVisibilityMode(LoadingView.LoadingMode.NO_MORE_ITEMS);
        } else {
            mFooterView.setVisibilityMode(LoadingView.LoadingMode.LOADING);
        }
    }

    /**
     * Retrying reloads through the view model; the next state updates the footer again.
     */
    protected void onRetryClicked() {
        mViewModel.reload();
    }

    /**
     * Both extras default to off; ProductRatingsFragment turns them on.
     */
    protected boolean showHelpfulButtons() {
        return false;
    }

    protected boolean showLocaleToggle() {
        return false;
    }

}
