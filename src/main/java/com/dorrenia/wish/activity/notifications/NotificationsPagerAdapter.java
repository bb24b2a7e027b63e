/*
 * PagerAdapter that builds one NotificationsPage per NotificationTag and keeps a list of the pages
 * currently instantiated. The page count comes from the list set through setItems, while titles,
 * state keys and the active index come from the NotificationsContent callbacks. instantiateItem
 * adds a page to the list and destroyItem releases and removes it, so findPageByIndex and
 * saveState act only on pages the pager still holds.
 */
package com.dorrenia.wish.activity.notifications;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.wish.data.model.NotificationTag;
import com.dorrenia.wish.auth.BaseActivity2;

import java.util.ArrayList;

public class NotificationsPagerAdapter extends PagerAdapter {
    private BaseActivity2 owner;
    private NotificationsContent callbacks;
    private ArrayList<NotificationTag> items;

    private ArrayList<NotificationsPage> pages;

    public NotificationsPagerAdapter(BaseActivity2 owner, NotificationsContent callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
        this.pages = new ArrayList<>();
    }

    public NotificationsPage findPageByIndex(int index) {
        for (NotificationsPage page : pages) {
            if (page.getCurrentIndex() == index) {
                return page;
            }
        }

        // Returns null when no live page has that index, for instance after the pager has
        // destroyed it as offscreen.
        return null;
    }

    public ArrayList<NotificationsPage> getPages() {
        return pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object returned by instantiateItem is the page view itself, so the cast and
        // removeView both apply to it.
        NotificationsPage flashSaleSinglePage = (NotificationsPage) object;
        flashSaleSinglePage.release();
        pages.remove(flashSaleSinglePage);
        container.removeView(flashSaleSinglePage);
    }

    @Override
    public String getPageTitle(int position) {
        // Titles read the content's tags rather than items; a null tag list or a position past its
        // end gives an empty title, e.g. with 3 tags, position 4 yields "".
        if (callbacks.getTags() != null && position < callbacks.getTags().size()) {
            return callbacks.getTags().get(position).getName();
        }
        return "";
    }

    // Stores each page's saved state under the key the content provides for its index
    public void saveState(Bundle bundle) {
        for (int i = 0; i < pages.size(); i++) {
            NotificationsPage page = pages.get(i);
            Bundle pageState = page.getSavedInstanceState();
            // Pages with no saved state add no key to the bundle.
            if (pageState != null) {
                bundle.putBundle(callbacks.getStateKey(page.getCurrentIndex()), pageState);
            }
        }
    }

    /**
     * Releases every tracked page but leaves them in the list; only destroyItem removes entries.
     */
    public void releasePages() {
        for (NotificationsPage page : pages) {
            page.release();
        }
    }

    @Override
    public int getCount() {
        // Zero until setItems supplies a non-null list, so no pages are created before then;
        // instantiateItem indexes items only within this count.
        if (items != null) {
            return items.size();
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view as its key object.
        return (view == object);
    }

    public void setItems(ArrayList<NotificationTag> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NotificationsPage page = new NotificationsPage(owner, callbacks, items.get(position), position);
        // The position is also stored as the view tag, as a boxed Integer.
        page.setTag(Integer.valueOf(position));
        container.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        pages.add(page);
        // Only the page at the content's current index is activated when it is created.
        if (callbacks.getCurrentIndex() == position) {
            page.activate();
        }
        return page;
    }
}
