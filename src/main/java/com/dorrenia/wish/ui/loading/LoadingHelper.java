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

    public static View getLoadingContentDataBindingView(LoadingPageView.LoadingPageListener listener) {
        return null;
    }

    public static boolean canScrollUp(LoadingPageView view) {
        return view.canContentScrollUp();
    }
}
