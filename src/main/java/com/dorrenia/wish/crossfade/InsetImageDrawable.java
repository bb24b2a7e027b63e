/*
 * Centers a wrapped drawable inside whatever bounds it receives, sizing it to the two given values
 * instead of insetting by them.
 */
package com.dorrenia.wish.crossfade;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class InsetImageDrawable extends InsetDrawable {

    private int horizontalInset;
    private int verticalInset;
    private Drawable drawable;

    public InsetImageDrawable(Drawable drawable, int horizontalInset, int verticalInset) {
        super(drawable, 0);
        this.drawable = drawable;
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The values act as the final size: bounds 100 wide with horizontalInset 40 give hInset 30
        // and a drawable spanning 30 to 70. The superclass bounds handling is not called.
        int hInset = (bounds.right - bounds.left - horizontalInset) / 2;
        int vInset = (bounds.bottom - bounds.top - verticalInset) / 2;
        drawable.setBounds(
                bounds.left + hInset, bounds.top + vInset, bounds.right - hInset, bounds.bottom - vInset);
    }
}
