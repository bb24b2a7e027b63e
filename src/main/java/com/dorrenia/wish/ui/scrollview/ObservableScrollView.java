/*
 * Forwards each scroll offset to an optional ScrollViewListener. After every scroll and every
 * layout pass, it walks the whole view tree below it looking for visible OnScrollListener views. A
 * view is reported the first time any part of it is on screen, then stays in seenViews and never
 * hears the callbacks again from this scroll view. The set holds views weakly, so it doesn't keep
 * removed views alive.
 */
package com.dorrenia.wish.ui.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A scroll view that reports its scroll position, and tells each descendant view that implements
 * OnScrollListener, once, when it first comes into view.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * A view that wants to know when it has been scrolled into view; implement the name you use.
     */
    public interface OnScrollListener {
        default void onScrolledIntoView() {
        }

        default void onImpression() {
        }

        default void onViewVisible() {
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y);
    }

    private final Set<View> seenViews = Collections.newSetFromMap(new WeakHashMap<>());
    private final Rect visibleRect = new Rect();
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t);
        }
        notifyVisibleViews(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A layout pass can bring views on screen without any scroll, as on the first layout or
        // when content changes size.
        notifyVisibleViews(this);
    }

    private void notifyVisibleViews(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A hidden or gone child is skipped together with all of its descendants.
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            // getLocalVisibleRect is true when some part of the child is visible. A view that
            // fails the test now is tried again on the next scroll or layout.
            if (child instanceof OnScrollListener && !seenViews.contains(child)
                    && child.getLocalVisibleRect(visibleRect)) {
                seenViews.add(child);
                OnScrollListener listener = (OnScrollListener) child;
                // All three callbacks fire together and in this order, so an implementer overrides
                // whichever name it uses.
                listener.onScrolledIntoView();
                listener.onImpression();
                listener.onViewVisible();
            }
            // Descends even into groups already reported, so listeners nested inside them are
            // still found.
            if (child instanceof ViewGroup) {
                notifyVisibleViews((ViewGroup) child);
            }
        }
    }
}
