/*
 * Reduces an image to a single colour by scaling it down.
 */
package com.dorrenia.wish.util2;

import android.graphics.Bitmap;

/**
 * Colours read from images.
 */
public class BitmapUtil {

    /**
     * The image's average colour: the one pixel it shrinks to.
     */
    public static int getDominantColor(Bitmap bitmap) {
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = pixel.getPixel(0, 0);
        // createScaledBitmap can hand back the source itself when the source is already 1x1.
        // Recycling it then would destroy the caller's bitmap.
        if (pixel != bitmap) {
            pixel.recycle();
        }
        return color;
    }
}
