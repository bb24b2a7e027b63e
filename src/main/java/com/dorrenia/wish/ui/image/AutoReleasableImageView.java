/*
 * Ties NetworkImageView's release and restore to the window. Detaching cancels the request and
 * shows the placeholder. Attaching loads the url again unless loading is paused or a request
 * already exists.
 */
package com.dorrenia.wish.ui.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A network image that releases its bitmap by itself when it leaves the window and loads it
 * again when it comes back.
 */
public class AutoReleasableImageView extends NetworkImageView {
    public AutoReleasableImageView(Context context) {
        super(context);
    }

    public AutoReleasableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoReleasableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restoreImages();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Released before the superclass detach runs, while the view is still attached.
        releaseImages();
        super.onDetachedFromWindow();
    }
}
