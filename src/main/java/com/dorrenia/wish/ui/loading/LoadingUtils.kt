package com.dorrenia.wish.ui.loading

/**
 * Helpers for pages that hand their content to LoadingPageView as a data-binding view.
 */
object LoadingUtils {
    /**
     * The layout LoadingPageView inflates for such a page: none (0), since LoadingPageView adds
     * the listener's getLoadingContentDataBindingView() instead.
     */
    @JvmStatic
    fun contentLayoutResourceId(listener: LoadingPageView.LoadingPageListener): Int = 0
}
