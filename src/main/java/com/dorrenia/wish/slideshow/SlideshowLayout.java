/*
 * Plays a slideshow with two SlideView children: slideA is the slide on screen, and slideB
 * preloads the next slide on top of it. setSlideshow resets the layout and loads the first slide
 * behind a loading view. When that slide loads, onSlideReady marks the layout ready and shows it,
 * and showNextSlide loads slideB and posts a timer for slideA's duration. When the timer fires and
 * slideB has loaded, advance runs that slide's transition, and swapSlides trades the two
 * references so the old current view becomes the next preload. Failures reported through
 * onSlideDone are retried a few times before the error view appears or playback halts.
 */
package com.dorrenia.wish.slideshow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.Slide;
import com.dorrenia.wish.data.model.Slideshow;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

import java.util.ArrayList;
import java.util.List;

public class SlideshowLayout extends FrameLayout implements ViewLifecycleCallbacks, ImageLifecycle {
    private View loadingView;
    private View errorView;
    private Slideshow slideshow;
    private SlideView slideA;
    private SlideView slideB;
    /**
     * Despite the name, this counts failed loads reported through onSlideDone since the last
     * reset, swap or first ready; reaching 3 stops the retries.
     */
    private int viewedCount;
    /**
     * Index in the slide list of the slide currently held by slideA.
     */
    private int slideIndex;
    /**
     * Set once the first slide has loaded. Until then, failures retry slideA, and three failures
     * show the error view.
     */
    private boolean ready;
    /**
     * Set when the timer fired before slideB finished loading, so slideB's later onSlideReady
     * triggers advance.
     */
    private boolean advancePending;
    private Handler handler;
    /**
     * Posted on the main-thread handler with each slide's duration.
     */
    private Runnable advanceRunnable;
    /**
     * The running transition, kept so pause, recycle and reset can cancel it; a flip replaces it
     * with its second half.
     */
    private AnimatorSet animatorSet;

    public SlideshowLayout(Context context) {
        super(context);
        init();
    }

    /**
     * Returns the index after slideIndex, wrapping to 0 only for a looping slideshow, or -1 when
     * there is no next slide. With 3 slides and slideIndex 2, it gives 0 when looping and -1
     * otherwise.
     */
    private int getNextSlideIndex() {
        if (slideshow == null) {
            return -1;
        }
        int newSlideIndex = slideIndex + 1;
        if (newSlideIndex >= slideshow.getSlides().size()) {
            if (slideshow.isLooping()) {
                newSlideIndex = 0;
            } else {
                return -1;
            }
        }

        return newSlideIndex;
    }

    private void cancelAdvance() {
        if (handler != null && advanceRunnable != null) {
            handler.removeCallbacks(advanceRunnable);
        }
    }

    /**
     * Runs when a transition finishes. The old current view leaves the layout and becomes the next
     * preload target, slideIndex moves to the slide now shown, the failure count restarts, and
     * showNextSlide loads the following slide.
     */
    private void swapSlides() {
        removeView(slideA);
        SlideView temp = slideA;
        slideA = slideB;
        slideB = temp;
        // Must use the old index, so the result is the index of the slide now in slideA.
        slideIndex = getNextSlideIndex();
        viewedCount = 0;
        showNextSlide();
    }

    private void hideError() {
        errorView.setVisibility(View.GONE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void init() {
        View view =
                ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.image_slideshow, this);

        loadingView = view.findViewById(R.id.image_slideshow_loading_view);
        errorView = view.findViewById(R.id.image_slideshow_error_view);
        // Bound to the main looper so the runnable touches views on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        advanceRunnable = new Runnable() {
            @Override
            public void run() {
                // If slideB is still loading, the advance is deferred instead of showing a partly
                // loaded slide.
                if (slideB != null && slideB.isLoaded()) {
                    advance();
                } else {
                    advancePending = true;
                }
            }
        };

        slideA = new SlideView(getContext());
        slideA.setImageSlideshowView(this);

        slideB = new SlideView(getContext());
        slideB.setImageSlideshowView(this);
    }

