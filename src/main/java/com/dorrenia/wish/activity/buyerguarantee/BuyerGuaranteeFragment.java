/*
 * Main fragment of the buyer guarantee screen. It lays out the header and row list, owns the
 * loading view, and asks BuyerGuaranteeController to load on each activation and on reload. The
 * controller answers with populateContent or showLoadError, which move loadingPageView to complete
 * or errored. hasItems reads that state back for the loading helpers. Image release and restore go
 * to the adapter, which exists only after a successful populate.
 */
package com.dorrenia.wish.activity.buyerguarantee;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.model.BuyerGuaranteeInfo;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class BuyerGuaranteeFragment extends BaseMainFragment<BuyerGuaranteeActivity> implements LoadingPageView.LoadingPageListener {
    private ListView rowList;
    private LinearLayout contentContainer;
    private LinearLayout tabContainer;
    private ThemedTextView titleText;
    private ThemedTextView subtitleText;
    private ThemedTextView returnPolicyText;
    private LoadingPageView loadingPageView;
    private BuyerGuaranteeAdapter adapter;

    public BuyerGuaranteeFragment() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.buyer_guarantee_fragment;
    }

    @Override
    public void initializeLoadingContentView(final View view) {
        // These views come from the loading content layout named in
        // getLoadingContentLayoutResourceId.
        this.contentContainer = view.findViewById(R.id.buyer_guarantee_content_container);
        this.tabContainer = view.findViewById(R.id.shop_with_confidence_tab);
        // Title and subtitle are looked up inside the tab container, while the list and policy
        // text are looked up inside the content container. If a parent lookup returns null, the
        // following lookup throws.
        this.titleText = tabContainer.findViewById(R.id.buyer_guarantee_title_text);
        this.subtitleText = tabContainer.findViewById(R.id.buyer_guarantee_subtitle_text);
        this.rowList = contentContainer.findViewById(R.id.buyer_guarantee_row_list);
        this.returnPolicyText = contentContainer.findViewById(R.id.more_on_return_policy);
        // The return-policy text is always hidden on this screen.
        returnPolicyText.setVisibility(View.GONE);

        // One dimension serves both as the tab's top padding and as the list's left, top and right
        // margins.
        final int defaultPadding = getResources().getDimensionPixelSize(R.dimen.twenty_four_padding);
        tabContainer.setPadding(0, defaultPadding, 0, 0);

        // The cast requires the list's parent to be a ConstraintLayout; with any other parent it
        // throws ClassCastException.
        final ConstraintLayout.LayoutParams rowListLayoutParams = (ConstraintLayout.LayoutParams) rowList.getLayoutParams();
        rowListLayoutParams.setMargins(defaultPadding, defaultPadding, defaultPadding, 0);
        // The modified params are set back on the list so that the new margins take effect.
        rowList.setLayoutParams(rowListLayoutParams);
    }

    @Override
    protected void onActivate() {
        // The loading view is looked up on activation rather than in initializeLoadingContentView. Code that reads
        // loadingPageView before this runs sees null.
        loadingPageView = (LoadingPageView) this.findMainView(R.id.buyer_guarantee_loading_page_view);
        loadingPageView.setLoadingPageManager(this);
        // A load is requested on every activation, so returning to the screen fetches the data
        // again.
        this.withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, BuyerGuaranteeController>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, BuyerGuaranteeController controller) {
                controller.loadBuyerGuarantee();
            }
        });
        this.resetNavigation();
        this.runWhenReady(new BaseWishFragment.WishCallback<BuyerGuaranteeActivity>() {
            @Override
            public void onReady(final BuyerGuaranteeActivity activity) {
                // Without an action bar manager, the title and icon are left unchanged.
                if (activity.getActionBarManager() != null) {
                    activity.getActionBarManager().setTitle(activity.getString(R.string.collapsable_section_buyer_guarantee));
                    // This replaces the BACK_ARROW mode set by
                    // BuyerGuaranteeActivity.initializeActionBarManager.
                    activity.getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON);
                }
            }
        });
    }

    @Override
    public void handleReload() {
        this.withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, BuyerGuaranteeController>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, BuyerGuaranteeController controller) {
                controller.loadBuyerGuarantee();
            }
        });
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.buyer_guarantee_content_view;
    }

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }

    @Override
    public boolean shouldAutoRefresh() {
        // Data is loaded only on activation or through handleReload, never refreshed automatically.
        return false;
    }

    @Override
    public boolean shouldShowLoading() {
        return LoadingHelper.shouldShowLoading(this);
    }

    @Override
    public boolean shouldShowLoadingFooter() {
        return LoadingHelper.shouldShowLoadingFooter(this);
    }

    @Override
    public boolean hasItems() {
        // This is true as soon as loading is marked complete, even if the page has zero items.
        return this.loadingPageView.isLoadingComplete();
    }

    @Override
    public void releaseImages() {
        // The adapter is null until the first successful populateContent, so earlier calls do
        // nothing.
        if (adapter != null) {
            adapter.releaseImages();
        }
    }

    @Override
    public void restoreImages() {
        if (adapter != null) {
            adapter.restoreImages();
        }
    }


    public void populateContent(final BuyerGuaranteeInfo result) {
        // A null result is treated the same as a failed request.
        if (result == null) {
            loadingPageView.markLoadingErrored();
            return;
        }

        this.titleText.setText(result.getPageTitle());
        this.subtitleText.setText(result.getPageSubtitle());

        // Each populate builds a new adapter that replaces the old one; only the newest adapter
        // receives image release and restore.
        adapter = new BuyerGuaranteeAdapter(requireContext(), this, rowList, result.getPageItems());
        this.rowList.setAdapter(adapter);
        // A transparent divider of forty_padding height turns the gap between rows into plain
        // spacing.
        this.rowList.setDivider(new ColorDrawable(WishApplication.getInstance().getResources().getColor(R.color.transparent)));
        this.rowList.setDividerHeight(WishApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.fourty_padding));

        // Marked last, so hasItems turns true only after the title, subtitle and list are all
        // bound.
        loadingPageView.markLoadingComplete();
    }

    public void showLoadError() {
        loadingPageView.markLoadingErrored();
    }
}
