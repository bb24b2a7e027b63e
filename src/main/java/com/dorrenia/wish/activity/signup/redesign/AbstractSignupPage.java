/*
 * Base class for signup flow pages that load their content through the shared loading page
 * framework and fill a footer from server-supplied content pages. Each page registers itself as
 * its own loading listener, and subclasses supply only the content layout. The footer text comes
 * from the signup flow context held by the hosting activity, which is read once and then cached.
 */
package com.dorrenia.wish.activity.signup.redesign;

import android.os.Bundle;
import android.view.View;

import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.model.ContentPage;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.loading.LoadingPageView;

import java.util.ArrayList;

/**
 * Subclasses must implement getLoadingContentLayoutResourceId; the other loading callbacks are
 * fixed here so every page loads the same way.
 */
public abstract class AbstractSignupPage extends LoadingPageView implements LoadingPageView.LoadingPageListener, ImageLifecycle {
    protected SimpleBaseFragment activity;
    protected SignupFlowFragment flowFragment;
    private ArrayList<ContentPage> pageItems;

    public AbstractSignupPage(SimpleBaseFragment activity, SignupFlowFragment signupFlowFragment) {
        super(activity);

        this.activity = activity;
        flowFragment = signupFlowFragment;

        // The page registers itself as its own loading manager, so the LoadingPageListener
        // overrides below drive the loading view.
        setLoadingPageManager(this);
    }

    /**
     * Fills the footer with the content page at the step's ordinal, so the list must be ordered
     * like the SignupStep enum: for a step with ordinal 2, pageItems.get(2) is used. A list
     * shorter than ordinal + 1 throws IndexOutOfBoundsException. Steps not named here return
     * early, leaving the footer unchanged.
     */
    protected void bindFooter(SignupFlowFragment.SignupStep step, SignupFlowFooterView signupFlowFooterView) {
        // The list is cached on the first call where the context exists; while the context is
        // null, each later call tries again.
        if (pageItems == null && flowFragment.getBaseActivity().getSignupFlowContext() != null) {
            pageItems = flowFragment.getBaseActivity().getSignupFlowContext().contentPages;
        }
        // A missing or empty list leaves the footer untouched.
        if (pageItems != null && pageItems.size() > 0) {
            ContentPage pageItem = null;
            if (step == SignupFlowFragment.SignupStep.UploadProfilePhoto) {
                pageItem = pageItems.get(SignupFlowFragment.SignupStep.UploadProfilePhoto.ordinal());
            } else if (step == SignupFlowFragment.SignupStep.SelectGender) {
                pageItem = pageItems.get(SignupFlowFragment.SignupStep.SelectGender.ordinal());
            } else if (step == SignupFlowFragment.SignupStep.RankFilter) {
                pageItem = pageItems.get(SignupFlowFragment.SignupStep.RankFilter.ordinal());
            } else if (step == SignupFlowFragment.SignupStep.SelectCategory) {
                pageItem = pageItems.get(SignupFlowFragment.SignupStep.SelectCategory.ordinal());
            } else if (step == SignupFlowFragment.SignupStep.BirthdayPicker) {
                pageItem = pageItems.get(SignupFlowFragment.SignupStep.BirthdayPicker.ordinal());
            } else {
                return;
            }
            signupFlowFooterView.setup(pageItem);
        }
    }

    // ImageLifecycle
    @Override
    public void releaseImages() {

    }

    @Override
    public void restoreImages() {

    }

    // LoadingPageListener
    @Override
    public abstract int getLoadingContentLayoutResourceId();

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }

    @Override
    public boolean shouldShowLoading() {
        return LoadingHelper.shouldShowLoading(this);
    }

    @Override
    public boolean shouldShowContentOnLoad() {
        return LoadingHelper.shouldShowContentOnLoad(this);
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    /**
     * Always reports content, so the loading framework never treats a signup page as empty.
     */
    @Override
    public boolean hasItems() {
        return true;
    }

    @Override
    public void handleReload() {

    }

    public void onRestoreState(Bundle savedInstanceState) {

    }
}
