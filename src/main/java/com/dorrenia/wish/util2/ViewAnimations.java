/*
 * Fade-in and slide-in entry animations built on the view's ViewPropertyAnimator. A view with zero
 * height is treated as not yet laid out, so the animation waits for its first global layout pass.
 * A null view or a dead tree observer instead reports cancellation to the listener. Each path ends
 * in prepareAnimation, which sets the start translation and alpha and then animates to the final
 * values.
 */
package com.dorrenia.wish.util2;

import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class ViewAnimations {
    private static void prepareAnimation(final View view, final AnimatorListenerAdapter listener, final float prepTranslationY, final float finalTranslationY, final float prepAlpha, final float finalAlpha, final int duration, final TimeInterpolator interpolator) {
        view.setTranslationY(prepTranslationY);
        view.setAlpha(prepAlpha);
        animateTo(view, listener, finalTranslationY, finalAlpha, duration, interpolator);
    }

    private static void animateTo(final View view, final AnimatorListenerAdapter listener, final float finalTranslationY, final float finalAlpha, final int duration, final TimeInterpolator interpolator) {
        // setListener replaces any listener already on this view's animator, and the animation
        // starts on its own without a start() call.
        view.animate()
                .translationY(finalTranslationY)
                .alpha(finalAlpha)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(listener);
    }

    private static void fadeInWhenLaidOut(final View view, final int duration, final TimeInterpolator interpolator, final AnimatorListenerAdapter listener) {
        if (view == null) {
            notifyCancelled(listener);
        } else if (view.getHeight() == 0) {
            final ViewTreeObserver vto = view.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // We only care about the first callback, so unregister immediately.
                        if (view.getViewTreeObserver() != null) {
                            // The observer is fetched again from the view, because the one
                            // captured earlier may no longer be alive.
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                        // Translation 0 to 0 keeps the view in place while it fades in from fully
                        // transparent.
                        prepareAnimation(view, listener, 0, 0, 0, 1, duration, interpolator);
                    }
                });
            } else {
                notifyCancelled(listener);
            }
        } else {
            // An already laid-out view starts at alpha 0.1 rather than 0.
            prepareAnimation(view, listener, 0, 0, .1f, 1, duration, interpolator);
        }
    }

    public static void fadeIn(View view, AnimatorListenerAdapter listener) {
        // 200 ms at a constant rate.
        fadeInWhenLaidOut(view, 200, new LinearInterpolator(), listener);
    }

    private static void slideInWhenLaidOut(final View view, final int duration, final TimeInterpolator interpolator, final AnimatorListenerAdapter listener) {
        if (view == null) {
            notifyCancelled(listener);
        } else if (view.getHeight() == 0) {
            final ViewTreeObserver vto = view.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // We only care about the first callback, so unregister immediately.
                        if (view.getViewTreeObserver() != null) {
                            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        Resources resources = view.getContext().getResources();
                        DisplayMetrics metrics = resources.getDisplayMetrics();
                        // The start offset is the display height minus the view's top in its
                        // parent, computed only after layout so getTop is set. With heightPixels
                        // 1920 and top 400, the view starts 1520 px lower and slides up to 0 while
                        // fading in.
                        int prepTranslationY = metrics.heightPixels - view.getTop();

                        prepareAnimation(view, listener, prepTranslationY, 0, 0, 1, duration, interpolator);
                    }
                });
            } else {
                notifyCancelled(listener);
            }
        } else {
            Resources resources = view.getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int prepTranslationY = metrics.heightPixels - view.getTop();

            // Same start offset as the deferred path, computed at once because the view already
            // has its position.
            prepareAnimation(view, listener, prepTranslationY, 0, 0, 1, duration, interpolator);
        }

    }

    public static void slideIn(View view, AnimatorListenerAdapter listener) {
        // 200 ms, slowing down towards the end.
        slideInWhenLaidOut(view, 200, new DecelerateInterpolator(), listener);
    }

    /**
     * No Animator exists here, so onAnimationCancel receives null and listeners must accept that;
     * onAnimationEnd is not called.
     */
    private static void notifyCancelled(AnimatorListenerAdapter listener) {
        if (listener != null) {
            listener.onAnimationCancel(null);
        }
    }

}
