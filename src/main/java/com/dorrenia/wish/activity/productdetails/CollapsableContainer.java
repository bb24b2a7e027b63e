/*
 * A collapsible section: a tappable header row with a title, an optional subtitle and a chevron,
 * above a content area that can be shown or hidden. Callers hand over the content through one of
 * the setContent methods, which show it once so it can be measured, record its height on the first
 * layout pass, then hide it. Each later tap on the header animates the content area open or shut,
 * based on its current visibility, and logs the matching analytics event if one was given. While
 * opening, it scrolls the supplied scroll view so the growing content stays in view.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.databinding.CollapsableContainerBinding;
import com.dorrenia.wish.ui.scrollview.ObservableScrollView;
import com.dorrenia.wish.util.ViewUtils;

public class CollapsableContainer extends LinearLayout {
    private CollapsableContainerBinding binding;

    private Resources resources;

    /**
     * Called once, on the first layout pass after the content is added, while the content is still
     * shown. The container is measured again right after, so the callback can still change the
     * content's size.
     */
    public interface ExpandListener {
        void onExpanded();
    }

    /**
     * Event logged when a header tap opens the content; null means nothing is logged.
     * collapseCallback is the same for closing.
     */
    protected EventTracker.EventName expandCallback;
    protected EventTracker.EventName collapseCallback;

    /**
     * Writes the text into titleText and removes vertical centering from subtitleText, so that
     * view no longer sits centred in the header once the second line shows.
     */
    private void setSubTitle(String subtitle) {
        binding.titleText.setVisibility(View.VISIBLE);
        ViewUtils.setText(binding.titleText, subtitle);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)binding.subtitleText.getLayoutParams();
        titleParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        binding.subtitleText.setLayoutParams(titleParams);
    }

    public void addContent(View view) {
        if (view == null) {
            return;
        }

        binding.container.addView(view);
    }

    protected void collapse() {
        binding.container.setVisibility(View.GONE);
        binding.image.setImageDrawable(resources.getDrawable(R.drawable.chevron_flipped_down));
    }

    /**
     * Shrinks the content height linearly from expandedHeight to zero, then hides it on the last
     * frame. The height set on the final partial frame is left in place; animateExpand resets it
     * before it grows the content again.
     */
    protected void animateCollapse() {
        binding.container.measure(RelativeLayout.LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                    Transformation t) {
                if (interpolatedTime == 1) {
                    binding.container.setVisibility(View.GONE);
                } else {
                    binding.container.getLayoutParams().height = expandedHeight
                            - (int) (expandedHeight
                                    * interpolatedTime);
                    binding.container.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Duration is the height in dp plus 100 ms. For example, 600 px at density 3 gives 200 +
        // 100 = 300 ms, so taller content animates longer.
        a.setDuration((long) (expandedHeight / resources.getDisplayMetrics().density + 100));
        binding.container.startAnimation(a);

        binding.image.setImageDrawable(resources.getDrawable(R.drawable.chevron_flipped_down));
    }

    protected void expand() {
        binding.container.setVisibility(View.VISIBLE);
        binding.image.setImageDrawable(resources.getDrawable(R.drawable.chevron_flipped_up));
    }

    /**
     * Grows the content from one pixel to expandedHeight. On the final frame it switches to
     * WRAP_CONTENT so the content can size itself. Each frame it checks whether the content's
     * bottom edge has passed the scroll view's bottom edge.
     */
    protected void animateExpand() {
        final int[] contentLayoutParentLocation = new int[2];
        final int[] containerLocation = new int[2];
        final int[] scrollViewLocation = new int[2];
        parentScrollView.getLocationInWindow(scrollViewLocation);
        binding.container.getLayoutParams().height = 1;
        binding.container.setVisibility(View.VISIBLE);

        // Worked out once, before the animation starts, so each frame compares against a fixed
        // window position.
        final int parentScrollViewBottom = scrollViewLocation[1]
                + parentScrollView.getHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                    Transformation t) {

                binding.container.getLayoutParams().height =
                        interpolatedTime == 1 ? RelativeLayout.LayoutParams.WRAP_CONTENT
                                : (int) (expandedHeight * interpolatedTime);
                final int currentHeight = interpolatedTime == 1 ? expandedHeight : binding.container.getLayoutParams().height;
                binding.container.requestLayout();
                binding.contentLayout.getLocationInWindow(contentLayoutParentLocation);
                binding.container.getLocationInWindow(containerLocation);
                if (parentScrollView != null) {
                    // Amount by which the content's bottom edge lies below the scroll view's
                    // bottom edge. For example, top 1500 + height 400 - bottom 1800 = 100, so the
                    // view scrolls by 100 px.
                    final int diff = containerLocation[1] + currentHeight
                            - parentScrollViewBottom;
                    if (diff > 0) {
                        // Posted rather than run inline, so the scroll happens after the layout
                        // request from this frame.
                        parentScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                parentScrollView.smoothScrollBy(0, diff);
                            }
                        });
                    }
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((long) (expandedHeight / resources.getDisplayMetrics().density + 100));
        binding.container.startAnimation(a);

        binding.image.setImageDrawable(resources.getDrawable(R.drawable.chevron_flipped_up));
    }

    public void setCallbacks(EventTracker.EventName expandCallback, EventTracker.EventName collapseCallback) {
        this.expandCallback = expandCallback;
        this.collapseCallback = collapseCallback;
    }

    public void setContent(String title, View view, EventTracker.EventName expandCallback, EventTracker.EventName collapseCallback,
                           ObservableScrollView scrollView) {
        setContentWithListener(title, null, view, expandCallback, collapseCallback, scrollView, null);
    }

    public void setContentWithSubTitle(String title, String subTitle, View view, EventTracker.EventName expandCallback, EventTracker.EventName collapseCallback,
                                       ObservableScrollView scrollView) {
        setContentWithListener(title, subTitle, view, expandCallback, collapseCallback, scrollView, null);
    }

    public void setContentWithListener(String title, String subTitle, final View view, EventTracker.EventName expandCallback, EventTracker.EventName collapseCallback,
                                       ObservableScrollView scrollView, final ExpandListener listener) {
        // A null view returns before anything is set, including the title, callbacks and scroll
        // view.
        if (view == null) {
            return;
        }

        setTitle(title);

        if (subTitle != null) {
            setSubTitle(subTitle);
        }

        addContent(view);

        // expand first so the content can be measured, then collapse
        expand();

        // add a global layout listener to measure and collapse
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        if (listener != null) {
                            listener.onExpanded();
                            // Width is fixed to the current width and height is left unbounded, so
                            // the measured height reflects any changes the listener made to the
                            // content.
                            measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            setExpandedHeight(getMeasuredHeight());
                        } else {
                            // Without a listener, the height from the layout pass that just ran is
                            // used as it is.
                            setExpandedHeight(getHeight());
                        }
                        // Collapses without animation, so the section first appears closed.
                        collapse();
                    }
                });

        // Set right away, before the layout listener runs, so they are in place by the time the
        // user taps.
        setCallbacks(expandCallback, collapseCallback);
        setParentScrollView(scrollView);
    }

    /**
     * Height of the content area alone, in pixels. It stays 0 until the first layout pass measures
     * it, and it drives both the animation heights and the durations.
     */
    private int expandedHeight;

    /**
     * Takes the height of the whole widget and subtracts the header. For example, 500 - 120 = 380
     * px of content.
     */
    public void setExpandedHeight(int height) {
        // make sure to subtract the height of the always-showing layout
        expandedHeight = height - binding.contentLayout.getHeight();
    }

    /**
     * The header gets equal padding above and below, while the content area is padded only at the
     * bottom.
     */
    protected void setPadding(int padding) {
        binding.contentLayout.setPadding(0, padding, 0, padding);
        binding.container.setPadding(0, 0, 0, padding);
    }

    private ObservableScrollView parentScrollView;

    protected void setParentScrollView(ObservableScrollView view) {
        parentScrollView = view;
    }

    /**
     * The title goes into subtitleText, the view that setSubTitle moves out of vertical centering.
     */
    public void setTitle(String title) {
        binding.subtitleText.setText(title);
    }


    public CollapsableContainer(Context context) {
        this(context, null);
    }

    public CollapsableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        // Inflated and attached directly to this layout, so the header and content area are
        // stacked vertically as its children.
        binding = CollapsableContainerBinding.inflate(LayoutInflater.from(context), this, true);
        resources = WishApplication.getInstance().getResources();

        binding.contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility decides the direction. During a collapse animation the content stays
                // VISIBLE until the last frame, so a tap then starts another collapse.
                if (binding.container.getVisibility() == View.VISIBLE) {
                    animateCollapse();
                    if (collapseCallback != null) {
                        EventTracker.logEvent(collapseCallback);
                    }
                } else {
                    animateExpand();
                    if (expandCallback != null) {
                        EventTracker.logEvent(expandCallback);
                    }
                }
            }
        });
    }
}
