/*
 * Presenter for NotificationsActivity that drives four remote services and hands their results to
 * the NotificationsContent reached through withMainContentTag under the tag
 * "FragmentTagMainContent". loadMainContent fetches the tag groups that fill the screen, and
 * loadNotifications fetches one page of items for a tag. Each success path pushes data into the
 * content, and each failure path shows a dialog and marks an error on it. The services are created
 * in initServices and cancelled in onDestroyCleanup, so every fetch or report method depends on
 * initServices having run first.
 */
package com.dorrenia.wish.activity.notifications;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.commerce.MainContentService;
import com.dorrenia.wish.api.service.commerce.NotificationClickedService;
import com.dorrenia.wish.api.service.commerce.NotificationViewedApi;
import com.dorrenia.wish.api.service.commerce.NotificationsFetcher;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.persistence.CartState;
import com.dorrenia.wish.data.model.NotificationTag;
import com.dorrenia.wish.data.model.NotificationItem;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

public class NotificationsFragment extends MainPresenter<NotificationsActivity> {
    /**
     * Used both to fetch notification pages and to answer hasMoreNotifications; null until
     * initServices runs.
     */
    private NotificationsFetcher notificationsService;
    private MainContentService mainContentService;
    private NotificationClickedService updateService;
    private NotificationViewedApi actionService;

    @Override
    protected void initServices() {
        super.initServices();

        notificationsService = new NotificationsFetcher();
        mainContentService = new MainContentService();
        updateService = new NotificationClickedService();
        actionService = new NotificationViewedApi();
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
    }

    /**
     * Reports a click on item itemId under tag tagId through the click service; this method
     * returns nothing and handles no outcome itself.
     */
    public void updateItems(int tagId, int itemId) {
        updateService.reportNotificationClick(tagId, itemId, false, null, null);
    }

    /**
     * Delegates entirely to the notifications fetcher; the presenter keeps no paging state of its
     * own.
     */
    public boolean hasMoreNotifications() {
        return notificationsService.hasMore();
    }

    public void loadMainContent() {
        mainContentService.fetch(new MainContentService.Callback() {
            @Override
            public void onMainContentLoaded(ArrayList<NotificationTag> tagGroups) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationsContent>() {
                    @Override
                    public void onMainContentReady(BaseActivity context, NotificationsContent target) {
                        // On success the fetched tag groups go straight to the content.
                        target.setTagGroups(tagGroups);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                // A null error message falls back to the localized notifications error string
                // before the dialog is built.
                final String messageVal = (message == null ? getString(R.string.notifications_error_message) : message);

                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationsContent>() {
                    @Override
                    public void onMainContentReady(BaseActivity context, NotificationsContent target) {
                        context.showDialog(DialogFactory.createDialog(messageVal));
                        // A main-content failure passes 0 to showError, whereas loadNotifications
                        // passes the tag id of the page that failed.
                        target.showError(0);
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    /**
     * itemId and cursor go to the fetcher, while tagId is captured only to route the result or
     * error back to the matching page; for example, tagId 3 makes a failure call showError(3).
     */
    public void loadNotifications(int itemId, String cursor, final int tagId) {
        notificationsService.fetchNotifications(itemId, cursor, new NotificationsFetcher.NotificationsCallback() {
            @Override
            public void onNotificationsLoaded(ArrayList<NotificationItem> items, int numberOfResults) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationsContent>() {
                    @Override
                    public void onMainContentReady(BaseActivity context, NotificationsContent target) {
                        target.addNotifications(tagId, items, numberOfResults);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                // The same null-message fallback as the main-content error path.
                final String messageVal = (message == null ? getString(R.string.notifications_error_message) : message);

                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, NotificationsContent>() {
                    @Override
                    public void onMainContentReady(BaseActivity context, NotificationsContent target) {
                        context.showDialog(DialogFactory.createDialog(messageVal));
                        target.showError(tagId);
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    public void performAction(int notificationId, int buttonTypeIndex) {
        actionService.markNotificationViewed(notificationId, buttonTypeIndex, null, null);
        // Refresh the shared state after reporting the action
        CartState.getInstance().invalidate();
        CartState.getInstance().refresh();
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        // Cancels pending work on each of the four services created in initServices, after the
        // superclass cleanup has run.
        notificationsService.cancelAll();
        mainContentService.cancelAll();
        updateService.cancelAll();
        actionService.cancelAll();
    }
}
