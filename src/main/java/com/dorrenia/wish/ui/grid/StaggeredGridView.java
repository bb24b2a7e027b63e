/*
 * A ScrollView holding one vertical LinearLayout of header container, Cells layout and footer
 * container. reloadData asks the adapter for every cell at once, with no recycling, and Cells
 * measures them into columns. Each scroll change runs reportVisibleItems, which compares the cells
 * now in view with the visiblePositions set to send load, onScroll and onHidden to
 * GridItemListener cells and onViewVisible to the listener. The observer reloads everything on any
 * data change. The image methods reach only direct cells that implement ImageLifecycle.
 */
package com.dorrenia.wish.ui.grid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorrenia.wish.ui.image.ImageLifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * A vertically scrolling grid whose cells can differ in height: each cell goes into the currently
 * shortest column. An optional header and footer scroll with the cells.
 */
public class StaggeredGridView extends ScrollView {

    public enum ScrollDirection {
        UNKNOWN,
        UP,
        DOWN
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnViewVisibleListener {
        void onViewVisible(int position, View view);
    }

    /** Both callbacks are made on every scroll; a listener overrides the one it needs. */
    public interface OnScrollListener {
        /** dy is the scroll change, distanceFromBottom how far the bottom of the content still is. */
        default void onScroll(int dy, int distanceFromBottom, int widthDelta, int heightDelta) {
        }

        default void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        }
    }

    /** Implemented by cell views that react to the grid showing, scrolling and hiding them. */
    public interface GridItemListener {
        void load();

        void refresh();

        void onScroll(int firstVisibleIndex, int numVisibleItems);

        void onHidden();
    }

    /** An adapter whose cells are square by default, two columns wide, with no spacing. */
    public abstract static class Adapter extends BaseAdapter {
        @Override
        public long getItemId(int position) {
            // Passes the view type to resolveItemId so subclasses can derive ids per type; by
            // default the id is the position.
            return resolveItemId(position, getItemViewType(position));
        }

        /** The id of the item at index, given its view type. */
        public int resolveItemId(int index, int viewType) {
            return index;
        }

        public int getColumnCount() {
            return 2;
        }

        /**
         * By default cells are square: the height equals the column width computed in
         * Cells.onMeasure.
         */
        public int getItemHeight(int position, int columnWidth) {
            return columnWidth;
        }

        public int getItemMargin() {
            return 0;
        }

        /** The least height the grid keeps above the cells, for its header. */
        public int getHeaderHeight() {
            return 0;
        }

        /**
         * Spacing defaults to the margin, so overriding getItemMargin alone changes the gaps
         * between and around cells.
         */
        public int getItemSpacing() {
            return getItemMargin();
        }
    }

    /** An adapter whose cell heights may depend on the column the cell falls in. */
    public abstract static class GridAdapter extends Adapter {
        @Override
        public int getItemHeight(int position, int columnWidth) {
            // The column passed is the position modulo the column count, e.g. position 5 with 2
            // columns gives column 1. Math.max keeps a column count of 0 from dividing by zero.
            return getCellHeight(position % Math.max(1, getColumnCount()), columnWidth);
        }

