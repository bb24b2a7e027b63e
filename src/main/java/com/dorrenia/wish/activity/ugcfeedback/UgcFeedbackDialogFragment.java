/*
 * Runs a staged entrance animation for a review prompt dialog built from the UgcInfo passed to
 * newInstance, then lets the user open a review deep link or dismiss. createContentView starts a
 * chain in which each animation's end listener starts the next stage: the animated header grows
 * in, its digits spin to the total count, and then the content fades in while the header shrinks
 * and moves up. Every animator is recorded in the shared animators list so that onStop can cancel
 * the whole chain, and onStart dims the window behind the dialog alongside it.
 */
package com.dorrenia.wish.activity.ugcfeedback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.FeedbackInfo;
import com.dorrenia.wish.model.UgcInfo;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

public class UgcFeedbackDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    private UgcFeedbackHeaderView headerView;
    private UgcFeedbackHeaderView animatedHeaderView;
    private ThemedTextView productDescriptionView;
    private LinearLayout contentContainer;
    private NetworkImageView productImageView;
    private ThemedButton rateProductButton;
    private ThemedTextView dismissTextView;

    private UgcInfo ugcData;
    private FeedbackInfo feedbackData;
    private ArrayList<Animator> animators;

    /*
        Creates the dialog for the given UGC info, or returns null if there is none.
     */
    public static UgcFeedbackDialogFragment<BaseActivity> newInstance(UgcInfo ugcInfo) {
        // The arguments only reach a fragment when ugcInfo is non-null, so a null input yields no
        // fragment and the caller must check for null.
        Bundle args = new Bundle();
        if (ugcInfo != null) {
            args.putParcelable("ArgumentUgc", ugcInfo);
            UgcFeedbackDialogFragment<BaseActivity> fragment = new UgcFeedbackDialogFragment<>();
            fragment.setArguments(args);
            return fragment;
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // ObjectAnimator drives the window's dimAmount through its setter, fading the backdrop
        // from clear to fully dimmed over the same 750 ms as the header entrance.
        ObjectAnimator animator = ObjectAnimator.ofFloat(requireDialog().getWindow(), "dimAmount", 0.0f, 1.0f);
        animator.setDuration(750);
        animator.start();
        // animators is created only once createContentView gets past both of its null checks, so
        // it stays null when that method returned early.
        if (animators != null) {
            animators.add(animator);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Both checks return no view when the data is missing, and in that case none of the view
        // fields or the animators list is set.
        ugcData = getArguments().getParcelable("ArgumentUgc");
        if (ugcData == null) {
            return null;
        }

        feedbackData = ugcData.getFeedbackData();
        if (feedbackData == null) {
            return null;
        }

        View content = inflater.inflate(R.layout.ugc_feedback_dialog_fragment, container, false);
        this.animatedHeaderView = content.findViewById(R.id.ugc_feedback_header_animated);
        this.headerView = content.findViewById(R.id.ugc_feedback_header);
        this.contentContainer = content.findViewById(R.id.ugc_feedback_content_container);
        this.productImageView = content.findViewById(R.id.ugc_feedback_rate_product_image);
        this.productDescriptionView = content.findViewById(R.id.ugc_feedback_rate_product_description);
        this.rateProductButton = content.findViewById(R.id.ugc_feedback_rate_product_button);
        this.dismissTextView = content.findViewById(R.id.ugc_feedback_dismiss_text);
        // The list must exist before animateHeaderEntrance runs, because that method adds its
        // animator to it straight away.
        this.animators = new ArrayList<>();
        
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_UGC_POPUP_SHOWN);
        applyHeaderTheme();
        animateHeaderEntrance();
        return content;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (animators != null && !animators.isEmpty()) {
            for (Animator animator : animators) {
                // Listeners are removed before cancel because Animator.cancel still calls
                // onAnimationEnd, which would otherwise start the next stage of the chain on a
                // stopped dialog.
                animator.removeAllListeners();
                animator.cancel();
            }
            animators.clear();
        }
        if (headerView != null) {
            headerView.release();
        }
    }

    /**
     * Both headers get the same text and rating, and only the animated copy is bound with the last
     * flag set to true. The static header is kept invisible until animateContentIn finishes and
     * swaps the two.
     */
    private void applyHeaderTheme() {
        headerView.setTheme(UgcFeedbackHeaderView.Theme.YELLOW);
        animatedHeaderView.setTheme(UgcFeedbackHeaderView.Theme.YELLOW);
        headerView.bind(ugcData.getTitle(), ugcData.getSubtitle(), ugcData.getRating(), false);
        animatedHeaderView.bind(ugcData.getTitle(), ugcData.getSubtitle(), ugcData.getRating(), true);
        headerView.setContentVisibility(View.INVISIBLE);
    }

    private void bindContent() {
        // The image is set only for a non-empty URL, so an absent URL leaves the image view
        // untouched.
        if (feedbackData.getImageUrl() != null && !feedbackData.getImageUrl().isEmpty()) {
            productImageView.setImageUrl(feedbackData.getImageUrl());
        }
        productDescriptionView.setText(feedbackData.getDescription());
        rateProductButton.setText(feedbackData.getButtonText());
        rateProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.logEventWithInfo(EventTracker.EventName.CLICK_MOBILE_UGC_WRITE_REVIEW, feedbackData.getTrackingInfo());
                runWithActivity(new BaseWishFragment.WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        // The dialog is dismissed only after navigating, so a null deep link logs
                        // the click but leaves the dialog open.
                        if (feedbackData.getDeepLink() != null) {
                            DeepLinkNavigator.navigate(activity, new DeepLink(feedbackData.getDeepLink()));
                            dismissDialog();
                        }
                    }
                });
            }
        });
        dismissTextView.setText(feedbackData.getDismissText());
        dismissTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_UGC_DISMISS);
                dismissDialog();
            }
        });
    }

    /**
     * Runs when the digit counter finishes, so the content is bound only after the counter. The
     * fade-in and the shrink both wait 300 ms before starting, so they begin together.
     */
    private void runEntryAnimations() {
        headerView.reset();
        contentContainer.setBackgroundResource(R.color.white);
        bindContent();
        animateContentIn();
        animateHeaderShrink();
    }

    private void animateHeaderEntrance() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(animatedHeaderView,
                PropertyValuesHolder.ofFloat("scaleX", 0.2f, 1.25f),
                PropertyValuesHolder.ofFloat("scaleY", 0.2f, 1.25f), PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));

        // An AccelerateInterpolator with factor 2 starts slowly and speeds up, and the view ends
        // at 1.25 times its size, the scale that animateHeaderShrink starts from.
        animator.setInterpolator(new AccelerateInterpolator(2));
        animator.setDuration(750);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateCounter();
            }
        });
        animator.start();
        animators.add(animator);
    }

    private void animateHeaderShrink() {
        contentContainer.setVisibility(View.VISIBLE);
        int viewHeight = contentContainer.getHeight();

        if (getResources() != null) {
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // Moves the header from the screen's centre up to the top of the centred content
            int deltaY = (screenHeight - animatedHeaderView.getHeight()) / -2 + (screenHeight - viewHeight) / 2;
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(animatedHeaderView,
                    PropertyValuesHolder.ofFloat("scaleX", 1.25f, 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.25f, 1.0f),
                    PropertyValuesHolder.ofFloat("translationY", 0.0f, deltaY));

            animator.setStartDelay(300L);

            animator.setInterpolator(new AccelerateInterpolator(2));

            animator.setDuration(750);
            animator.start();
            animators.add(animator);
        } else {
            // Without resources the offset cannot be computed, so the dialog is closed instead of
            // being left half animated.
            dismissDialog();
        }
    }

    private void animateContentIn() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(contentContainer,
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));
        animator.setStartDelay(300L);
        animator.setDuration(1000);
        // When the fade ends, the static header takes over from the animated copy. The animated
        // copy's content is hidden only after the static one is shown, so the header never
        // disappears in between.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                headerView.setContentVisibility(View.VISIBLE);
                headerView.animateIn();
                animatedHeaderView.setContentVisibility(View.INVISIBLE);
            }
        });
        animator.start();
        animators.add(animator);
    }

    /**
     * Spins each digit slot of the animated header up to its digit of the total, then hands off to
     * runEntryAnimations once every slot has stopped.
     */
    public void animateCounter() {
        final int numElements = animatedHeaderView.getNumElements();
        final int[] placeValues = new int[numElements];
        int totalCount = animatedHeaderView.getTotalCount();
        // Split the total count into its decimal digits, most significant first
        for (int i = numElements - 1; i >= 0; i--) {
            placeValues[i] = totalCount % 10;
            totalCount = totalCount / 10;
        }
        AnimatorSet set = new AnimatorSet();
        // This local list shadows the animators field, so the set is recorded through
        // this.animators while these child animators only feed playTogether.
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < numElements; i++) {
            final int elementIndex = i;
            // Counting to digit + 10 runs the value through one full 0 to 9 cycle and ends on the
            // target, since 17 % 10 gives 7.
            final ValueAnimator anim = ValueAnimator.ofInt(0, placeValues[i] + 10);
            // Later slots run longer and repeat more often, so the digits settle from left to
            // right. For example, slot 0 runs 300 ms twice and slot 2 runs 400 ms four times.
            anim.setDuration(300 + i * 50);
            anim.setRepeatCount(i+1);
            // A null interpolator makes ValueAnimator fall back to a linear one, so the digits
            // change at an even pace.
            anim.setInterpolator(null);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue() % 10;
                    animatedHeaderView.setDigit(elementIndex, Integer.toString(value));
                }
            });
            animators.add(anim);
        }
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runEntryAnimations();
            }
        });
        this.animators.add(set);
        set.start();
    }
}
