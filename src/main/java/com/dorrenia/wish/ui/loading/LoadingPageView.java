/*
 * Stacks three children in one FrameLayout (the listener's content at the back, then a centred
 * spinner and a centred error text) and keeps their visibility in step with a three-value state.
 * Callers move the state through the mark and show methods, and each of them ends in refresh().
 * refresh() is the one place that decides what is visible, from the state, the listener's answers,
 * the no-more-items flag and the messages. setLoadingPageManager must run before any content can
 * appear; until then only the spinner or the error text shows. An optional loading footer and a
 * custom error layout are driven from the same refresh().
 */
package com.dorrenia.wish.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * A page that loads its content: a spinner while loading, then the content its listener provides,
 * or an error that reloads when tapped.
 */
public class LoadingPageView extends FrameLayout {
    /**
     * refresh() consults shouldShowContentOnLoad, usesFullScreenLoading, shouldShowLoading,
     * isLoadingViewEnabled, usesCustomLoadingView, hasItems, canShowEmptyState and
     * usesCustomErrorView on every state change, so their answers can change between calls.
     */
    public interface LoadingPageListener {
        void handleReload();

        boolean hasItems();

        /**
         * 0 means no layout. In that case the page adds no content unless
         * getLoadingContentDataBindingView returns a view (LoadingUtils returns 0 for such pages).
         */
        int getLoadingContentLayoutResourceId();

        /**
         * Called once per setLoadingPageManager, after setContentView and after the view has been
         * added to the page.
         */
        void initializeLoadingContentView(View view);

        default boolean usesCustomLoadingView() {
            return LoadingHelper.usesCustomLoadingView(this);
        }

        default boolean usesCustomErrorView() {
            return LoadingHelper.usesCustomErrorView(this);
        }

        default boolean canPullToRefresh() {
            return false;
        }

        default boolean shouldShowLoading() {
            return LoadingHelper.shouldShowLoading(this);
        }

        default boolean shouldShowContentOnLoad() {
            return LoadingHelper.shouldShowContentOnLoad(this);
        }

        default View getLoadingContentDataBindingView() {
            return LoadingHelper.getLoadingContentDataBindingView(this);
        }

        default boolean isDataBindingEnabled() {
            return LoadingHelper.isDataBindingEnabled(this);
        }

        /**
         * Whether the page keeps a loading row at the end of its list.
         */
        default boolean hasLoadingFooter() {
            return false;
        }

        /**
         * The same question under the name some pages answer it.
         */
        default boolean shouldShowLoadingFooter() {
            return hasLoadingFooter();
        }

        /**
         * Whether the page reloads on its own when it is shown again.
         */
        default boolean shouldAutoRefresh() {
            return false;
        }

        /**
         * Drops what the page shows and loads it again.
         */
        default void clearAndReload() {
            // Like onRefreshRequested, this only calls handleReload; unlike LoadingPageView.reload
            // it leaves the page's state and no-more-items flag alone.
            handleReload();
        }

        /**
         * The user pulled to refresh the page.
         */
        default void onRefreshRequested() {
            handleReload();
        }

        /**
         * Whether the spinner shows while the page loads.
         */
        default boolean isLoadingViewEnabled() {
            return true;
        }

        /**
         * Whether a finished load with no items shows the no-items message.
         */
        default boolean canShowEmptyState() {
            return LoadingHelper.canShowEmptyState(this);
        }

        /**
         * The page goes away: the listener drops its requests.
         */
        default void cleanup() {
        }

        /**
         * Whether the loading spinner takes the whole page, with the content hidden while loading.
         */
        default boolean usesFullScreenLoading() {
            return false;
        }

        /**
         * The content view the page built for the listener (see setLoadingPageManager).
         */
        default void setContentView(View view) {
        }

        /**
         * Whether the page loads as soon as it is attached.
         */
        default boolean shouldLoadOnAttach() {
            return false;
        }
    }

    /**
     * Tells the page whether its content can still scroll up (pull-to-refresh waits until not).
     */
    public interface CanScrollUpListener {
        /**
         * content is null when the listener supplied neither a data-binding view nor a layout.
         */
        boolean canScrollUp(LoadingPageView view, View content);
    }

    /**
     * Starts at LOADING; only markLoading, markLoadingComplete and markLoadingErrored change it.
     */
    private enum State {
        LOADING,
        LOADED,
        ERRORED
    }

    private final ProgressBar spinner;
    private final ThemedTextView errorView;
    private LoadingPageListener listener;
    private View contentView;
    private State state = State.LOADING;
    /**
     * Set only by markNoMoreItems and cleared by reload, reset and markReloading; markLoading on
     * its own keeps it.
     */
    private boolean noMoreItems;
    private CanScrollUpListener canScrollUpListener;
    private String noItemsMessage;
    private String errorMessage;
    private boolean hideEmptyState;
    private LoadingView loadingFooter;
    private int refresherOffset;
    private View customErrorView;

    public LoadingPageView(Context context) {
        this(context, null);
    }

