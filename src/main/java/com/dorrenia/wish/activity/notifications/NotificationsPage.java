/*
 * Builds one notification group's tab as a frame that stacks a full-size list over a centred error
 * message, which starts hidden. The items list is shared with the adapter and refilled in place.
 * activate asks the NotificationsContent to load this tag once, and the answer comes back through
 * showNotifications or showError. A tap on the error text asks again without the once-only guard.
 * Scroll position is saved per page through getSavedInstanceState and reapplied from the content's
 * saved bundle, looked up by this page's index, every time notifications arrive.
 */
package com.dorrenia.wish.activity.notifications;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.data.model.NotificationItem;
import com.dorrenia.wish.data.model.NotificationTag;

import java.util.ArrayList;

/**
 * One tab of the notifications screen: the list of one notification group, loaded the first time
 * the tab is shown; after a failed load a tap on the message loads it again.
 */
public class NotificationsPage extends FrameLayout {
    private static final String STATE_LIST = "list";

    private final NotificationsContent callbacks;
    private final NotificationTag notificationTag;
    private final int currentIndex;
    private final ListView listView;
    private final TextView errorView;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced, and
     * notifyDataSetChanged must follow each change.
     */
    private final ArrayList<NotificationItem> items = new ArrayList<>();
    private final NotificationsAdapter adapter;
    /**
     * Set on the first activate and never cleared, so later activations don't load again; reload
     * does not check it.
     */
    private boolean loadRequested;

    public NotificationsPage(BaseActivity2 owner, NotificationsContent callbacks, NotificationTag tag, int index) {
        super(owner);
        this.callbacks = callbacks;
        this.notificationTag = tag;
        this.currentIndex = index;

        listView = new ListView(owner);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new TextView(owner);
        errorView.setText(R.string.notifications_error_message);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(v -> reload());
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));

        adapter = new NotificationsAdapter(owner, callbacks, items, listView, callbacks);
        listView.setAdapter(adapter);
        // position is used directly as an index into items, so a row click maps to the item at
        // that position in the shared list.
        listView.setOnItemClickListener((parent, view, position, id) ->
                callbacks.onNotificationClicked(notificationTag, items.get(position)));
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public NotificationTag getNotificationTag() {
        return notificationTag;
    }

    /**
     * The tab became the shown one: its list loads once.
     */
    public void activate() {
        if (!loadRequested) {
            loadRequested = true;
            callbacks.loadPage(notificationTag);
        }
    }

    private void reload() {
        // The error is hidden and the list shown before the request goes out, so the page leaves
        // its error state while the new load runs.
        errorView.setVisibility(GONE);
        listView.setVisibility(VISIBLE);
        callbacks.loadPage(notificationTag);
    }

    public void showNotifications(ArrayList<NotificationItem> notifications) {
        items.clear();
        items.addAll(notifications);
        adapter.notifyDataSetChanged();
        // Runs on every successful load, not only the first. If the content still holds a saved
        // bundle with an entry for this index, each load jumps back to that saved position.
        Bundle saved = callbacks.getSavedState();
        Parcelable listState = saved == null ? null : getListState(saved);
        // Restored after the adapter has been notified, so the position applies to the new rows.
        // With no saved bundle or no entry, the list keeps its current position.
        if (listState != null) {
            listView.onRestoreInstanceState(listState);
        }
    }

    private Parcelable getListState(Bundle saved) {
        Bundle pageState = saved.getBundle(callbacks.getStateKey(currentIndex));
        return pageState == null ? null : pageState.getParcelable(STATE_LIST);
    }

    public void showError() {
        // The error shows only when no rows are held. A failed reload over rows that are already
        // shown leaves them visible and shows nothing.
        if (items.isEmpty()) {
            listView.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        }
    }

    public Bundle getSavedInstanceState() {
        Bundle state = new Bundle();
        // getListState reads this back under STATE_LIST, inside the bundle stored at
        // getStateKey(currentIndex) of the content's saved state.
        state.putParcelable(STATE_LIST, listView.onSaveInstanceState());
        return state;
    }

    public void pauseImages() {
        adapter.pauseAllImages();
    }

    public void resumeImages() {
        adapter.resumeAllImages();
    }

    /**
     * Only the adapter's images are paused; the items and views stay as they are.
     */
    public void release() {
        adapter.pauseAllImages();
    }
}
