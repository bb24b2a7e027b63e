/*
 * Shows adapter items in a horizontally scrolling row, creating views only for items near the
 * visible area and reusing those that scroll away. Each item's rectangle is computed up front in
 * layoutItems from the adapter's widths, heights and paddings, and the inner FrameLayout is sized
 * to hold them all. updateVisibleItems, run after a posted layout pass and on every scroll, drops
 * views outside a buffer one view width wide on each side, creates views for items entering it,
 * and reports items that first enter the visible area. Nothing is built until the first onLayout
 * with a positive size sets laidOut; bindAdapter before that only stores the adapter.
 */
package com.dorrenia.wish.ui.listview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;
import com.dorrenia.wish.util2.DensityUtil;

import java.util.ArrayList;
import java.util.HashSet;

public class HorizontalListView extends HorizontalScrollView implements ImageLifecycle {
    /**
     * Links a shown view to its adapter position and view type; the view type chooses the pool it
     * returns to when recycled.
     */
    public static class ItemInfo {
        public View view;
        public int position;
        public int viewType;
    }

    public static abstract class HorizontalListAdapter extends BaseAdapter {
        public abstract int getItemWidth(int position);
        public abstract int getItemHeight(int position);

        public int getStartPadding() {
            return (int) DensityUtil.dpToPx(16.0f);
        }

        public int getEndPadding() {
            return getStartPadding();
        }

        public int getTrailingPadding() {
            return getStartPadding();
        }

        public boolean hasStartPadding() {
            return true;
        }

        public boolean hasEndPadding() {
            return true;
        }

        /**
         * Whether the row shows its header (leading) item; adapters without one say false.
         */
        public boolean isHeaderEnabled() {
            return true;
        }

        public boolean isFooterEnabled() {
            return true;
        }

        public int getGravity() {
            return Gravity.TOP;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    public static interface ViewVisitor {
        public void apply(View v);
    }

    public static interface OnItemClickListener {
        public void onItemClick(int position, View view);
    }

    public static interface OnItemVisibleListener {
        public void onViewVisible(int position, View view);
    }

    public static interface OnScrollListener {
        public void onScroll(int scrollX, int deltaX, int containerWidth, int contentWidth);
    }

    /**
     * Kept sorted by position from left to right; updateVisibleItems reads the first and last
     * entries to know where to extend.
     */
    protected ArrayList<ItemInfo> visibleItems;
    /**
     * Item rectangles in content coordinates, keyed by position; filled by layoutItems and cleared
     * only by rebuild(true).
     */
    protected SparseArray<Rect> itemRects;
    /**
     * Recycled views by view type; they stay attached to contentLayout but invisible, so reuse
     * only needs new layout params.
     */
    private SparseArray<ArrayList<View>> recycledViews;
    /**
     * Adapter count at the last rebuild, so rebuild(false) lays out only items added since then.
     */
    private int lastItemCount;
    private boolean layoutPending;
    private Runnable layoutRunnable;
    private Rect bufferRect;

    protected HorizontalListAdapter adapter;
    protected boolean laidOut;

    /**
     * Positions already passed to the visible listener, so each is reported once until
     * rebuild(true) clears the set.
     */
    private HashSet<Integer> reportedPositions;
    private OnItemVisibleListener viewVisibleListener;
    private OnScrollListener scrollListener;

    protected FrameLayout contentLayout;
    protected int contentWidth;

    protected OnItemClickListener itemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Takes the oldest pooled view of this type, or null so the adapter creates a new one.
     */
    protected View getRecycledView(int viewType) {
        ArrayList<View> recycled = recycledViews.get(viewType);
        if (recycled != null && recycled.size() > 0) {
            return recycled.remove(0);
        }
        return null;
    }

    /**
     * The listener consumes every touch that reaches the scroll view's own handling, so dragging
     * no longer scrolls it.
     */
    public void disableTouch() {
        setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });
    }

    public int getContentWidth() {
        return contentWidth;
    }

    private void init() {
        itemRects = new SparseArray<Rect>();
        recycledViews = new SparseArray<ArrayList<View>>();
        visibleItems = new ArrayList<ItemInfo>();
        lastItemCount = 0;
        laidOut = false;
        bufferRect = new Rect();
        reportedPositions = new HashSet<Integer>();
        layoutPending = false;
        layoutRunnable = new Runnable() {
            public void run() {
                layoutPending = false;
                updateVisibleItems();
            }
        };
        contentLayout = new FrameLayout(getContext());
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        addView(contentLayout);
    }

    @Deprecated
    public void setAdapter(HorizontalListAdapter adapter) {
        bindAdapter(adapter, false);
    }