        public int getCellHeight(int column, int cellWidth) {
            return cellWidth;
        }
    }

    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    private final Cells cells;
    private Adapter adapter;
    private OnItemClickListener itemClickListener;
    private OnViewVisibleListener viewVisibleListener;
    private OnScrollListener scrollListener;
    /**
     * Child indexes already reported as visible; comparing each new pass against this set decides
     * which cells get load, onViewVisible and onHidden.
     */
    private final Set<Integer> visiblePositions = new HashSet<>();
    /**
     * Any change or invalidation of the adapter's data rebuilds all cells.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public StaggeredGridView(Context context) {
        this(context, null);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new FrameLayout(context);
        cells = new Cells(context);
        footerContainer = new FrameLayout(context);
        content.addView(headerContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(cells, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(footerContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this grid.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    /** Rebuilds every cell from the adapter. */
    public void reloadData() {
        // Old cells are dropped and the visible set is cleared, so every cell in view gets load
        // and onViewVisible again after the rebuild.
        cells.removeAllViews();
        visiblePositions.clear();
        headerContainer.setMinimumHeight(adapter == null ? 0 : adapter.getHeaderHeight());
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so the adapter builds a fresh view for every
                // position.
                View cell = adapter.getView(i, null, cells);
                cells.addView(cell);
                if (cell instanceof GridItemListener) {
                    ((GridItemListener) cell).refresh();
                }
            }
        }
        // Clicks are bound again because the cells are new views.
        bindItemClicks();
        relayout();
    }

    /** Measures and places the cells again, e.g. after the adapter's sizes changed. */
    public void relayout() {
        cells.requestLayout();
        // Posted so the visibility pass runs after the requested layout has given the cells their
        // positions.
        post(this::reportVisibleItems);
    }

    public void setHeaderView(View view) {
        setSingleChild(headerContainer, view);
    }

    public void setFooterView(View view) {
        setSingleChild(footerContainer, view);
    }

    private static void setSingleChild(FrameLayout container, View view) {
        container.removeAllViews();
        if (view != null) {
            // A view can have only one parent, so it is detached from its current parent before
            // being added.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        bindItemClicks();
    }

    private void bindItemClicks() {
        if (itemClickListener == null) {
            return;
        }
        for (int i = 0; i < cells.getChildCount(); i++) {
            // The listener keeps the child index from bind time, which equals the adapter position
            // because reloadData adds cells in order.
            final int position = i;
            cells.getChildAt(i).setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, v);
                }
            });
        }
    }

    public void setOnViewVisibleListener(OnViewVisibleListener listener) {
        viewVisibleListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /** Scrolls the content by the given offsets. */
    public void scrollContentBy(int dx, int dy) {
        scrollBy(dx, dy);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            View content = getChildAt(0);
            // Content still below the viewport, e.g. 2000 px of content scrolled to 1200 in a 600
            // px viewport gives 200; never negative.
            int distanceFromBottom = content == null ? 0 : Math.max(0, content.getHeight() - (t + getHeight()));
            scrollListener.onScroll(t - oldt, distanceFromBottom, 0, 0);
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        reportVisibleItems();
    }

    /**
     * Reports each cell that has come into view (once, until it leaves again), tells the visible
     * cells which range is shown, and tells cells that left the view that they are hidden.
     */
    private void reportVisibleItems() {
        // Moves the viewport into Cells coordinates: the scroll offset minus the header height
        // above the cells.
        int top = getScrollY() - cells.getTop();
        int bottom = top + getHeight();
        List<Integer> nowVisible = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            View cell = cells.getChildAt(i);
            // A cell counts as visible when any part of it overlaps the viewport.
            if (cell.getBottom() > top && cell.getTop() < bottom) {
                nowVisible.add(i);
            }
        }
        // Iterates over a copy because entries are removed from visiblePositions inside the loop.
        for (Integer position : new ArrayList<>(visiblePositions)) {
            if (!nowVisible.contains(position)) {
                visiblePositions.remove(position);
                View cell = cells.getChildAt(position);
                if (cell instanceof GridItemListener) {
                    ((GridItemListener) cell).onHidden();
                }
            }
        }
        // The lowest visible child index, or 0 when no cell is in view.
        int first = nowVisible.isEmpty() ? 0 : nowVisible.get(0);
        for (Integer position : nowVisible) {
            View cell = cells.getChildAt(position);
            // add returns true only for a cell not already in the set, so load and onViewVisible
            // fire once per appearance while onScroll runs on every pass.
            boolean appeared = visiblePositions.add(position);
            if (cell instanceof GridItemListener) {
                if (appeared) {
                    ((GridItemListener) cell).load();
                }
                ((GridItemListener) cell).onScroll(first, nowVisible.size());
            }
            if (appeared && viewVisibleListener != null) {
                viewVisibleListener.onViewVisible(position, cell);
            }
        }
    }

    public void releaseImages() {
        forEachImageCell(ImageLifecycle::releaseImages);
    }

    public void restoreImages() {
        forEachImageCell(ImageLifecycle::restoreImages);
    }

    public void pauseLoading() {
        forEachImageCell(ImageLifecycle::pauseLoading);
    }

    public void resumeLoading() {
        forEachImageCell(ImageLifecycle::resumeLoading);
    }

    /**
     * Only direct cells are checked, not views nested inside them.
     */
    private void forEachImageCell(Consumer<ImageLifecycle> action) {
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i) instanceof ImageLifecycle) {
                action.accept((ImageLifecycle) cells.getChildAt(i));
            }
        }
    }

    public void onPause() {
        pauseLoading();
    }

    public void onResume() {
        resumeLoading();
    }

    /** Releases the cells' images and lets go of the adapter. */
    public void onDestroy() {
        releaseImages();
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            adapter = null;
        }
        cells.removeAllViews();
        visiblePositions.clear();
    }

    /** Lays the cells out column by column, each into the shortest column so far. */
    private class Cells extends ViewGroup {
        private int[] lefts = new int[0];
        private int[] tops = new int[0];

        Cells(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // With no adapter the cells fall into one column, and a column count below 1 is raised
            // to 1.
            int columns = adapter == null ? 1 : Math.max(1, adapter.getColumnCount());
            int spacing = adapter == null ? 0 : adapter.getItemSpacing();
            // Spacing sits between columns and at both edges, e.g. 1080 px wide, 2 columns and 12
            // px spacing give (1080 - 36) / 2 = 522 px per column.
            int columnWidth = Math.max(0, (width - spacing * (columns + 1)) / columns);
            int[] columnBottoms = new int[columns];
            lefts = new int[getChildCount()];
            tops = new int[getChildCount()];
            for (int i = 0; i < getChildCount(); i++) {
                View cell = getChildAt(i);
                int column = 0;
                // Picks the column with the lowest bottom; ties go to the leftmost, so the first
                // cells fill the columns from left to right.
                for (int c = 1; c < columns; c++) {
                    if (columnBottoms[c] < columnBottoms[column]) {
                        column = c;
                    }
                }
                // A child beyond the adapter's current count gets a square cell.
                int height = adapter == null || i >= adapter.getCount() ? columnWidth : adapter.getItemHeight(i, columnWidth);
                cell.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
                // With the numbers above, the columns start at 12 and 12 + 534 = 546 px.
                lefts[i] = spacing + column * (columnWidth + spacing);
                tops[i] = columnBottoms[column] + spacing;
                columnBottoms[column] = tops[i] + cell.getMeasuredHeight();
            }
            int contentHeight = 0;
            for (int bottom : columnBottoms) {
                contentHeight = Math.max(contentHeight, bottom);
            }
            // The height is the tallest column plus one closing spacing below it, when there are
            // any cells.
            setMeasuredDimension(width, contentHeight + (getChildCount() > 0 ? spacing : 0));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Positions come from the last measure pass; the length check skips children added
            // since then.
            for (int i = 0; i < getChildCount() && i < lefts.length; i++) {
                View cell = getChildAt(i);
                cell.layout(lefts[i], tops[i], lefts[i] + cell.getMeasuredWidth(), tops[i] + cell.getMeasuredHeight());
            }
        }
    }
}
