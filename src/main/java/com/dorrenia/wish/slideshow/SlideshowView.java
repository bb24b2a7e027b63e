/*
 * Hosts a square slideshow layout, centered at full width with wrapped height, and passes
 * slideshow data and pause, resume and recycle calls straight to it.
 */
package com.dorrenia.wish.slideshow;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dorrenia.wish.data.model.Slideshow;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

public class SlideshowView extends FrameLayout implements ViewLifecycleCallbacks, ImageLifecycle {
    private MeasuredSlideshowLayout slideshow;

    public SlideshowView(Context context) {
        super(context);

        init();
    }

    private void init() {
        slideshow = new MeasuredSlideshowLayout(getContext());
        // WRAP_CONTENT height lets the child's own measurement make it as tall as it is wide.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(slideshow, params);
    }

    @Override
    public void pauseLoading() {
        slideshow.pauseLoading();
    }

    @Override
    public void onViewRecycled() {
        slideshow.onViewRecycled();
    }

    @Override
    public void resumeLoading() {
        slideshow.resumeLoading();
    }

    public void setSlideshow(Slideshow slideshow) {
        this.slideshow.setSlideshow(slideshow);
    }
}
