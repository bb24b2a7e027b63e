/*
 * Shows a dialog that plays a short gavel-strike animation with two flashing sparks and then
 * closes itself. createContentView inflates the layout, logs an impression event and stores the
 * gavel and spark views in fields. onContentCreated reads those fields, so it can only animate
 * views that an earlier createContentView found; a null field skips that animation. The gavel
 * sequence decides when the dialog goes away, while the spark sequences only flash alpha and have
 * no effect on dismissal.
 */
package com.dorrenia.wish.auctiontutorial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;

public class BidWonGavelFragment extends BaseDialogFragment {
    /**
     * Rotated twice down and up; the end or cancel of its animator set is what dismisses the
     * dialog.
     */
    private View gavelView;
    private View sparkLeftView;
    private View sparkRightView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.auction_dialog_bid_won_gavel_layout, container, false);

        // track impression
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_AUCTIONS_WON_GAVEL);

        gavelView = content
                .findViewById(R.id.auction_dialog_bid_won_gavel_view);
        sparkLeftView = content.findViewById(R.id.auction_dialog_bid_won_gavel_spark_left);
        sparkRightView = content
                .findViewById(R.id.auction_dialog_bid_won_gavel_spark_right);
        return content;
    }

    @Override
    public void onContentCreated() {
        // Each gavel step lasts 200 ms, so the four sequential gavel steps take 800 ms before
        // dismissal. The spark steps use a quarter of this, which is 50 ms.
        final int duration = 200;
        final int delay = 200;
        final int gavelDropAngle = 45;

        // gavel animation
        if (gavelView != null) {
            // A single target value animates from the view's current rotation to 45 degrees.
            ObjectAnimator gavelDrop = ObjectAnimator.ofFloat(gavelView, "rotation", gavelDropAngle);
            gavelDrop.setRepeatCount(0);
            gavelDrop.setDuration(duration);

            ObjectAnimator gavelUp = ObjectAnimator.ofFloat(gavelView, "rotation", 0);
            gavelUp.setRepeatCount(0);
            gavelUp.setDuration(duration);

            ObjectAnimator gavelDropTwo = ObjectAnimator.ofFloat(gavelView, "rotation", gavelDropAngle);
            gavelDropTwo.setRepeatCount(0);
            gavelDropTwo.setDuration(duration);

            ObjectAnimator gavelUpTwo = ObjectAnimator.ofFloat(gavelView, "rotation", 0);
            gavelUpTwo.setRepeatCount(0);
            gavelUpTwo.setDuration(duration);

            AnimatorSet gavelAnimator = new AnimatorSet();
            // Sequential timeline: drop 0–200 ms, up 200–400, drop 400–600, up 600–800.
            gavelAnimator.playSequentially(gavelDrop, gavelUp, gavelDropTwo, gavelUpTwo);

            // Dismissal is wired to both end and cancel, so the dialog also closes when the
            // animation is cut short.
            gavelAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissDialog();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    dismissDialog();
                }
            });

            gavelAnimator.start();
        }

        // spark left animation
        if (sparkLeftView != null) {
            // Starts after a 200 ms delay, which is when the first gavel drop reaches 45 degrees.
            // It fades in over 50 ms, from 200 to 250 ms.
            ObjectAnimator sparkLeftDrop = ObjectAnimator.ofFloat(sparkLeftView, "alpha", 1);
            sparkLeftDrop.setRepeatCount(0);
            sparkLeftDrop.setDuration(duration / 4);
            sparkLeftDrop.setStartDelay(delay);

            ObjectAnimator sparkLeftUp = ObjectAnimator.ofFloat(sparkLeftView, "alpha", 0);
            sparkLeftUp.setRepeatCount(0);
            sparkLeftUp.setDuration(duration / 4);

            ObjectAnimator sparkLeftDropTwo = ObjectAnimator.ofFloat(sparkLeftView, "alpha", 1);
            sparkLeftDropTwo.setRepeatCount(0);
            sparkLeftDropTwo.setDuration(duration / 4);
            // Delay is 200 + 100 + 50 = 350 ms. It counts from the end of the previous step at 300
            // ms, so this flash runs from 650 to 700 ms and the fade-out from 700 to 750 ms. That
            // is shortly after the second gavel drop lands at 600 ms and before dismissal at 800
            // ms.
            sparkLeftDropTwo.setStartDelay(delay + (duration / 2) + (duration / 4));

            ObjectAnimator sparkLeftUpTwo = ObjectAnimator.ofFloat(sparkLeftView, "alpha", 0);
            sparkLeftUpTwo.setRepeatCount(0);
            sparkLeftUpTwo.setDuration(duration / 4);

            AnimatorSet sparkLeftAnimator = new AnimatorSet();
            sparkLeftAnimator.playSequentially(sparkLeftDrop, sparkLeftUp, sparkLeftDropTwo, sparkLeftUpTwo);

            // Started independently of the gavel set; its end does not touch the dialog.
            sparkLeftAnimator.start();
        }

        // spark right animation
        if (sparkRightView != null) {
            // Mirrors the left spark's timing exactly, so both sparks flash together.
            ObjectAnimator sparkRightDrop = ObjectAnimator.ofFloat(sparkRightView, "alpha", 1);
            sparkRightDrop.setRepeatCount(0);
            sparkRightDrop.setDuration(duration / 4);
            sparkRightDrop.setStartDelay(delay);

            ObjectAnimator sparkRightUp = ObjectAnimator.ofFloat(sparkRightView, "alpha", 0);
            sparkRightUp.setRepeatCount(0);
            sparkRightUp.setDuration(duration / 4);

            ObjectAnimator sparkRightDropTwo = ObjectAnimator.ofFloat(sparkRightView, "alpha", 1);
            sparkRightDropTwo.setRepeatCount(0);
            sparkRightDropTwo.setDuration(duration / 4);
            sparkRightDropTwo.setStartDelay(delay + (duration / 2) + (duration / 4));

            ObjectAnimator sparkRightUpTwo = ObjectAnimator.ofFloat(sparkRightView, "alpha", 0);
            sparkRightUpTwo.setRepeatCount(0);
            sparkRightUpTwo.setDuration(duration / 4);

            AnimatorSet sparkRightAnimator = new AnimatorSet();
            sparkRightAnimator.playSequentially(sparkRightDrop, sparkRightUp, sparkRightDropTwo, sparkRightUpTwo);

            sparkRightAnimator.start();
        }
    }
}
