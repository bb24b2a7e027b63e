/*
 * A horizontal scroll view whose only child, tabsContainer, holds the tabs in order. Every kind of
 * tab is added through addTab, which gives it the same padding, width rule and click callback.
 * setTabsAdapter sets tabCount and decides each tab's type, and selectTab and scrollToChild move
 * the selection held in currentPosition and currentPositionOffset. The colour, height and paint
 * fields are protected state for subclasses that draw. Setters store a value, then either redraw
 * or restyle the text tabs.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;

/**
 * A horizontally scrolling row of tabs (text, icon, badged or custom views) with the paints and
 * sizes its subclasses draw the underline, indicator and dividers with. Subclasses decide where
 * the tabs come from.
 */
public class TabStripView extends HorizontalScrollView {

    public enum TabType {
        TEXT_TAB, ICON_TAB, CUSTOM_TAB
    }

    /**
     * An adapter whose tabs may show an icon; 0 means no icon.
     */
    public interface IconTabAdapter {
        int getTabIcon(int position);
    }

    public interface TabProvider extends IconTabAdapter {
    }

    public interface CustomTabAdapter {
        View createTabView(ViewGroup parent, int position);
    }

    public interface TabTypeProvider {
        TabType getTabType(int position);
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    /**
     * The scroll view's single child; tabs are inserted into it by index and found again by
     * position when scrolling.
     */
    protected final LinearLayout tabsContainer;
    /**
     * Set only by setTabsAdapter; until then it is 0, so selectTab refuses every position and
     * scrollToChild does nothing.
     */
    protected int tabCount;
    /**
     * Starts at 0, so selectTab(0) on a fresh strip returns false and changes nothing.
     */
    protected int currentPosition;
    protected float currentPositionOffset;
    protected final Paint rectPaint = new Paint();
    protected final Paint dividerPaint = new Paint();
    protected int indicatorColor;
    protected int underlineColor;
    protected int dividerColor;
    protected int indicatorHeight;
    protected int underlineHeight;
    protected int dividerPadding;
    protected TabType[] tabTypes;
    protected TabTypeProvider tabTypeProvider;
    protected ViewPager.OnPageChangeListener delegatePageListener;

    private boolean[] tabBadged;
    /**
     * Read only in addTab, so this flag and tabPadding must be set before the tabs are added; tabs
     * already in place keep their old layout.
     */
    private boolean shouldExpand;
    private int tabPadding;
    private int textColor;
    private int textSize;
    /**
     * Gap kept between the strip's left edge and a selected tab when scrolling.
     */
    private int scrollOffset;
    private OnTabClickListener onTabClickListener;
    private IconTabAdapter iconTabAdapter;

    public TabStripView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabStripView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport stretches the container to the visible width when the tabs are narrower,
        // which lets expanded tabs share that whole width.
        setFillViewport(true);
        // HorizontalScrollView is a ViewGroup, which skips onDraw by default; this lets subclasses
        // draw their indicator and underline.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorColor = ContextCompat.getColor(context, R.color.main_primary);
        underlineColor = Color.LTGRAY;
        dividerColor = Color.TRANSPARENT;
        textColor = ContextCompat.getColor(context, R.color.text_primary);
        // Sizes become pixels once, here; at a density of 2, for example, the indicator is 6 px,
        // the underline 2 px and scrollOffset 104 px.
        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(16);
        scrollOffset = dp(52);
        textSize = getResources().getDimensionPixelSize(R.dimen.tab_strip_text_size);
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(float value) {
        // The cast truncates: at a density of 1.5, dp(3) is 4.5 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TabType getTabType(int position) {
        // A type provider wins over the array, and any position past the array's end falls back to
        // TEXT_TAB.
        if (tabTypeProvider != null) {
            return tabTypeProvider.getTabType(position);
        }
        if (tabTypes != null && position < tabTypes.length) {
            return tabTypes[position];
        }
        return TabType.TEXT_TAB;
    }

    public void setTabTypes(TabType[] tabTypes) {
        this.tabTypes = tabTypes;
    }

    /**
     * Tabs of an icon adapter are icon tabs where it gives an icon and text tabs elsewhere.
     */
    public void setTabsAdapter(final IconTabAdapter adapter, int count) {
        tabCount = count;
        iconTabAdapter = adapter;
        // Replaces any earlier provider, and a provider shadows setTabTypes; a tab whose icon id
        // is 0 counts as a text tab.
        tabTypeProvider = position -> adapter.getTabIcon(position) != 0 ? TabType.ICON_TAB : TabType.TEXT_TAB;
    }

    public void setTabBadged(boolean[] badged) {
        tabBadged = badged;
    }

