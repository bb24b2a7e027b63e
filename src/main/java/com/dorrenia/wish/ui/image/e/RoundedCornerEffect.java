/*
 * Produces a copy of a bitmap with its corners cut to a radius, for use as a transformation in the
 * image loader. transform draws an opaque rounded shape on a new ARGB_8888 canvas, then draws the
 * source over it with SRC_IN, so only source pixels inside the shape remain. By default all four
 * corners are rounded; setCorners picks a subset, and buildRoundRectPath then traces a path with
 * square corners where a flag is off.
 */
package com.dorrenia.wish.ui.image.e;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dorrenia.wish.http.ImageLoader;

public class RoundedCornerEffect implements ImageLoader.Transformation2 {
    private boolean cornerBottomLeft;
    private boolean cornerBottomRight;
    private boolean cornerTopLeft;
    private boolean cornerTopRight;
    private float radius;

    /**
     * All four corners start rounded, so without setCorners transform takes the drawRoundRect
     * branch.
     */
    public RoundedCornerEffect(float radius) {

        this.cornerTopLeft = true;
        this.cornerTopRight = true;
        this.cornerBottomRight = true;
        this.cornerBottomLeft = true;
        this.radius = radius;
    }

    // Builds a rectangle path whose corners are rounded only where the matching flag is set.
    private static Path buildRoundRectPath(float left, float top, float right, float bottom, float xRadiusCorner, float yRadiusCorner, boolean cornerTopLeft, boolean cornerTopRight, boolean cornerBottomRight, boolean cornerBottomLeft) {
        Path path = new Path();
        if (xRadiusCorner < 0.0f) {
            xRadiusCorner = 0.0f;
        }
        if (yRadiusCorner < 0.0f) {
            yRadiusCorner = 0.0f;
        }
        // Each radius is clamped to half its side so the two corners of an edge never overlap: on
        // a 100 by 60 rectangle with radius 40, the x radius stays 40 and the y radius becomes 30,
        // leaving widthMinusCorners 20 and heightMinusCorners 0.
        if (xRadiusCorner > (right - left) / 2.0f) {
            xRadiusCorner = (right - left) / 2.0f;
        }
        if (yRadiusCorner > (bottom - top) / 2.0f) {
            yRadiusCorner = (bottom - top) / 2.0f;
        }
        float widthMinusCorners = (right - left) - (2.0f * xRadiusCorner);
        float heightMinusCorners = (bottom - top) - (2.0f * yRadiusCorner);
        // The path starts at the bottom of the top-right corner on the right edge and runs
        // counterclockwise: top edge, left edge, bottom edge, then back up the right edge. Each
        // rounded corner is a quadratic curve whose control point is the sharp corner.
        path.moveTo(right, yRadiusCorner + top);
        if (cornerTopRight) {
            path.rQuadTo(0.0f, -yRadiusCorner, -xRadiusCorner, -yRadiusCorner);
        } else {
            path.rLineTo(0.0f, -yRadiusCorner);
            path.rLineTo(-xRadiusCorner, 0.0f);
        }
        path.rLineTo(-widthMinusCorners, 0.0f);
        if (cornerTopLeft) {
            path.rQuadTo(-xRadiusCorner, 0.0f, -xRadiusCorner, yRadiusCorner);
        } else {
            path.rLineTo(-xRadiusCorner, 0.0f);
            path.rLineTo(0.0f, yRadiusCorner);
        }
        path.rLineTo(0.0f, heightMinusCorners);
        if (cornerBottomLeft) {
            path.rQuadTo(0.0f, yRadiusCorner, xRadiusCorner, yRadiusCorner);
        } else {
            path.rLineTo(0.0f, yRadiusCorner);
            path.rLineTo(xRadiusCorner, 0.0f);
        }
        path.rLineTo(widthMinusCorners, 0.0f);
        if (cornerBottomRight) {
            path.rQuadTo(xRadiusCorner, 0.0f, xRadiusCorner, -yRadiusCorner);
        } else {
            path.rLineTo(xRadiusCorner, 0.0f);
            path.rLineTo(0.0f, -yRadiusCorner);
        }
        path.rLineTo(0.0f, -heightMinusCorners);
        path.close();
        return path;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        // The output starts fully transparent, so pixels outside the shape stay clear after the
        // SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0);
        if (cornerTopLeft && cornerTopRight && cornerBottomRight && cornerBottomLeft) {
            canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        } else {
            canvas.drawPath(buildRoundRectPath(rect.left, rect.top, rect.right, rect.bottom, radius, radius, cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft), paint);
        }
        // SRC_IN keeps the source only where the shape was already drawn, which is what cuts the
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The output is always a fresh bitmap, so the input is recycled here and callers must not
        // use it after transform returns.
        if (bitmap != output) {
            bitmap.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        return "rounded-corner";
    }

    /**
     * The flags take effect on the next transform; setting all four to true returns to the
     * drawRoundRect branch.
     */
    public void setCorners(boolean cornerTopLeft, boolean cornerTopRight, boolean cornerBottomRight, boolean cornerBottomLeft) {
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
    }
}
