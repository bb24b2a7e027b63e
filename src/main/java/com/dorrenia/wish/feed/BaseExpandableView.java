/*
 * Builds a feed header tile that, when collapsible, inflates a layout with an expanded holder and
 * a collapsed holder, then fades the collapsed view in as content scrolls. Subclasses supply both
 * views. refreshViews places them in the holders and resets progress. onScrolled turns the scroll
 * distance into a 0 to 1 fraction of the expanded view's height, and setProgress passes that
 * through the interpolator to set the collapsed view's alpha and clickability. Clicks on a
 * collapsible tile reset progress before the given listener runs.
 */
package com.dorrenia.wish.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;

public abstract class BaseExpandableView extends BaseFeedTileView {
    /**
     * Alpha the collapsed view must exceed to accept clicks; with the linear interpolator,
     * progress 0.3 gives alpha 0.3 and the view becomes clickable.
     */
    protected static final float FADE_START_PCT = 0.25f;

    private FrameLayout expandedHolder;
    private FrameLayout collapsedHolder;
    private View bottomBorder;
    private View expandedView;
    private View collapsedView;
    /**
     * -1 means the expanded view has not been measured yet.
     */
    private int cachedExpandedHeight = -1;
    private Interpolator interpolator;

    public BaseExpandableView(Context context) {
        this(context, null);
    }

    public BaseExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews(context);
    }

    public abstract View getExpandedView();
    public abstract View getCollapsedView();

    public boolean isCollapsible() {
        return true;
    }

    private int getCachedExpandedMeasuredHeight() {
        if (cachedExpandedHeight == -1) {
            // UNSPECIFIED specs let the view report its natural height before it has been laid
            // out.
            getExpandedView().measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            cachedExpandedHeight = getExpandedView().getMeasuredHeight();
        }
        return cachedExpandedHeight;
    }

    private void initViews(Context context) {
        if (isCollapsible()) {
            // Inflating with this view as root attaches the layout here, so the holders and border
            // are set only for collapsible tiles and stay null otherwise.
            final View baseView = LayoutInflater.from(context).inflate(R.layout.collapsible_feed_header, this);
            this.expandedHolder = (FrameLayout) baseView.findViewById(R.id.collapsible_header_expanded_layout_holder);
            this.collapsedHolder = (FrameLayout) baseView.findViewById(R.id.collapsible_header_collapsed_layout_holder);
            this.bottomBorder = baseView.findViewById(R.id.collapsible_header_bottom_border);
        }

        this.interpolator = new LinearInterpolator();
        // For a collapsible tile this installs the progress-resetting wrapper even before any
        // listener is given.
        setOnClickListener(null);
    }

    public void setProgress(float progress) {
        if (this.collapsedView != null) {
            float alpha = this.interpolator.interpolate(progress);
            this.collapsedView.setAlpha(alpha);
            // At exactly FADE_START_PCT the view is still not clickable, since the test is
            // strictly greater.
            this.collapsedView.setClickable(alpha > FADE_START_PCT);
        }
    }

    /**
     * Example: dy of -60 on a 240 px expanded view gives 60 / 240 = 0.25, so alpha is 0.25 with
     * the linear interpolator.
     */
    public void onScrolled(int dy) {
        int scrollY = Math.abs(dy);
        int height = getExpandedView().getHeight();
        // Before layout the height is 0, so the measured height is used instead.
        if (height == 0) {
            height = Math.max(height, getCachedExpandedMeasuredHeight());
        }
        if (height == 0) {
            // A zero height would otherwise divide by zero, so progress is held at 0.
            setProgress(0);
        } else {
            float s = scrollY / (height * 1.0f);
            setProgress(Math.min(s, 1.0f));
        }
    }

    protected final void refreshViews(boolean collapsedHeader) {
        this.expandedView = getExpandedView();
        this.collapsedView = getCollapsedView();
        if (isCollapsible() && this.expandedHolder != null && this.collapsedHolder != null) {
            // Clearing first keeps each holder to a single child across repeated refreshes.
            expandedHolder.removeAllViews();
            collapsedHolder.removeAllViews();

            if (collapsedHeader) {
                // The border is only ever shown here, never hidden again.
                this.bottomBorder.setVisibility(View.VISIBLE);
            }

            this.expandedHolder.addView(this.expandedView);
            this.collapsedHolder.addView(this.collapsedView);
        }
        // A fresh pair of views starts with the collapsed one transparent and not clickable.
        setProgress(0);
    }

    /**
     * Shows the header expanded, or collapsed with its bottom border; a header that does not
     * collapse has no holders and shows the one view asked for itself.
     */
    public void setExpanded(boolean expanded) {
        refreshViews(!expanded);
        // refreshViews skips the holders for these tiles, so the chosen view is added directly.
        if (!isCollapsible()) {
            removeAllViews();
            addView(expanded ? getExpandedView() : getCollapsedView());
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void setOnClickListener(final OnClickListener clickListener) {
        if (!isCollapsible()) {
            super.setOnClickListener(clickListener);
            return;
        }
        // A click on a collapsible view always resets the collapse progress first
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setProgress(0);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Maps scroll progress in 0 to 1 to the collapsed view's alpha.
     */
    public interface Interpolator {
        float interpolate(float progress);
    }

    public static class LinearInterpolator implements Interpolator {

        @Override
        public float interpolate(float progress) {
            return progress;
        }
    }

    public static class QuadraticInterpolator implements Interpolator {
        private float threshold;

        public QuadraticInterpolator(float threshold) {
            this.threshold = threshold;
        }

        @Override
        public float interpolate(float progress) {
            // Example with threshold 0.36: progress 0.6 gives 0.36 - 0.36 = 0, and progress 1
            // gives 0.64 / 0.64 = 1, so the fade starts at the square root of the threshold.
            return Math.max(0, (progress * progress - threshold) * (1.0f / (1.0f - threshold)));
        }
    }
}
