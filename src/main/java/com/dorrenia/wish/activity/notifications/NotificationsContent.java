/*
 * Builds its tab strip and pager in code and asks NotificationsFragment for the groups once the
 * view is created. setTagGroups then attaches the adapter and the tabs. Each page asks for its own
 * list through loadPage, and the answer comes back by tag id through addNotifications or
 * showError. Clicks and seen items are reported to the same presenter. Image loading, saved state
 * and page release are passed on to the adapter's pages.
 */
package com.dorrenia.wish.activity.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.NotificationItem;
import com.dorrenia.wish.data.model.NotificationTag;
import com.dorrenia.wish.ui.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * The notifications screen: one tab per notification group, each page listing that group's
 * notifications. The groups and each group's list come through NotificationsFragment.
 */
public class NotificationsContent extends BaseMainFragment<NotificationsActivity> implements NotificationsListener {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private NotificationsPagerAdapter pagerAdapter;
    private ArrayList<NotificationTag> tags;
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        // No layout id is given because onCreateView builds the view tree itself.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LinearLayout root = new LinearLayout(layoutInflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tabStrip = new PagerSlidingTabStrip(layoutInflater.getContext(), null);
        root.addView(tabStrip, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(layoutInflater.getContext());
        // A ViewPager needs a view id for its state to be saved and restored. The generated id
        // cannot clash with other views.
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the pager fill whatever space the strip leaves.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here but is attached to the pager only in setTagGroups.
        pagerAdapter = new NotificationsPagerAdapter((NotificationsActivity) requireActivity(), this);
        tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept so that getCurrentIndex can answer without asking the pager.
                currentIndex = position;
                NotificationsPage page = pagerAdapter.findPageByIndex(position);
                if (page != null) {
                    // A page the adapter has not created yet is not activated.
                    page.activate();
                }
            }
        });
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, NotificationsFragment>)
                (activity, presenter) -> presenter.loadMainContent());
    }

    @Override
    protected void onActivate() {
    }

    public void setTagGroups(ArrayList<NotificationTag> tagGroups) {
        // Stored first, so getTags returns the new groups as soon as the adapter receives them.
        tags = tagGroups;
        // The pager gets its adapter once the groups are in, and the strip its tabs with it: a
        // change of the adapter's pages scrolls the strip to their tabs.
        pagerAdapter.setItems(tagGroups);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    public ArrayList<NotificationTag> getTags() {
        // Null until the groups have arrived.
        return tags;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getStateKey(int index) {
        // For example, index 3 gives "NotificationsPage3".
        return "NotificationsPage" + index;
    }

    /**
     * Asks for the notifications of one group; the answer comes back through addNotifications.
     */
    void loadPage(NotificationTag tag) {
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, NotificationsFragment>)
                (activity, presenter) -> presenter.loadNotifications(tag.getId(), tag.getCategory(), tag.getId()));
    }

    /**
     * A tap opens what the notification links to and reports the click.
     */
    void onNotificationClicked(NotificationTag tag, NotificationItem item) {
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, NotificationsFragment>)
                (activity, presenter) -> presenter.updateItems(item.getId(), item.getBucketId()));
        runWhenReady(activity -> {
            if (item.getDeeplink() != null) {
                com.dorrenia.wish.deeplink.DeepLinkNavigator.navigate(activity,
                        new com.dorrenia.wish.deeplink.DeepLink(item.getDeeplink()));
            }
        });
    }

    /**
     * A linear search by tag id in which the first page with that id wins. Null means there is no
     * adapter or no such page.
     */
    private NotificationsPage findPageByTag(int tagId) {
        if (pagerAdapter == null) {
            return null;
        }
        for (NotificationsPage page : pagerAdapter.getPages()) {
            if (page.getNotificationTag().getId() == tagId) {
                return page;
            }
        }
        return null;
    }

    public void addNotifications(int tagId, ArrayList<NotificationItem> items, int numberOfResults) {
        NotificationsPage page = findPageByTag(tagId);
        // A list for a group that has no page is dropped.
        if (page != null) {
            page.showNotifications(items);
        }
    }

    /**
     * The message is shown by the presenter; the page (or, for 0, every page) offers a retry.
     */
    public void showError(int tagId) {
        if (pagerAdapter == null) {
            return;
        }
        for (NotificationsPage page : pagerAdapter.getPages()) {
            if (tagId == 0 || page.getNotificationTag().getId() == tagId) {
                page.showError();
            }
        }
    }

    @Override
    public void onNotificationSeen(NotificationItem item) {
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, NotificationsFragment>)
                (activity, presenter) -> presenter.performAction(item.getId(), item.getBucketId()));
    }

    @Override
    public void onSaveExtras(Bundle bundle) {
        super.onSaveExtras(bundle);
        if (pagerAdapter != null) {
            // Page state is written into the same bundle as the base class's extras, after them.
            pagerAdapter.saveState(bundle);
        }
    }

    @Override
    public void pauseLoading() {
        if (pagerAdapter != null) {
            for (NotificationsPage page : pagerAdapter.getPages()) {
                // Pauses image loading on every page, not only the one shown.
                page.pauseImages();
            }
        }
    }

    @Override
    public void resumeLoading() {
        if (pagerAdapter != null) {
            for (NotificationsPage page : pagerAdapter.getPages()) {
                page.resumeImages();
            }
        }
    }

    @Override
    public void releaseImages() {
        if (pagerAdapter != null) {
            // Releasing the pages is left to the adapter. restoreImages does not rebuild them and
            // only resumes loading.
            pagerAdapter.releasePages();
        }
    }

    @Override
    public void restoreImages() {
        resumeLoading();
    }
}