    public boolean getTabBadged(int position) {
        // False for positions past the array and when no array was set.
        return tabBadged != null && position < tabBadged.length && tabBadged[position];
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    protected void addTab(final int position, View tab) {
        tab.setFocusable(true);
        // The callback keeps the position given at add time; inserting another tab before this one
        // later leaves this number unchanged.
        tab.setOnClickListener(v -> {
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(position);
            }
        });
        // Overrides any left and right padding the tab view came with, and sets top and bottom to
        // 0.
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // Expanded tabs get width 0 and weight 1, so they split the container's width equally;
        // otherwise each tab wraps its content.
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The index must not exceed the current child count, or addView throws
        // IndexOutOfBoundsException.
        tabsContainer.addView(tab, position, params);
    }

    public void addTextTab(int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setId(R.id.tab_bar_text);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        addTab(position, tab);
    }

    public void addBadgedTab(int position, String title, boolean badged) {
        // A badge is a bullet character appended after a space; for example, "Sale" becomes "Sale
        // •".
        addTextTab(position, badged ? title + " \u2022" : title);
    }

    public void addIconTab(int position, int iconResId) {
        addIconTab(position, iconResId, false);
    }

    /**
     * The icons are placeholders: a pager adapter's tab carries its page title beside its icon.
     */
    public void addIconTab(int position, int iconResId, boolean badged) {
        TextView tab = new TextView(getContext());
        tab.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
        // Only a PagerAdapter supplies text, its page title; with any other adapter the tab shows
        // the icon alone.
        if (iconTabAdapter instanceof PagerAdapter) {
            tab.setText(((PagerAdapter) iconTabAdapter).getPageTitle(position));
        }
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        // The badge is carried as the activated state, for drawables or colours that react to that
        // state.
        tab.setActivated(badged);
        addTab(position, tab);
    }

    public void addCustomTab(int position, View tab) {
        addTab(position, tab);
    }

    /**
     * Applies the text colour and size to every text tab.
     */
    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            // Icon tabs are TextViews too, so they are restyled; a custom tab is restyled only
            // when it is a TextView.
            if (tab instanceof TextView) {
                TextView text = (TextView) tab;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                text.setTextColor(textColor);
            }
        }
    }

    public void updateTabs() {
        updateTabStyles();
        invalidateTabs();
    }

    public void invalidateTabs() {
        invalidate();
    }

    /**
     * Marks the tab selected; true when the selection changed.
     */
    public boolean selectTab(int position, boolean smoothScroll) {
        // Rejects positions outside 0 to tabCount - 1 and the current one; the offset is reset
        // because a selection always lands on a whole tab.
        if (position < 0 || position >= tabCount || position == currentPosition) {
            return false;
        }
        currentPosition = position;
        currentPositionOffset = 0f;
        if (smoothScroll) {
            View child = tabsContainer.getChildAt(position);
            if (child != null) {
                // Puts the tab's left edge scrollOffset from the strip's left edge, never
                // scrolling below 0.
                smoothScrollTo(Math.max(0, child.getLeft() - scrollOffset), 0);
            }
        } else {
            scrollToChild(position, 0);
        }
        return true;
    }

    public void selectTab(int position) {
        if (selectTab(position, false)) {
            invalidateTabs();
        }
    }

    /**
     * Scrolls so that the tab at position, moved by offset pixels, sits scrollOffset from the left.
     */
    public void scrollToChild(int position, int offset) {
        if (tabCount == 0 || tabsContainer.getChildAt(position) == null) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab with no offset scrolls to its own left edge, 0; any other target keeps
        // scrollOffset of room, so a tab at 300 px with a 104 px offset scrolls to 196.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        scrollTo(newScrollX, 0);
    }

    public void setIndicatorPadding(int indicatorPadding) {
    }

    /**
     * The indicator padding in the given TypedValue unit.
     */
    public void setIndicatorPadding(int unit, int value) {
        // Converts with the display metrics and truncates, so 3 dp at a density of 1.5 becomes 4
        // px.
        setIndicatorPadding((int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics()));
    }

    public void setIndicatorColorResource(int resId) {
        // The colour is resolved from resources at call time, then the strip is redrawn; the text
        // colour setter restyles the existing text tabs instead.
        indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        dividerColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setTextColorResource(int resId) {
        textColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    public void setIndicatorHeight(int heightPx) {
        indicatorHeight = heightPx;
        invalidate();
    }

    public void setUnderlineHeight(int heightPx) {
        underlineHeight = heightPx;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        tabPadding = paddingPx;
    }

    /**
     * The tabs' left and right padding in the given TypedValue unit.
     */
    public void setTabPaddingLeftRight(int unit, int value) {
        // Converted and truncated like the indicator padding; tabs already added keep their old
        // padding.
        setTabPaddingLeftRight((int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics()));
    }
}