    /**
     * Does nothing until slideA holds a slide. Otherwise it re-adds slideB as invisible and, if
     * there is a next index, loads that slide and restarts the timer with slideA's duration.
     */
    private void showNextSlide() {
        if (slideA == null || slideA.getSlide() == null) {
            return;
        }
        if (slideB == null) {
            return;
        }
        if (slideB.getParent() != null) {
            removeView(slideB);
        }

        slideB.setVisibility(View.INVISIBLE);
        // Adding slideB last puts it above slideA in the frame, so it draws over the outgoing
        // slide during transitions.
        addView(slideB);

        int index = getNextSlideIndex();
        if (index != -1) {
            Slide slide = slideshow.getSlides().get(index);
            slideB.setSlide(slide);
            // Any deferred advance belonged to the earlier target, so it is cleared along with the
            // pending timer before a new timer is posted.
            advancePending = false;
            cancelAdvance();
            // With no next index, nothing is loaded or scheduled, so a non-looping slideshow stops
            // on its last slide.
            handler.postDelayed(advanceRunnable, slideA.getSlide().getDuration());
        }
    }

    private void fadeTransition(long duration) {
        // slideA fades from opaque to clear while slideB fades in, over the full duration.
        propertyTransition("alpha", 1, 0, 0, 1, duration);
    }

    /**
     * Runs in two halves of duration / 2 each. slideA turns from 0 to 90 degrees either way until
     * it is edge-on, then is hidden and reset, while slideB turns from the opposite 90 degrees
     * back to 0; only after that are the slides swapped.
     */
    private void flipTransition(Slide.Transition transition, long duration) {
        int width = slideA.getWidth();
        int height = slideA.getHeight();
        int distance = 0;

        int rotationA = 0;
        int rotationB = 0;
        String propertyName = null;

        if (transition == Slide.Transition.FlipLeft) {
            propertyName = "rotationY";
            // A camera distance of ten times the view's size keeps the perspective mild during the
            // rotation; a view 1080 wide gets 10800.
            distance = width * 10;
            rotationA = -90;
            rotationB = 90;
        } else if (transition == Slide.Transition.FlipRight) {
            propertyName = "rotationY";
            distance = width * 10;
            rotationA = 90;
            rotationB = -90;
        } else if (transition == Slide.Transition.FlipDown) {
            propertyName = "rotationX";
            distance = height * 10;
            rotationA = -90;
            rotationB = 90;
        } else if (transition == Slide.Transition.FlipUp) {
            propertyName = "rotationX";
            distance = height * 10;
            rotationA = 90;
            rotationB = -90;
        }

        if (propertyName != null) {
            ObjectAnimator propertyA =
                    ObjectAnimator.ofFloat(slideA, propertyName, new float[] {0, rotationA});
            final ObjectAnimator propertyB =
                    ObjectAnimator.ofFloat(slideB, propertyName, new float[] {rotationB, 0});

            slideA.setCameraDistance(distance);
            slideB.setCameraDistance(distance);

            // White shows behind the slides while they are turned away, and is reset to
            // transparent when the flip ends or is cancelled.
            setBackgroundColor(
                    WishApplication.getInstance().getResources().getColor(R.color.white));

            animatorSet = new AnimatorSet();
            animatorSet.play(propertyA);
            animatorSet.setDuration(duration / 2);
            animatorSet.addListener(
                    new Animator.AnimatorListener() {
                        // Each half has its own flag because AnimatorSet.cancel also delivers
                        // onAnimationEnd, which must not continue the flip after a cancel.
                        private boolean cancelled;

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            cancelled = true;
                            // A cancel during the first half hides slideB and leaves slideA
                            // upright and visible, undoing the partial flip.
                            slideB.setVisibility(View.INVISIBLE);
                            slideA.setVisibility(View.VISIBLE);
                            slideA.setRotationY(0);
                            slideA.setRotationX(0);

                            setBackgroundColor(
                                    WishApplication.getInstance().getResources().getColor(R.color.transparent));
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (cancelled) {
                                return;
                            }
                            slideA.setVisibility(View.INVISIBLE);
                            slideA.setRotationY(0);
                            slideA.setRotationX(0);

                            slideB.setVisibility(View.VISIBLE);

                            // The field is replaced with the second half so later cancels reach
                            // the animation that is now running.
                            animatorSet = new AnimatorSet();
                            animatorSet.play(propertyB);
                            animatorSet.setDuration(duration / 2);
                            animatorSet.addListener(
                                    new Animator.AnimatorListener() {
                                        private boolean cancelled;

                                        @Override
                                        public void onAnimationCancel(Animator animation) {
                                            cancelled = true;
                                            slideB.setVisibility(View.INVISIBLE);
                                            slideB.setRotationY(0);
                                            slideB.setRotationX(0);
                                            slideA.setVisibility(View.VISIBLE);
                                            slideA.setRotationY(0);
                                            slideA.setRotationX(0);

                                            setBackgroundColor(
                                                    WishApplication.getInstance().getResources().getColor(R.color.transparent));
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            if (cancelled) {
                                                return;
                                            }
                                            setBackgroundColor(
                                                    WishApplication.getInstance().getResources().getColor(R.color.transparent));

                                            swapSlides();
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {}

                                        @Override
                                        public void onAnimationStart(Animator animation) {}
                                    });
                            animatorSet.start();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {}

                        @Override
                        public void onAnimationStart(Animator animation) {}
                    });
            animatorSet.start();
        }
    }

    /**
     * Animates one float property on both slides at once from the given start values to the end
     * values, then hides and resets slideA and swaps. A null property name does nothing.
     */
    private void propertyTransition(
            String propertyName, float initialA, float finalA, float initialB, float finalB, long duration) {
        if (propertyName != null) {
            // slideB must be visible before its animation starts, because showNextSlide added it
            // as invisible.
            slideB.setVisibility(View.VISIBLE);

            List<ObjectAnimator> animatorList = new ArrayList<>();
            animatorList.add(ObjectAnimator.ofFloat(slideA, propertyName, new float[] {initialA, finalA}));
            animatorList.add(ObjectAnimator.ofFloat(slideB, propertyName, new float[] {initialB, finalB}));

            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorList.toArray(new ObjectAnimator[animatorList.size()]));
            animatorSet.setDuration(duration);
            animatorSet.addListener(
                    new Animator.AnimatorListener() {
                        private boolean cancelled;

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // A cancel returns both slides to their resting translation and alpha
                            // and hides slideB, leaving slideA in place.
                            cancelled = true;
                            slideB.setVisibility(View.INVISIBLE);
                            slideB.setTranslationX(0);
                            slideB.setTranslationY(0);
                            slideB.setAlpha(1);
                            slideA.setTranslationX(0);
                            slideA.setTranslationY(0);
                            slideA.setAlpha(1);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (cancelled) {
                                return;
                            }
                            // slideA is reset while invisible, so it can be reused as the next
                            // preload without leftover offsets.
                            slideA.setVisibility(View.INVISIBLE);
                            slideA.setTranslationX(0);
                            slideA.setTranslationY(0);
                            slideA.setAlpha(1);
                            swapSlides();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {}

                        @Override
                        public void onAnimationStart(Animator animation) {}
                    });
            animatorSet.start();
        }
    }

