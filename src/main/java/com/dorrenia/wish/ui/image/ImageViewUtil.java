/*
 * forEachImage walks a view tree depth first and applies one NetworkImageView step to each network
 * image it finds, without looking inside a network image. The four public methods run that walk
 * with pause, resume, release or restore, so one call can act on a whole list or screen.
 */
package com.dorrenia.wish.ui.image;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies an image lifecycle step to every network image in a view tree, as lists do when they
 * scroll (pause/resume loading) or leave the screen (release/restore the bitmaps).
 */
public class ImageViewUtil {
    private interface Step {
        void apply(NetworkImageView image);
    }

    private static void forEachImage(View view, Step step) {
        if (view instanceof NetworkImageView) {
            step.apply((NetworkImageView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                forEachImage(group.getChildAt(i), step);
            }
        }
    }

    public static void pauseImages(View view) {
        forEachImage(view, NetworkImageView::pauseLoading);
    }

    public static void resumeImages(View view) {
        forEachImage(view, NetworkImageView::resumeLoading);
    }

    public static void releaseImages(View view) {
        forEachImage(view, NetworkImageView::releaseImages);
    }

    public static void restoreImages(View view) {
        forEachImage(view, NetworkImageView::restoreImages);
    }
}
