/*
 * Draws a row of round dots for a ViewPager's pages, with the selected page's dot in a separate
 * color. setupWithColors, also reached through setup and setViewPager, stores the pager, builds
 * oval drawables and the dots, and adds a listener that recolors dots on each selection. Dot size
 * and spacing come from dimension resources in the constructor; until a pager with an adapter is
 * bound, updateDots makes no dots.
 */
package com.dorrenia.wish.ui.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;

public class ViewPagerIndicator extends LinearLayout {
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private int dotWidth = -1;
    private int dotHeight = -1;
    /**
     * -1 means one dot per page; any other value caps the dot count.
     */
    private int dotCount = -1;
    private ViewPager viewPager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void updateDots() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        removeAllViews();

        // Example: numDots 5 with 3 pages gives 3; -1 with 8 pages gives 8. The result is kept, so
        // later rebuilds from setDotSize keep that count.
        dotCount = dotCount > -1 ?  Math.min(dotCount, viewPager.getAdapter().getCount()) :
                viewPager.getAdapter().getCount();

        for (int i = 0; i < dotCount; i++) {
            View dot = new View(getContext());
            dot.setLayoutParams(new LayoutParams(dotWidth, dotHeight));
            // The dot for the pager's current item at build time starts selected.
            dot.setBackground(i == viewPager.getCurrentItem() ? selectedDrawable :
                    unselectedDrawable);
            addView(dot);
        }
    }

    /**
     * Transparent square used as the LinearLayout divider, so its width is the gap between dots.
     */
    private Drawable createDividerDrawable(int width) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(width, width);
        return drawable;
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        setSpacing(getResources().getDimensionPixelSize(R.dimen.four_padding));
        setDotSize(getResources().getDimensionPixelSize(R.dimen.view_pager_indicator),
                getResources().getDimensionPixelSize(R.dimen.view_pager_indicator));
    }

    private ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < getChildCount(); i++) {
                    View dot = getChildAt(i);
                    // Pages beyond the last dot highlight the last dot: 3 dots and page 5 select
                    // dot 2.
                    if (position > dotCount - 1 && i == dotCount - 1) {
                        dot.setBackground(selectedDrawable);
                    } else {
                        dot.setBackground(i == position ? selectedDrawable : unselectedDrawable);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ignored
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ignored
            }
        };
    }

    private void createDotDrawables(int selectedColor, int nonSelectedColor) {
        GradientDrawable unselected = new GradientDrawable();
        unselected.setShape(GradientDrawable.OVAL);
        unselected.setColor(nonSelectedColor);
        unselectedDrawable = unselected;

        GradientDrawable selected = new GradientDrawable();
        selected.setShape(GradientDrawable.OVAL);
        selected.setColor(selectedColor);
        selectedDrawable = selected;
    }

    /**
     * Rebuilds all dots at the new size when a pager is already bound.
     */
    public void setDotSize(int width, int height) {
        dotWidth = width;
        dotHeight = height;
        updateDots();
    }

    public void setViewPager(ViewPager viewPager, int selectedColor, int nonSelectedColor) {
        // -1 dots gives one dot per page.
        setupWithColors(viewPager, selectedColor, nonSelectedColor, -1);
    }

    public void setupWithColors(ViewPager viewPager, int selectedColor, int nonSelectedColor, int numDots) {
        this.viewPager = viewPager;
        dotCount = numDots;
        createDotDrawables(selectedColor, nonSelectedColor);

        updateDots();

        // The listener is added, so any other listeners on the pager keep running.
        viewPager.addOnPageChangeListener(getOnPageChangeListener());
    }

    public void setSpacing(int spacing) {
        setDividerDrawable(createDividerDrawable(spacing));
        // Dividers appear only between dots, not before the first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Binds with the gray2 selected and gray4 unselected colors and one dot per page.
     */
    public void setup(ViewPager viewPager) {
        setupWithColors(viewPager,
                getResources().getColor(R.color.gray2),
                getResources().getColor(R.color.gray4), -1);
    }
}