    private void slideTransition(Slide.Transition transition, long duration) {
        int width = slideA.getWidth();
        int height = slideA.getHeight();

        int initialA = 0;
        int finalA = 0;
        int initialB = 0;
        int finalB = 0;
        String propertyName = null;

        // For SlideLeft with width 1080, slideA moves from 0 to -1080 while slideB enters from
        // 1080 to 0; the other directions mirror this on the matching axis.
        if (transition == Slide.Transition.SlideLeft) {
            propertyName = "translationX";
            initialA = 0;
            finalA = -width;
            initialB = width;
            finalB = 0;
        } else if (transition == Slide.Transition.SlideRight) {
            propertyName = "translationX";
            initialA = 0;
            finalA = width;
            initialB = -width;
            finalB = 0;
        } else if (transition == Slide.Transition.SlideDown) {
            propertyName = "translationY";
            initialA = 0;
            finalA = height;
            initialB = -height;
            finalB = 0;
        } else if (transition == Slide.Transition.SlideUp) {
            propertyName = "translationY";
            initialA = 0;
            finalA = -height;
            initialB = height;
            finalB = 0;
        }

        // An unmatched transition leaves propertyName null, so propertyTransition starts nothing.
        propertyTransition(propertyName, initialA, finalA, initialB, finalB, duration);
    }

    /**
     * Takes the transition and its duration from the incoming slide in slideB, not from the
     * outgoing one.
     */
    private void advance() {
        if (slideB == null || slideB.getSlide() == null) {
            return;
        }

        Slide.Transition transition = slideB.getSlide().getTransition();
        long duration = slideB.getSlide().getTransitionDuration();
        // None swaps at once, with no animation.
        if (transition == Slide.Transition.None) {
            slideB.setVisibility(View.VISIBLE);
            swapSlides();
        } else if (transition == Slide.Transition.SlideLeft
                || transition == Slide.Transition.SlideRight
                || transition == Slide.Transition.SlideDown
                || transition == Slide.Transition.SlideUp) {
            slideTransition(transition, duration);
        } else if (transition == Slide.Transition.Fade) {
            fadeTransition(duration);
        } else if (transition == Slide.Transition.FlipLeft
                || transition == Slide.Transition.FlipRight
                || transition == Slide.Transition.FlipDown
                || transition == Slide.Transition.FlipUp) {
            flipTransition(transition, duration);
        }
    }

