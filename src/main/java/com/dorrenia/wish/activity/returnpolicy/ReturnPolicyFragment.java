/*
 * Shows the return policy behind a loading page. onActivate finds the loading view, makes the
 * toolbar transparent, registers this fragment as the loading manager and asks the presenter to
 * load. The presenter then calls showPolicy or showLoadError. showPolicy marks loading complete,
 * sets the titles, wires the close button and adds plain paragraph sections followed by
 * collapsible sections. handleReload starts the same load again after an error.
 */
package com.dorrenia.wish.activity.returnpolicy;

import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.model.WishReturnPolicyCollapsibleSection;
import com.dorrenia.wish.model.CollapsibleSectionView;
import com.dorrenia.wish.model.ReturnPolicyInfo;
import com.dorrenia.wish.model.ReturnPolicyParagraph;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.scrollview.ObservableScrollView;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.List;

public class ReturnPolicyFragment
    extends BaseMainFragment<ReturnPolicyActivity>
    implements LoadingPageView.LoadingPageListener {

    private ThemedTextView primaryTitleView;
    private ThemedTextView secondaryTitleView;
    private LinearLayout policyContainer;
    private View contentContainer;
    private LoadingPageView loadingPageView;

    private ObservableScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.return_policy_fragment;
    }

    /**
     * These views live in the loading content layout and must be found before showPolicy runs,
     * because it writes to all of them.
     */
    @Override
    public void initializeLoadingContentView(View view) {
        contentContainer = view.findViewById(R.id.return_policy_content_container);
        primaryTitleView = contentContainer.findViewById(R.id.return_policy_title_1);
        secondaryTitleView = contentContainer.findViewById(R.id.return_policy_title_2);
        policyContainer = contentContainer.findViewById(R.id.return_policy_container);
        scrollView = contentContainer.findViewById(R.id.observable_scroll_view);
    }


    @Override
    protected void onActivate() {
        // loadingPageView is first set here. hasItems, showLoadError and showPolicy all
        // dereference it, so they rely on onActivate having run.
        loadingPageView = (LoadingPageView) findMainView(R.id.return_policy_loading_page_view);
        // Hides the bar background and makes it transparent. The close action comes from the
        // content's own X button instead.
        runWhenReady(activity -> applyToolbarStyle(activity));
        loadingPageView.setLoadingPageManager(this);
        // Starts the first load. The result comes back asynchronously through showPolicy or
        // showLoadError.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, ReturnPolicyPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, ReturnPolicyPresenter presenter) {
                presenter.loadPolicy();
            }
        });
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public boolean usesCustomLoadingView() {
        return LoadingHelper.usesCustomLoadingView(this);
    }

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.return_policy_content_container_v2;
    }

    @Override
    public void handleReload() {
        // A retry follows the same path as the first load, through presenter.loadPolicy.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, ReturnPolicyPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity mainActivity, ReturnPolicyPresenter presenter) {
                presenter.loadPolicy();
            }
        });
    }

    @Override
    public boolean hasItems() {
        // Stays false until showPolicy marks loading complete, including after an error.
        return loadingPageView.isLoadingComplete();
    }

    @Override
    public void cleanup() {
        // no-op
    }

    @Override
    public boolean usesCustomErrorView() {
        return LoadingHelper.usesCustomErrorView(this);
    }

    /**
     * This overload takes no view and does nothing. The loading page uses the one-argument version
     * above.
     */
    public void initializeLoadingContentView() {
        // no-op
    }

    public void showLoadError() {
        loadingPageView.markLoadingErrored();
    }

    public void showPolicy(ReturnPolicyInfo policy) {
        // Loading is marked complete before the views are filled, so the content shows even while
        // the sections are still being added.
        loadingPageView.markLoadingComplete();
        primaryTitleView.setText(R.string.return_policy);
        secondaryTitleView.setText(policy.getSubtitle());
        contentContainer.findViewById(R.id.x_button).setOnClickListener(
                view -> onCloseClicked(view)
        );
        // Sections are built with the activity as their context, so they wait until the activity
        // is ready.
        runWhenReady(activity -> addPolicySections(policy, activity));
    }

    private void onCloseClicked(View view) {
        // Closing finishes the whole activity, not just this fragment.
        getWishActivity().finish();
    }

    private void addPolicySections(ReturnPolicyInfo info, ReturnPolicyActivity activity) {
        // Plain paragraphs always come before collapsible sections in the container. getParagraphs
        // is iterated without a null check, unlike the collapsible list.
        for (ReturnPolicyParagraph paragraph : info.getParagraphs()) {
            ReturnPolicySectionView view = new ReturnPolicySectionView(activity);
            view.setup(paragraph);
            policyContainer.addView(view);
        }

        List<WishReturnPolicyCollapsibleSection> collapsibleSections = info.getCollapsibleSections();
        // A null or empty collapsible list adds nothing.
        if (collapsibleSections != null && !collapsibleSections.isEmpty()) {
            for (WishReturnPolicyCollapsibleSection section : collapsibleSections) {
                CollapsibleSectionView collapsibleSectionView = new CollapsibleSectionView(activity);
                // Each collapsible section is given the shared scroll view.
                collapsibleSectionView.setupSection(section, scrollView);
                policyContainer.addView(collapsibleSectionView);
            }
        }
    }

    private void applyToolbarStyle(ReturnPolicyActivity activity) {
        activity.getActionBarManager().setBarTheme(new BarTheme() {
            @Override
            public BackgroundStyle getBackgroundStyle() {
                return BackgroundStyle.GONE;
            }

            @Override
            public ThemeMode getMode() {
                return ThemeMode.TRANSPARENT;
            }
        });
    }
}