    public LoadingPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The spinner and error text are added before any listener exists. The closing refresh() then
     * shows the spinner, since the state is LOADING and a null listener always allows it.
     */
    public LoadingPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new ThemedTextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(R.string.general_error);
        // A tap restarts loading through reload(). showError(title, details, false) turns this off
        // by making the text unclickable.
        errorView.setOnClickListener(v -> reload());
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refresh();
    }

    /**
     * Builds the content from the listener: its data-binding view, else its layout.
     */
    public void setLoadingPageManager(LoadingPageListener listener) {
        this.listener = listener;
        if (contentView != null) {
            // Removes the previous listener's content so that a second call replaces the content
            // instead of stacking it.
            removeView(contentView);
        }
        // The data-binding view wins over the layout. The layout id is read again below, and 0
        // skips inflation.
        contentView = listener.getLoadingContentDataBindingView();
        if (contentView == null && listener.getLoadingContentLayoutResourceId() != 0) {
            contentView = LayoutInflater.from(getContext())
                    .inflate(listener.getLoadingContentLayoutResourceId(), this, false);
        }
        if (contentView != null) {
            // Index 0 puts the content beneath the spinner and error text, which FrameLayout draws
            // later and therefore on top.
            addView(contentView, 0);
            // setContentView runs before initializeLoadingContentView, so the listener already
            // holds the view when it sets it up.
            listener.setContentView(contentView);
            listener.initializeLoadingContentView(contentView);
        }
        // Reapplies visibility with the new listener's answers, which can, for example, hide the
        // spinner it showed before.
        refresh();
    }

    public void setCanScrollUpListener(CanScrollUpListener listener) {
        canScrollUpListener = listener;
    }

    public boolean canScrollUp() {
        return LoadingHelper.canScrollUp(this);
    }

    boolean canContentScrollUp() {
        // False when no CanScrollUpListener is set; the content view passed along may be null.
        return canScrollUpListener != null && canScrollUpListener.canScrollUp(this, contentView);
    }

    /**
     * The page is shown again (its screen started); subclasses restart what they paused.
     */
    public void onStart() {
    }

    /**
     * The page is hidden (its screen stopped).
     */
    public void onStop() {
    }

    /**
     * The text shown in place of the content when a load finished with no items.
     */
    public void setNoItemsMessage(String message) {
        noItemsMessage = message;
        refresh();
    }

    public void markLoading() {
        state = State.LOADING;
        refresh();
    }

    public void markLoadingComplete() {
        state = State.LOADED;
        refresh();
    }

    public void markLoadingErrored() {
        state = State.ERRORED;
        refresh();
    }

    public void markNoMoreItems() {
        noMoreItems = true;
        refresh();
    }

    /**
     * A reload started while the content stays in place.
     */
    public void markReloading() {
        // Clears the end flag so the footer goes back to LOADING. The content stays visible during
        // this only when the listener's shouldShowContentOnLoad is true and usesFullScreenLoading
        // is false.
        noMoreItems = false;
        markLoading();
    }

    public boolean isLoadingErrored() {
        return isErrored();
    }

    /**
     * Clears an error so that the content shows again and more can be asked for.
     */
    public void resetLoadingError() {
        // Only ERRORED moves on to LOADED; a page that is still LOADING stays so.
        if (isErrored()) {
            markLoadingComplete();
        }
    }

    /**
     * The loading row at the end of the page's list; it follows the page's state (loading, tap
     * to retry after an error, hidden at the end).
     */
    public void setLoadingFooter(LoadingView footer) {
        loadingFooter = footer;
        refresh();
    }

    /**
     * Brings the loading row back in step with the page's state.
     */
    public void refreshLoadingFooter() {
        refresh();
    }

    /**
     * Shows the given layout in place of the plain error text; returns the inflated view.
     */
    public View setErrorLayout(int layoutRes) {
        // Replacing a custom error layout removes the old one first, so only one is ever attached.
        if (customErrorView != null) {
            removeView(customErrorView);
        }
        // Inflated against this page without attaching, so the layout's own params apply. It is
        // added last and is therefore drawn above the content. While it exists the plain error
        // text stays hidden.
        customErrorView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(customErrorView);
        refresh();
        return customErrorView;
    }

    /**
     * The distance from the top at which the pull-to-refresh indicator shows (below headers).
     */
    public void setRefresherOffset(int offset) {
        refresherOffset = offset;
    }

    public int getRefresherOffset() {
        return refresherOffset;
    }

    public boolean getNoMoreItems() {
        return noMoreItems;
    }

    public boolean isLoadingComplete() {
        return state == State.LOADED;
    }

    public boolean isLoaded() {
        return isLoadingComplete();
    }

    public boolean isErrored() {
        return state == State.ERRORED;
    }

    /**
     * Starts over: back to loading, and the listener loads again.
     */
    public void reload() {
        // The state becomes LOADING before handleReload, so a listener that finishes synchronously
        // with markLoadingComplete leaves the page loaded rather than loading.
        noMoreItems = false;
        markLoading();
        if (listener != null) {
            listener.handleReload();
        }
    }

    public void reset() {
        noMoreItems = false;
        markLoading();
    }

    public void showLoading() {
        markLoading();
    }

    public void showLoadingView() {
        markLoading();
    }

    /**
     * Shows the content (the load has finished).
     */
    public void hideLoading() {
        markLoadingComplete();
    }

    public void showContent() {
        markLoadingComplete();
    }

    public void showError() {
        markLoadingErrored();
    }

    /**
     * Shows the error with its title and details (the details when given); a tap reloads the page
     * only when canRetry.
     */
    public void showError(String title, String details, boolean canRetry) {
        // The details win over the title. With both null, errorMessage becomes null and refresh()
        // falls back to the general error text.
        errorMessage = details != null ? details : title;
        // The clickability persists: later errors from showError() or markLoadingErrored keep
        // whatever was set here.
        errorView.setClickable(canRetry);
        markLoadingErrored();
    }

    public void hideContent() {
        if (contentView != null) {
            // This bypasses refresh(), so the next state change can make the content visible
            // again.
            contentView.setVisibility(GONE);
        }
    }

    public void showLoadingErrorView() {
        markLoadingErrored();
    }

    /**
     * A part of the page failed to load: the error shows only while there is nothing to show.
     */
    public void handleLoadingError() {
        // With no listener the error always shows. With one that has items the state is left
        // unchanged, and so is the footer's mode.
        if (listener == null || !listener.hasItems()) {
            markLoadingErrored();
        }
    }

    /**
     * The text of the error view; null restores the general error text.
     */
    public void setErrorMessage(String message) {
        errorMessage = message;
        refresh();
    }

    /**
     * With true, a load that finished with no items shows the content, not the no-items message.
     */
    public void setHideEmptyState(boolean hide) {
        hideEmptyState = hide;
        refresh();
    }

    /**
     * More pages are asked for only after a finished load, before the end and without an error.
     */
    public boolean canLoadMore() {
        // LOADED rules out both LOADING and ERRORED. For example, after markLoadingComplete and
        // markNoMoreItems this returns false.
        return isLoadingComplete() && !noMoreItems;
    }

    /**
     * Whether the page shows its headers above the content.
     */
    public boolean showsHeader() {
        return true;
    }

    public boolean shouldShowHeader() {
        return showsHeader();
    }

    /**
     * Whether the user may swipe away from this page.
     */
    public boolean isDismissable() {
        return true;
    }

    /**
     * Whether this page is the store-pickup feed.
     */
    public boolean isPickupFeed() {
        return false;
    }

    public void refresh() {
        // While LOADING, the content shows only for listeners that ask for it and do not use
        // full-screen loading; ERRORED never shows it.
        boolean showContent = state == State.LOADED
                || (state == State.LOADING && listener != null && listener.shouldShowContentOnLoad()
                        && !listener.usesFullScreenLoading());
        // Without a listener the spinner shows whenever the state is LOADING.
        // usesFullScreenLoading plays no part in it.
        boolean showSpinner = state == State.LOADING && (listener == null
                || (listener.shouldShowLoading() && listener.isLoadingViewEnabled() && !listener.usesCustomLoadingView()));
        spinner.setVisibility(showSpinner ? VISIBLE : GONE);
        // Example: LOADED, hideEmptyState false, noItemsMessage "No items", and a listener whose
        // hasItems is false and canShowEmptyState is true make empty true.
        boolean empty = state == State.LOADED && !hideEmptyState && noItemsMessage != null && listener != null
                && !listener.hasItems() && listener.canShowEmptyState();
        // The text is set on every refresh even when hidden: the no-items message when empty,
        // otherwise errorMessage or the general error string.
        errorView.setText(empty ? noItemsMessage
                : errorMessage != null ? errorMessage : getContext().getString(R.string.general_error));
        boolean showError = (state == State.ERRORED || empty)
                && (listener == null || !listener.usesCustomErrorView());
        // A custom error layout takes over: the plain text stays hidden and the custom view gets
        // the visibility. The empty state then also shows the custom view rather than the no-items
        // text.
        errorView.setVisibility(showError && customErrorView == null ? VISIBLE : GONE);
        if (customErrorView != null) {
            customErrorView.setVisibility(showError ? VISIBLE : GONE);
        }
        if (contentView != null) {
            // The content hides only when the empty message actually shows. If usesCustomErrorView
            // is true, an empty LOADED page still shows its content.
            contentView.setVisibility(showContent && !(empty && showError) ? VISIBLE : GONE);
        }
        if (loadingFooter != null) {
            // The end flag wins over an error, and an error wins over the rest. LOADED without the
            // end flag maps to LOADING; the page never picks HIDDEN.
            loadingFooter.setVisibilityMode(noMoreItems ? LoadingView.LoadingMode.NO_MORE_ITEMS
                    : state == State.ERRORED ? LoadingView.LoadingMode.TAP_TO_LOAD : LoadingView.LoadingMode.LOADING);
        }
    }
}