    /**
     * Shown after the first slide has failed three times; both slides are hidden on a white
     * background.
     */
    private void showError() {
        hideLoading();
        slideA.setVisibility(View.INVISIBLE);
        slideB.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
        setBackgroundColor(
                WishApplication.getInstance().getResources().getColor(R.color.white));
    }

    private void showLoading() {
        hideError();
        slideA.setVisibility(View.INVISIBLE);
        slideB.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        setBackgroundColor(
                WishApplication.getInstance().getResources().getColor(R.color.white));
    }

    /**
     * Stops the timer and any transition before clearing both slides, so no callback from the old
     * run swaps or advances the new one.
     */
    private void reset() {
        cancelAdvance();
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        slideA.setSlide(null);
        removeView(slideA);
        slideB.setSlide(null);
        removeView(slideB);
        slideIndex = 0;
        ready = false;
        viewedCount = 0;

        // With no slides, nothing is loaded and the loading view is not shown.
        if (slideshow != null && slideshow.getSlides() != null && slideshow.getSlides().size() > 0) {
            showLoading();
            // slideA stays hidden behind the loading view until onSlideReady reveals it.
            slideA.setVisibility(View.INVISIBLE);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(slideA, params);
            Slide slide = slideshow.getSlides().get(slideIndex);
            slideA.setSlide(slide);
        }
    }

    /**
     * Stops the timer and the transition, pauses slideA's image loads and clears slideB, which
     * showNextSlide reloads on resume.
     */
    @Override
    public void pauseLoading() {
        cancelAdvance();
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (slideA != null) {
            slideA.pauseLoading();
        }
        if (slideB != null) {
            slideB.setSlide(null);
        }
    }

    /**
     * Clears both slides but keeps the slideshow, so a later resumeLoading can restart it through
     * setSlideshow.
     */
    @Override
    public void onViewRecycled() {
        cancelAdvance();
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (slideA != null) {
            slideA.onViewRecycled();
        }
        if (slideB != null) {
            slideB.onViewRecycled();
        }
    }

    /**
     * When the layout is ready and slideA still has its slide, resumes slideA and reloads slideB
     * with a fresh full-duration timer. If slideA's slide is gone, or the layout never became
     * ready, the slideshow restarts from its first slide.
     */
    @Override
    public void resumeLoading() {
        if (ready && slideA != null) {
            if (slideA.getSlide() != null) {
                slideA.resumeLoading();
                slideA.setVisibility(View.VISIBLE);
                showNextSlide();
            } else if (slideshow != null) {
                setSlideshow(slideshow);
            }
            return;
        }

        if (!ready && slideshow != null) {
            setSlideshow(slideshow);
        }
    }

    /**
     * Called by a SlideView once all its images have loaded. The first call reveals slideA and
     * starts preloading; later calls come from slideB and run a deferred advance if the timer has
     * already fired.
     */
    public void onSlideReady(SlideView slideView) {
        if (ready) {
            if (advancePending) {
                advance();
            }
        } else {
            hideLoading();
            hideError();
            setBackgroundColor(
                    WishApplication.getInstance().getResources().getColor(R.color.transparent));
            slideA.setVisibility(View.VISIBLE);
            ready = true;
            viewedCount = 0;
            showNextSlide();
        }
    }

    /**
     * Called by a SlideView whose load failed. If slideB fails twice after ready, counts 1 and 2
     * reload the same next index through showNextSlide, each time restarting the full timer; the
     * third failure cancels the timer, so slideA stays on screen.
     */
    public void onSlideDone(SlideView slideView) {
        viewedCount++;

        if (viewedCount >= 3) {
            if (ready) {
                cancelAdvance();
            } else {
                // the first slide never loaded
                showError();
            }
        } else if (!ready && slideView == slideA && slideshow != null) {
            // the first slide failed: it is loaded again
            slideA.setSlide(slideshow.getSlides().get(slideIndex));
        } else {
            showNextSlide();
        }
    }

    /**
     * Replaces the slideshow and restarts from its first slide; resumeLoading also uses this as
     * its restart path.
     */
    public void setSlideshow(Slideshow slideshow) {
        this.slideshow = slideshow;
        reset();
    }
}
