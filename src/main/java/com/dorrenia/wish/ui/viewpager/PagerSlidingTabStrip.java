/*
 * Builds one tab view per ViewPager page, draws an underline, a sliding indicator under the
 * current tab and dividers between tabs, and keeps the tab row scrolled toward the current page.
 * bindViewPager stores the pager, installs the click handler and a forwarder that mirrors pager
 * scrolling into the strip and passes each event on to delegatePageListener, then rebuildTabs
 * creates the tabs. After the strip's own horizontal scroll settles, or after a layout change,
 * indices of tabs now fully in view that were not reported since the last rebuild are posted
 * through getVisibleTabs. A pager with an adapter must be bound before tabs are rebuilt.
 */
package com.dorrenia.wish.ui.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.feed.FeedPagerAdapter;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.dialog.AuctionTooltip;
import com.dorrenia.wish.ui.view.TabStripView;
import com.dorrenia.wish.util2.TypefaceUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class PagerSlidingTabStrip extends TabStripView {
    private ViewPager viewPager;
    private final PageChangeForwarder pageChangeForwarder = new PageChangeForwarder();
    /**
     * Set only by enableBadges; lets rebuildTabs turn pages that getTabBadged marks into badged
     * text tabs.
     */
    private boolean hasBadges = false;
    /**
     * -1 means unset; updateTabTextStyles applies colors only when both color fields are set.
     */
    private int selectedTextColor = -1;
    private int unselectedTextColor = -1;
    /**
     * -1 means unset; typefaces are applied only when both of these are set.
     */
    private int selectedTypeface = -1;
    private int unselectedTypeface = -1;

    /**
     * Timer chain for the next settle check; a live chain stops new ones from being started and is
     * disposed on detach.
     */
    private Disposable disposable;
    /**
     * Scroll X read at the previous settle check; two equal readings 100 ms apart count as
     * settled.
     */
    private int lastScrollX = 0;
    private boolean scrolling = false;
    private int indicatorPadding = 0;

    /**
     * Indices already posted since the last rebuild, so each visible tab is reported once per
     * rebuild.
     */
    private final Set<Integer> visibleTabIndices = new HashSet<>();
    private final MutableLiveData<List<Integer>> visibleTabsLiveData = new MutableLiveData<>();

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Recreates every tab from the adapter; each index takes the first kind that matches: custom
     * view, icon, badged title, then plain text. Needs a bound pager and throws when it has no
     * adapter.
     */
    public void rebuildTabs() {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("Cannot trigger notifyDataSetChanged with null adapter");
        }

        tabsContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();

        for (int i = 0; i < tabCount; i++) {
            // Custom and icon tabs need both the adapter to implement the matching interface and a
            // tabTypeProvider that names that tab type.
            if (viewPager.getAdapter() instanceof CustomTabAdapter
                    && tabTypeProvider != null
                    && getTabType(i) == TabType.CUSTOM_TAB) {
                addCustomTab(i, ((CustomTabAdapter) viewPager.getAdapter()).createTabView(tabsContainer, i));
            } else if (viewPager.getAdapter() instanceof IconTabAdapter
                    && tabTypeProvider != null
                    && getTabType(i) == TabType.ICON_TAB) {
                addIconTab(i, ((IconTabAdapter) viewPager.getAdapter()).getTabIcon(i), getTabBadged(i));
            } else if (hasBadges && getTabBadged(i)) {
                CharSequence badgedTitle = viewPager.getAdapter().getPageTitle(i);
                // A null page title becomes an empty badged title.
                addBadgedTab(i, badgedTitle != null ? badgedTitle.toString() : "", true);
            } else {
                String tabTitle;

                if (viewPager.getAdapter().getPageTitle(i) != null) {
                    tabTitle = viewPager.getAdapter().getPageTitle(i).toString();
                } else {
                    tabTitle = "";
                }
                addTextTab(i, tabTitle);

                // An empty plain title is reported as a non-fatal exception carrying the index,
                // count, feed tab name and tab flags; the empty tab is still kept.
                if (tabTitle.isEmpty()) {
                    String filterID = "";
                    if (viewPager.getAdapter() instanceof FeedPagerAdapter) {
                        filterID = ((FeedPagerAdapter) viewPager.getAdapter()).getTabName(i);
                    }
                    String debugMessage = String.format(Locale.US, "Title is empty at index: %d. " +
                                    "The count is: %d. The filter id is: %s. The tabType is: %s  " +
                                    "mHasBadges is : %s. getTabBadged(i) is : %s",
                            i, tabCount, filterID, getTabType(i).toString(),
                            Boolean.toString(hasBadges), Boolean.toString(getTabBadged(i)));
                    CrashReporter.INSTANCE.reportException(new Exception(debugMessage));
                }
            }
        }

        updateTabStyles();
        updateTabTextStyles();

        // This clear makes the next update report every visible tab again.
        visibleTabIndices.clear();
        // Runs after the next layout, when tab widths are known: marks the pager's current item,
        // scrolls it into view with no offset and reports visible tabs.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                // Removed first so the listener runs for this one layout only.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentPosition = viewPager.getCurrentItem();
                scrollToChild(currentPosition, 0);
                updateVisibleTabs();
            }
        });
    }

    public void enableBadges() {
        hasBadges = true;
    }

    /**
     * Color resource IDs later passed to getResources().getColor; they take effect on the next
     * rebuild or page selection.
     */
    public void setTabTextColors(int selectedTextColorRes, int unselectedTextColorRes) {
        selectedTextColor = selectedTextColorRes;
        unselectedTextColor = unselectedTextColorRes;
    }

    /**
     * Indices later passed to TypefaceUtil.getTypeface; applied like the colors, on the next
     * rebuild or page selection.
     */
    public void setTabTypefaces(int selectedTypefaceIndex, int unselectedTypefaceIndex) {
        selectedTypeface = selectedTypefaceIndex;
        unselectedTypeface = unselectedTypefaceIndex;
    }

    /**
     * The pager and click handler are stored before the adapter check, so they stay set even when
     * it throws.
     */
    public void bindViewPager(ViewPager pager, EventTracker.EventName pageClickEventName) {
        this.viewPager = pager;

        setOnTabClickListener(position -> onTabClicked(pageClickEventName, position));

        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // The forwarder takes the pager's single-slot listener; callers wanting page events should
        // register through this strip's setOnPageChangeListener instead.
        viewPager.setOnPageChangeListener(pageChangeForwarder);
        rebuildTabs();
    }

    /**
     * Indices outside the current tab count, or a context that is not a BaseActivity, do nothing;
     * otherwise the tooltip is anchored at that tab's view.
     */
    public void trackTabImpression(int index, AuctionTooltip auctionTooltip) {
        if (index < 0 || index >= tabCount) {
            return;
        }

        Context context = tabsContainer.getContext();
        if (!(context instanceof BaseActivity)) {
            return;
        }

        auctionTooltip.show((BaseActivity) context, tabsContainer.getChildAt(index));
    }

    /**
     * Each posted list holds only newly visible indices, left to right; postValue lets observers
     * miss all but the latest of quick successive posts.
     */
    public LiveData<List<Integer>> getVisibleTabs() {
        return visibleTabsLiveData;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops a pending settle check from touching the view after it leaves the window.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no tabs getChildAt would give null, so drawing stops here.
        if (isInEditMode() || tabCount == 0) {
            return;
        }

        int height = getHeight();

        // draw underline
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // if there is an offset, start interpolating left and right coordinates between current and next tab
        if (currentPositionOffset > 0.0F && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            float nextTabLeft = nextTab.getLeft();
            float nextTabRight = nextTab.getRight();
            lineLeft = currentPositionOffset * nextTabLeft + (1.0F - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTabRight + (1.0F - currentPositionOffset) * lineRight;
        }

        // indicatorPadding pulls both ends of the indicator inward by the same pixels.
        canvas.drawRect(lineLeft + indicatorPadding, height - indicatorHeight, lineRight - indicatorPadding, height, rectPaint);

        // draw divider
        dividerPaint.setColor(dividerColor);
        // One divider after each tab but the last, inset vertically by dividerPadding at both
        // ends.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a real size or position change reruns the visibility check.
        if (changed) {
            updateVisibleTabs();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Every scroll event sets scrolling. A new 100 ms chain that calls onScrollSettled is
        // built only when disposable is null or its isDisposed() returns true, so a burst of scroll events
        // shares one chain. Its errors are dropped.
        scrolling = true;
        if (disposable == null || disposable.isDisposed()) {
            disposable = Completable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .toSingle(() -> isNotScrolling())
                    .subscribe(value -> onScrollSettled(value),
                            error -> {
                            });
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * The viewport is scrollX to scrollX plus width; only tabs lying wholly inside it count.
     * Example: scrollX 50, width 300: tab 0..100 is skipped, 100..200 is reported, 200..360 is
     * skipped, and the loop then stops because 360 reaches the right edge 350.
     */
    private void updateVisibleTabs() {
        int left = getScrollX();
        int right = left + getWidth();

        int childCount = tabsContainer.getChildCount();

        // Local list of only the new indices; the field of the same name keeps every index
        // reported since the rebuild.
        List<Integer> visibleTabIndices = new ArrayList<>();
        int viewRight = 0;
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            if (viewRight >= right) {
                break;
            }
            View child = tabsContainer.getChildAt(childIndex);
            int viewLeft = child.getLeft();
            viewRight = child.getRight();
            if (viewLeft < left || viewRight > right) {
                continue;
            }
            if (!this.visibleTabIndices.contains(childIndex)) {
                visibleTabIndices.add(childIndex);
                this.visibleTabIndices.add(childIndex);
            }
        }

        // Nothing is posted when no new tab came into view.
        if (!visibleTabIndices.isEmpty()) {
            visibleTabsLiveData.postValue(visibleTabIndices);
        }
    }

    private boolean isNotScrolling() {
        return !scrolling;
    }

    /**
     * Compares scroll X with the previous check's reading; equal means settled, so scrolling is
     * cleared and visible tabs reported, otherwise another 100 ms check is scheduled. Example:
     * previous 0, now 240 reschedules; the next reading 240 settles.
     */
    private void onScrollSettled(boolean notScrolling) {
        int currentScrollX = getScrollX();
        if (lastScrollX == currentScrollX) {
            // It's settled.
            scrolling = false;
            updateVisibleTabs();
        } else {
            disposable = Completable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .toSingle(() -> isNotScrolling())
                    .subscribe(value -> onScrollSettled(value),
                            error -> {
                            });
        }
        // Stored in both branches, so each check compares against the one just before it.
        lastScrollX = currentScrollX;
    }

    /**
     * Logs the event when one was given, then switches the pager to the tapped page.
     */
    private void onTabClicked(EventTracker.EventName pageClickEventName, int index) {
        if (pageClickEventName != null) {
            pageClickEventName.log();
        }
        viewPager.setCurrentItem(index);
    }

    /**
     * Only text tabs are styled; the text view is the tab itself or, for a LinearLayout tab, its
     * tab_bar_text child, and the pager's current item gets the selected color and typeface.
     */
    private void updateTabTextStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            if (getTabType(i) == TabType.TEXT_TAB) {
                View tab = tabsContainer.getChildAt(i);
                TextView tabView = null;
                if (tab instanceof TextView) {
                    tabView = (TextView) tab;
                } else if (tab instanceof LinearLayout) {
                    LinearLayout tabLayout = (LinearLayout) tab;
                    tabView = tabLayout.findViewById(R.id.tab_bar_text);
                }

                if (tabView != null) {
                    if (selectedTextColor != -1 && unselectedTextColor != -1) {
                        tabView.setTextColor(getResources().getColor(i == viewPager.getCurrentItem()
                                ? selectedTextColor : unselectedTextColor));
                    }

                    if (selectedTypeface != -1 && unselectedTypeface != -1) {
                        tabView.setTypeface(TypefaceUtil.getTypeface(i == viewPager.getCurrentItem()
                                ? selectedTypeface : unselectedTypeface));
                    }
                }
            }
        }
    }

    /**
     * Read at draw time; takes effect on the next redraw.
     */
    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
    }

    /**
     * Receives every event after the forwarder has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    /**
     * Same as bindViewPager with no click event to log.
     */
    public void setViewPager(ViewPager pager) {
        bindViewPager(pager, null);
    }

    /**
     * Keeps the strip's position, indicator and text styles in step with the pager, then hands
     * each event to delegatePageListener.
     */
    private class PageChangeForwarder implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // When paging stops, the strip snaps to the current tab with zero offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(viewPager.getCurrentItem(), 0);
            }

            ViewPager.OnPageChangeListener listener = delegatePageListener;
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Stored for onDraw, which interpolates the indicator between this tab and the next.
            currentPosition = position;
            currentPositionOffset = positionOffset;

            // Scrolls the strip in proportion to the swipe: offset 0.5 on a 120 px tab moves 60 px
            // toward the next tab.
            scrollToChild(position,
                    (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));

            invalidate();

            ViewPager.OnPageChangeListener listener = delegatePageListener;
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            ViewPager.OnPageChangeListener listener = delegatePageListener;
            if (listener != null) {
                listener.onPageSelected(position);
            }
            // Restyles text after the delegate runs so the new current item shows the selected
            // color and typeface.
            updateTabTextStyles();
        }
    }
}
