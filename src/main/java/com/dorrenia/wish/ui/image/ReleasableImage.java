/*
 * Subclasses decide what releaseImages frees and how restoreImages loads it back. The three
 * constructors only forward to AppCompatImageView, so the view can be built in code or inflated
 * from XML, with or without a default style attribute.
 */
package com.dorrenia.wish.ui.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that can drop its bitmap while off screen and load it again when it comes back.
 */
public abstract class ReleasableImage extends AppCompatImageView {
    public ReleasableImage(Context context) {
        super(context);
    }

    public ReleasableImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReleasableImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void releaseImages();

    public abstract void restoreImages();
}
