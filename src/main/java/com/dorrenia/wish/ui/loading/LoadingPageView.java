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
    public interface LoadingPageListener {
        void handleReload();

        boolean hasItems();

        int getLoadingContentLayoutResourceId();

        void initializeLoadingContentView(View view);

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

        /**
         * Whether the page keeps a loading row at the end of its list.
         */
        default boolean hasLoadingFooter() {
            return false;
        }

        /**
         * Drops what the page shows and loads it again.
         */
        default void clearAndReload() {
            handleReload();
        }
    }

    /**
     * Tells the page whether its content can still scroll up (pull-to-refresh waits until not).
     */
    public interface CanScrollUpListener {
        boolean canScrollUp(LoadingPageView view, View content);
    }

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
    private boolean noMoreItems;
    private CanScrollUpListener canScrollUpListener;
    private String noItemsMessage;

    public LoadingPageView(Context context) {
        this(context, null);
    }

    public LoadingPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new ThemedTextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(R.string.general_error);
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
            removeView(contentView);
        }
        contentView = listener.getLoadingContentDataBindingView();
        if (contentView == null && listener.getLoadingContentLayoutResourceId() != 0) {
            contentView = LayoutInflater.from(getContext())
                    .inflate(listener.getLoadingContentLayoutResourceId(), this, false);
        }
        if (contentView != null) {
            addView(contentView, 0);
            listener.initializeLoadingContentView(contentView);
        }
        refresh();
    }

    public void setCanScrollUpListener(CanScrollUpListener listener) {
        canScrollUpListener = listener;
    }

    public boolean canScrollUp() {
        return LoadingHelper.canScrollUp(this);
    }

    boolean canContentScrollUp() {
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

    public void refresh() {
        boolean showContent = state == State.LOADED
                || (state == State.LOADING && listener != null && listener.shouldShowContentOnLoad());
        boolean showSpinner = state == State.LOADING && (listener == null || listener.shouldShowLoading());
        spinner.setVisibility(showSpinner ? VISIBLE : GONE);
        boolean empty = state == State.LOADED && noItemsMessage != null && listener != null && !listener.hasItems();
        errorView.setText(empty ? noItemsMessage : getContext().getString(R.string.general_error));
        errorView.setVisibility(state == State.ERRORED || empty ? VISIBLE : GONE);
        if (contentView != null) {
            contentView.setVisibility(showContent ? VISIBLE : GONE);
        }
    }
}
