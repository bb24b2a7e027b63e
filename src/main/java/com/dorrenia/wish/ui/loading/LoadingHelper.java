/*
 * Holds static defaults that the default methods of LoadingPageListener call with the listener
 * itself. A listener that overrides nothing gets a spinner while loading, content hidden until
 * loaded, no data-binding view, an allowed empty-state message, and the page's own spinner and
 * error text. Only isDataBindingEnabled and shouldShowLoadingFooter consult the listener, and they
 * do so through its own overridable methods.
 */
package com.dorrenia.wish.ui.loading;

import android.view.View;

/**
 * The default answers of a LoadingPageListener: a spinner while loading, the content only once
 * loaded, and no data-binding content view.
 */
public class LoadingHelper {
    public static boolean shouldShowLoading(LoadingPageView.LoadingPageListener listener) {
        return true;
    }

    public static boolean shouldShowContentOnLoad(LoadingPageView.LoadingPageListener listener) {
        return false;
    }

    /**
     * Null here makes LoadingPageView.setLoadingPageManager fall back to inflating the listener's
     * layout resource.
     */
    public static View getLoadingContentDataBindingView(LoadingPageView.LoadingPageListener listener) {
        return null;
    }

    /**
     * Whether the page's content comes from a data-binding view rather than an inflated layout.
     */
    public static boolean isDataBindingEnabled(LoadingPageView.LoadingPageListener listener) {
        // True only when the listener overrides getLoadingContentDataBindingView to return a view;
        // the default above returns null.
        return listener.getLoadingContentDataBindingView() != null;
    }

    /**
     * Whether the page shows its loading footer: as long as it has one.
     */
    public static boolean shouldShowLoadingFooter(LoadingPageView.LoadingPageListener listener) {
        return listener.hasLoadingFooter();
    }

    public static boolean canShowEmptyState(LoadingPageView.LoadingPageListener listener) {
        return true;
    }

    /**
     * Whether the page draws its own loading indicator instead of the page's spinner.
     */
    public static boolean usesCustomLoadingView(LoadingPageView.LoadingPageListener listener) {
        return false;
    }

    /**
     * Whether the page draws its own error state instead of the page's error text.
     */
    public static boolean usesCustomErrorView(LoadingPageView.LoadingPageListener listener) {
        return false;
    }

    /**
     * Reached through LoadingPageView.canScrollUp. The answer comes from the page's
     * CanScrollUpListener and is false when none is set.
     */
    public static boolean canScrollUp(LoadingPageView view) {
        return view.canContentScrollUp();
    }
}