    /**
     * With useItemHeight the row's height becomes the tallest item height, or 0 for an empty
     * adapter; getLayoutParams must already be set, which normally means the view is inside a
     * parent layout.
     */
    public void bindAdapter(HorizontalListAdapter adapter, boolean useItemHeight) {
        this.adapter = adapter;
        if (useItemHeight) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            int height = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                height = Math.max(height, adapter.getItemHeight(i));
            }
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
        rebuild(true);
    }

    /**
     * Positions are laid out one after another from firstPosition: after the first item each left
     * edge is the previous right edge plus getStartPadding. With default paddings p and widths of
     * 100, item 0 spans p to p+100 and item 1 spans 2p+100 to 2p+200. contentWidth ends as the
     * last right edge.
     */
    protected void layoutItems(int firstPosition) {
        int count = adapter.getCount();
        if (count > 0) {
            int i = firstPosition;
            int left;

            while (i < count) {
                if (contentWidth != 0) {
                    left = contentWidth + adapter.getStartPadding();
                } else if (adapter.hasStartPadding()) {
                    left = adapter.getEndPadding();
                } else {
                    left = 0;
                }

                int maxHeight = adapter.getItemHeight(i);
                int width = adapter.getItemWidth(i);
                Rect rect = new Rect(left, 0, left + width, 0 + maxHeight);
                itemRects.put(i, rect);

                i++;
                contentWidth = rect.right;
            }
        }
        // The content layout's width is what gives the scroll view its scroll range, so it must
        // grow with the items.
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        int contentLayoutWidth = contentWidth;
        if (adapter.hasEndPadding()) {
            contentLayoutWidth += adapter.getTrailingPadding();
            contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight() + adapter.getTrailingPadding(), contentLayout.getPaddingBottom());
        }

        contentLayoutParams.width = contentLayoutWidth;
        contentLayout.setLayoutParams(contentLayoutParams);
        // Views are created in a posted pass rather than here, so several layout calls in one
        // frame cause one update.
        scheduleLayout();
    }

    // Keeps views only for items within one view width on either side of the visible area.
    protected boolean updateVisibleItems() {
        // Returns true when any view was removed or added, and does nothing before the first
        // layout or with an empty adapter.
        HorizontalListAdapter adapter = this.adapter;
        if (adapter == null || !this.laidOut || adapter.getCount() == 0) {
            return false;
        }

        int scrollX = getScrollX();
        // Example: with width 400 and scrollX 1000, the buffer is 600 to 1800 and the view area is
        // 1000 to 1400.
        int leftInset = (int) (getWidth() * 1.0);
        int rightInset = (int) (getWidth() * 1.0);
        int visibleLeft = Math.max(0, scrollX - leftInset);
        int visibleRight = getWidth() + scrollX + rightInset;
        int viewLeft = Math.max(0, scrollX);
        int viewRight = scrollX + getWidth();
        Rect viewRect = new Rect(viewLeft, 0, viewRight, getHeight());
        bufferRect.set(visibleLeft, 0, visibleRight, getHeight());
        boolean didAdd = false;
        // Walking backwards keeps indices valid while removing from the list.
        for (int i = visibleItems.size() - 1; i >= 0; --i) {
            ItemInfo info = visibleItems.get(i);
            int position = info.position;
            Rect target = itemRects.get(position);
            if (!Rect.intersects(bufferRect, target)) {
                recycleItem(info);
                visibleItems.remove(i);
                didAdd = true;
            }
        }

        int firstVisible = visibleItems.size() > 0 ? visibleItems.get(0).position : -1;
        int lastVisible = visibleItems.size() > 0 ? visibleItems.get(visibleItems.size() - 1).position : -1;
        // Extends leftward from the first shown item and stops at the first item outside the
        // buffer, since items further left are further away.
        for (int i = firstVisible - 1; i >= 0; --i) {
            ItemInfo info = createItem(i, bufferRect);
            if (info != null) {
                visibleItems.add(0, info);
                didAdd = true;
            } else {
                break;
            }
        }

        // When nothing is shown, firstVisible and lastVisible are -1, so this loop starts at 0 and
        // skips items until one meets the buffer; once any item is shown, the first miss ends the
        // loop.
        for (int i = lastVisible + 1, l = adapter.getCount(); i < l; ++i) {
            ItemInfo info = createItem(i, bufferRect);
            if (info != null) {
                visibleItems.add(info);
                didAdd = true;
            } else {
                if (visibleItems.size() > 0) {
                    break;
                }
            }
        }

        for (int i = visibleItems.size() - 1; i >= 0; --i) {
            ItemInfo info = visibleItems.get(i);
            int position = info.position;
            Rect target = itemRects.get(position);
            // Only items inside the view area itself count as visible, not the wider buffer.
            if (Rect.intersects(viewRect, target) && !reportedPositions.contains(position)) {
                // A position is recorded only when a listener exists, so setting a listener later
                // still reports items already on screen.
                if (viewVisibleListener != null) {
                    reportedPositions.add(position);
                    viewVisibleListener.onViewVisible(position, info.view);
                }
            }
        }
        return didAdd;
    }

    /**
     * Returns null when the position has no rectangle or lies outside the buffer, which is how the
     * callers know to stop.
     */
    private ItemInfo createItem(int position, Rect bufferRect) {
        Rect target = itemRects.get(position);
        if (target != null && bufferRect != null) {
            if (Rect.intersects(target, bufferRect)) {
                int viewType = adapter.getItemViewType(position);
                View itemView = adapter.getView(position, getRecycledView(viewType), contentLayout);
                ItemInfo info = new ItemInfo();
                info.view = itemView;
                info.position = position;
                info.viewType = viewType;
                // The listener is read at click time, so setOnItemClickListener also applies to
                // views already shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, view);
                        }
                    }
                });

                int width = target.right - target.left;
                int height = target.bottom - target.top;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = adapter.getGravity();
                layoutParams.topMargin = target.top;
                layoutParams.leftMargin = target.left;

                // A pooled view is still inside contentLayout, so it is made visible and moved
                // instead of being added again.
                if (itemView.getParent() != null) {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(layoutParams);
                } else {
                    contentLayout.addView(itemView, layoutParams);
                }
                return info;
            }
        }
        return null;
    }

    /**
     * Keeps the current views and rectangles and lays out only items added since the last rebuild.
     */
    public void refresh() {
        rebuild(false);
    }

    /**
     * With clear, every view is recycled, rectangles, reported positions and contentWidth are
     * reset, and layout starts at position 0. Without it, layout starts at lastItemCount: going
     * from 10 to 15 items adds rectangles for 10 to 14 after the current contentWidth.
     */
    public void rebuild(boolean clear) {
        if (adapter != null && laidOut) {
            int eventualFirstVisibleItem = lastItemCount;
            if (clear) {
                for (ItemInfo info : visibleItems) {
                    recycleItem(info);
                }
                visibleItems.clear();
                itemRects.clear();
                reportedPositions.clear();
                contentWidth = 0;
                eventualFirstVisibleItem = 0;
            }

            layoutItems(eventualFirstVisibleItem);
            lastItemCount = adapter.getCount();
        }
    }

    /**
     * layoutPending stays true until the posted runnable runs, so repeated calls post it once.
     */
    protected void scheduleLayout() {
        if (!layoutPending) {
            layoutPending = true;
            post(layoutRunnable);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // laidOut is set only once, on the first layout with a positive measured size, and that
        // pass builds from scratch.
        if (!laidOut && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            laidOut = true;
            rebuild(true);
        }
    }

    /**
     * The view is hidden rather than removed so reuse avoids adding it to the layout again.
     */
    protected void recycleItem(ItemInfo itemInfo) {
        View view = itemInfo.view;
        if (view instanceof ViewLifecycleCallbacks) {
            ((ViewLifecycleCallbacks) view).onRecycle();
        }
        if (view.getParent() == contentLayout) {
            view.setVisibility(View.INVISIBLE);
        }
        ArrayList<View> typegroup = recycledViews.get(itemInfo.viewType);
        if (typegroup != null) {
            typegroup.add(view);
        } else {
            typegroup = new ArrayList<>();
            typegroup.add(view);
            recycledViews.put(itemInfo.viewType, typegroup);
        }
    }

    /**
     * Views are updated before the scroll listener runs, so the listener sees the views for the
     * new position.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateVisibleItems();
        if (scrollListener != null) {
            scrollListener.onScroll(l, l - oldl, getWidth(), contentLayout.getWidth());
        }
    }

    /**
     * Visits only views currently in the visible list; pooled views are skipped.
     */
    public void forEachItem(ViewVisitor visitor) {
        for (ItemInfo info : visibleItems) {
            visitor.apply(info.view);
        }
    }

    /**
     * Overrides the interface's pause so it calls pauseLoading rather than the other way round,
     * which would loop.
     */
    public void pause() {
        pauseLoading();
    }

    /**
     * Passes the pause to each shown item view that implements ImageLifecycle.
     */
    @Override
    public void pauseLoading() {
        forEachItem(new ViewVisitor() {
            @Override
            public void apply(View view) {
                if (view instanceof ImageLifecycle) {
                    ((ImageLifecycle) view).pauseLoading();
                }
            }
        });
    }

    @Override
    public void resumeLoading() {
        forEachItem(new ViewVisitor() {
            @Override
            public void apply(View view) {
                if (view instanceof ImageLifecycle) {
                    ((ImageLifecycle) view).resumeLoading();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Runs an update at once so items already on screen are reported to the new listener.
     */
    public void setOnViewVisibleListener(OnItemVisibleListener listener) {
        this.viewVisibleListener = listener;
        updateVisibleItems();
    }
}
