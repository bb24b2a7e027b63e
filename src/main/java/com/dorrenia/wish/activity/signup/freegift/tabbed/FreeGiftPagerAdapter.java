/*
 * Creates one ViewPager page per gender that has gifts, female first and then male, so there are
 * zero, one or two pages. A position is therefore an index into the genders list, not a fixed
 * gender. Each page built gets its own grid adapter loaded with that gender's products and is
 * tagged with its position. The bulk methods use that tag to find pages that are still attached,
 * skip the rest, and then pause or resume image loading, pass on lifecycle calls, or shift the
 * scroll. Page titles come from string resources for each page's gender.
 */
package com.dorrenia.wish.activity.signup.freegift.tabbed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment2;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;

import java.util.ArrayList;

public class FreeGiftPagerAdapter extends PagerAdapter {
    private SignupFreeGiftFragment2 host;
    private ViewPager pager;
    private final FreeGiftGridAdapter gridAdapter;
    private final ArrayList<Gender> genders;
    private final FreeGifts freeGifts;

    public FreeGiftPagerAdapter(SignupFreeGiftFragment2 host, FreeGifts freeGifts, ViewPager pager, ImagePrefetcher imagePrefetcher) {
        this.host = host;
        this.pager = pager;
        this.freeGifts = freeGifts;
        gridAdapter = new FreeGiftGridAdapter(host);
        gridAdapter.setImagePrefetcher(imagePrefetcher);
        genders = new ArrayList<>();
        // With no female gifts and some male gifts, genders is [MALE], so position 0 shows the
        // men's page.
        if (freeGifts.getFemaleFreeGifts().size() > 0) {
            genders.add(Gender.FEMALE);
        }
        if (freeGifts.getMaleFreeGifts().size() > 0) {
            genders.add(Gender.MALE);
        }
    }

    /**
     * Pauses image loading on every attached page, and recyclePages resumes it.
     */
    public void clearPages() {
        for (int i = 0; i < getCount(); i++) {
            // findViewWithTag matches the Integer tag set in instantiateItem, and a page that the
            // pager has destroyed is no longer in the container, so this returns null.
            FreeGiftPageView tabbedPageView = (FreeGiftPageView) pager.findViewWithTag(i);
            if (tabbedPageView != null) {
                tabbedPageView.pauseLoading();
            }
        }
    }

    public void recyclePages() {
        for (int i = 0; i < getCount(); i++) {
            FreeGiftPageView tabbedPageView = (FreeGiftPageView) pager.findViewWithTag(i);
            if (tabbedPageView != null) {
                tabbedPageView.resumeLoading();
            }
        }
    }

    public void pausePages() {
        for (int i = 0; i < getCount(); i++) {
            LifecyclePage page = (LifecyclePage) pager.findViewWithTag(i);
            if (page != null) {
                page.onPagePaused();
            }
        }
    }

    public void resumePages() {
        for (int i = 0; i < getCount(); i++) {
            LifecyclePage page = (LifecyclePage) pager.findViewWithTag(i);
            if (page != null) {
                page.onPageResumed();
            }
        }
    }

    /**
     * Each attached page moves its grid content by -scrollY through FreeGiftPageView.scrollBy.
     */
    public void scrollPages(int scrollY, int pageHintOffset) {
        for (int i = 0; i < getCount(); i++) {
            FreeGiftPageView page = (FreeGiftPageView) pager.findViewWithTag(i);
            if (page != null) {
                page.scrollBy(scrollY);
            }
        }
    }

    @Override
    public int getCount() {
        return genders == null ? 0 : genders.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is its own key, because instantiateItem returns the view itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Gender gender = genders.get(position);
        // Each page gets a new adapter holding only the product list for its gender.
        FreeGiftGridAdapter gridAdapter = new FreeGiftGridAdapter(host);
        switch (gender) {
            case FEMALE:
                gridAdapter.setProducts(this.freeGifts.getFemaleFreeGifts());
                break;
            case MALE:
                gridAdapter.setProducts(this.freeGifts.getMaleFreeGifts());
                break;
        }
        FreeGiftPageView tabbedPageView = new FreeGiftPageView(position,
                host.getBaseActivity(), host, gridAdapter);
        // This tag is the key that the bulk page loops above look up.
        tabbedPageView.setTag(position);

        container.addView(tabbedPageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tabbedPageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((FreeGiftPageView) object);
    }

    @Override
    public String getPageTitle(int position) {
        // Positions out of range get an empty title instead of throwing.
        if (genders != null && position < genders.size()) {
            Gender gender = genders.get(position);
            switch (gender) {
                case FEMALE:
                    return WishApplication.getInstance().getString(R.string.freegift_women);
                case MALE:
                    return WishApplication.getInstance().getString(R.string.freegift_men);
                default:
                    return "";
            }
        }

        return "";
    }

    public enum Gender {
        FEMALE, MALE;

        /**
         * The mapping is fixed, with 0 for FEMALE, 1 for MALE and any other value for FEMALE,
         * whichever genders actually have pages.
         */
        public static Gender fromIndex(int i) {
            switch (i) {
                case 0:
                    return FEMALE;
                case 1:
                    return MALE;
            }
            return FEMALE;
        }
    }

}
