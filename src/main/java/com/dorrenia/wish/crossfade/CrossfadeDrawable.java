/*
 * Draws a bitmap that fades in over another drawable. When created with animate true, it keeps the
 * overlay and a start time, and each draw paints the overlay and then the bitmap at an alpha that
 * grows with elapsed time over 200 ms. Once that time has passed, it drops the overlay and draws
 * like a plain BitmapDrawable. While the overlay is held, bounds, alpha and color filter changes
 * are forwarded to it.
 */
package com.dorrenia.wish.crossfade;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

public class CrossfadeDrawable extends BitmapDrawable {

    private long startTime;
    private boolean animating;
    private Drawable overlay;
    /**
     * The caller's alpha, kept so draw can scale it during the fade and then restore it.
     */
    private int alpha = 0xff;

    /**
     * With animate false the overlay is ignored and animating stays false, so draw paints the
     * bitmap at once.
     */
    public CrossfadeDrawable(Context context, Bitmap bitmap, Drawable overlay, boolean animate) {
        super(context.getResources(), bitmap);
        if (animate) {
            this.overlay = overlay;
            animating = true;
            startTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            long uptime = SystemClock.uptimeMillis();
            // Fraction of a 200 ms fade. At 100 ms after the start this is 0.5, so the bitmap is
            // drawn at 0xff * 0.5 = 127.
            float elapsed = (uptime - startTime) / (float) 200;

            // If we're done transitioning, stop drawing the overlay.
            if (elapsed >= 1) {
                animating = false;
                overlay = null;
                super.draw(canvas);
            } else {
                if (overlay != null) {
                    overlay.draw(canvas);
                }

                // Draw this image with an adjusted alpha (changes each time).
                super.setAlpha((int) (alpha * elapsed));
                super.draw(canvas);
                super.setAlpha(alpha);
                // Only on API 10 and lower does draw request the next frame itself; on later
                // releases this method schedules no further frame.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    invalidateSelf();
                }
            }
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (overlay != null) {
            overlay.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (overlay != null) {
            overlay.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (overlay != null) {
            overlay.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }
}
