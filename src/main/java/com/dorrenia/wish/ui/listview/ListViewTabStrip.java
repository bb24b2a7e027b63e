/*
 * Tab strip whose tabs come from a list of adapters, each giving an icon or title through the
 * provider interfaces. setTabs stores the adapters and a click listener that records the selected
 * position, then populateTabs rebuilds the tab views from them. onDraw draws over the base strip
 * an underline across the tabs, an indicator under the current tab, and dividers between
 * neighbouring tabs. setTabs must run before populateTabs, since the tab list starts out null.
 */
package com.dorrenia.wish.ui.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import com.dorrenia.wish.ui.view.TabStripView;

import java.util.ArrayList;

public class ListViewTabStrip extends TabStripView {
    public static interface TabTitleProvider {
        public String getTitle();
    }

    public static interface TabIconProvider {
        public int getIcon();
    }

    public static interface OnTabSelectedListener {
        public void onTabSelected(int position);
    }

    private ArrayList<BaseAdapter> tabs;

    public ListViewTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs nothing extra is drawn, and the edit-mode check leaves the layout editor
        // preview untouched.
        if (!isInEditMode() && tabCount != 0) {
            int height = getHeight();
            rectPaint.setColor(underlineColor);
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
            rectPaint.setColor(indicatorColor);
            // The indicator spans the current tab's own left and right edges, so it follows tabs
            // of different widths.
            View currentTab = tabsContainer.getChildAt(currentPosition);
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();
            canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
            dividerPaint.setColor(dividerColor);
            int i = 0;
            // A divider goes at the right edge of every tab but the last, giving tabCount - 1
            // lines.
            while (i < tabCount - 1) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
                i++;
            }
        }
    }

    /**
     * An adapter becomes an icon tab only if it implements TabIconProvider and its tabTypes entry
     * is ICON_TAB, or a text tab for TabTitleProvider with TEXT_TAB; one matching neither adds no
     * tab, and no tabs are added while tabTypes is null.
     */
    public void populateTabs() {
        tabsContainer.removeAllViews();
        tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            if (tabs.get(i) instanceof TabIconProvider && tabTypes != null && tabTypes[i] == TabType.ICON_TAB) {
                addIconTab(i, ((TabIconProvider) tabs.get(i)).getIcon());
            } else if ((tabs.get(i) instanceof TabTitleProvider) && tabTypes != null && tabTypes[i] == TabType.TEXT_TAB) {
                addTextTab(i, ((TabTitleProvider) tabs.get(i)).getTitle());
            }
        }
        updateTabs();
    }

    /**
     * The click listener sets currentPosition before notifying the caller, so the next draw moves
     * the indicator; the given listener must not be null.
     */
    public void setTabs(ArrayList<? extends BaseAdapter> tabs, final OnTabSelectedListener listener) {
        setOnTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                currentPosition = position;
                listener.onTabSelected(position);
            }
        });
        this.tabs = (ArrayList<BaseAdapter>) tabs;
        populateTabs();
    }
}
