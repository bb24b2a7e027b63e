/*
 * Builds the gift step as a vertical stack: a tab area holding the header and tab strip, then a
 * view pager filling the rest. The pager and strip are kept in step both ways: tab clicks turn
 * pages, and page changes select tabs. The hosting fragment forwards scroll offsets to
 * setTabAreaOffset, snapTabArea and animateTabArea, which move the tab area through a negative top
 * margin. Lifecycle calls pause, resume and clear the pager's pages.
 */
package com.dorrenia.wish.activity.signup.freegift.tabbed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.wish.activity.signup.freegift.FreeGiftSection;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment2;
import com.dorrenia.wish.data.model.FreeGiftInfo;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.view.TabStripView;

/**
 * The gift step of the signup free-gift screen: the header (thanks, and a link to skip the gift)
 * and one tab of gifts per gender above the gift pages. Scrolling a page slides the header (the
 * tab area) up by as much as its height; the tabs stay.
 */
public class SignupFreeGiftFeedView extends FreeGiftSection {
    private LinearLayout tabArea;
    private SignupFreeGiftHeaderView headerView;
    private TabStripView tabStrip;
    private ViewPager pager;
    private FreeGiftPagerAdapter pagerAdapter;
    private int tabAreaOffset;

    public SignupFreeGiftFeedView(SignupFreeGiftFragment2 fragment) {
        super(fragment, fragment.verificationApiService(), null);
    }

    /**
     * Runs inside the superclass constructor, so the fields are set here and have no initializers.
     */
    @Override
    protected void bindView(Bundle savedInstanceState) {
        SignupFreeGiftFragment2 fragment = (SignupFreeGiftFragment2) getFreeGiftFragment();
        FreeGiftInfo info = fragment.getFreeGiftInfo();
        Context context = getContext();

        tabArea = new LinearLayout(context);
        tabArea.setOrientation(VERTICAL);
        headerView = new SignupFreeGiftHeaderView(context);
        headerView.bind(fragment, info);
        tabArea.addView(headerView);
        tabStrip = new TabStripView(context, null);
        tabArea.addView(tabStrip);
        addView(tabArea, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context);
        // Android saves view state only for views that have an id, so the pager gets a fresh
        // unique one.
        pager.setId(View.generateViewId());
        // The fragment shows this view only after it has gift info, so info is not null here.
        pagerAdapter = new FreeGiftPagerAdapter(fragment, info.getFreeGifts(), pager, new ImagePrefetcher());
        pager.setAdapter(pagerAdapter);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabStrip.addTextTab(i, pagerAdapter.getPageTitle(i));
        }
        tabStrip.setOnTabClickListener(position -> pager.setCurrentItem(position));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabStrip.selectTab(position);
            }
        });
        // Zero height with weight 1 gives the pager all the space below the tab area, so the pager
        // grows as the negative margin pulls the tab area up.
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public int getCurrentIndex() {
        return pager.getCurrentItem();
    }

    public int getTabAreaSize() {
        // Only the header's height counts, so at the largest offset the header is gone and the tab
        // strip sits at the top.
        return headerView.getHeight();
    }

    public int getTabAreaOffset() {
        return tabAreaOffset;
    }

    /**
     * The offset is kept between minus the header's height (header hidden) and 0 (header shown).
     */
    public void setTabAreaOffset(int offset) {
        // With a 200 px header, -300 becomes -200 and 50 becomes 0; a header not yet laid out has
        // height 0, which pins the offset at 0.
        tabAreaOffset = Math.max(-getTabAreaSize(), Math.min(0, offset));
        MarginLayoutParams params = (MarginLayoutParams) tabArea.getLayoutParams();
        params.topMargin = tabAreaOffset;
        tabArea.setLayoutParams(params);
    }

    /**
     * A header more than half hidden hides fully, otherwise it shows fully; with finish it hides
     * fully either way.
     */
    private int snapTarget(boolean finish) {
        int size = getTabAreaSize();
        // With size 200, an offset of -120 hides more than 100 and snaps to -200, while -80 snaps
        // to 0; an odd size has its half rounded down.
        return finish || -tabAreaOffset > size / 2 ? -size : 0;
    }

    public void snapTabArea(boolean finish) {
        setTabAreaOffset(snapTarget(finish));
    }

    public void animateTabArea(boolean finish) {
        ValueAnimator animator = ValueAnimator.ofInt(tabAreaOffset, snapTarget(finish));
        // Each frame goes through setTabAreaOffset, so the same clamp and margin update apply
        // while animating.
        animator.addUpdateListener(animation -> setTabAreaOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void onStart() {
        // Re-applies the pager's current page to the strip, so the selected tab matches it when
        // the step starts.
        tabStrip.selectTab(pager.getCurrentItem());
    }

    @Override
    public void onPause() {
        pagerAdapter.pausePages();
    }

    @Override
    public void onResume() {
        pagerAdapter.resumePages();
    }

    @Override
    public void onDestroy() {
        pagerAdapter.clearPages();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
