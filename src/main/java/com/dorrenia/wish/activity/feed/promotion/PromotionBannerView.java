/*
 * Renders a promotion tile without a coupon code. bind applies a deal's colours, texts, optional
 * action row and bottom spacing, plus an optional clickable link appended to the expiry text. It
 * chooses a Lottie animation, a network image or no background. The screen width is captured once
 * at construction and used to size the tile when a composition arrives. pendingTask holds the most
 * recent animation load, and its callbacks act only while it is still that task, so a rebind
 * ignores results from earlier loads. The feed releases images and stops the animation through
 * refresh, restores images through load, and replays the animation through clearState.
 */
package com.dorrenia.wish.activity.feed.promotion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.model.BaseModuleSpec;
import com.dorrenia.wish.model.PromotionData;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.util2.ColorUtils;
import com.dorrenia.wish.util2.DeviceUtil;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.HashMap;
import java.util.Map;

public class PromotionBannerView extends BaseFeedTileView implements ImageLifecycle {
    private BaseModuleSpec.LayoutOptions listener;
    private Map<String, String> trackingParams;
    /**
     * Width in pixels of the whole display, read once in the constructor; it is not the width of
     * this view.
     */
    private int screenWidth;
    /**
     * Identity token for the latest Lottie load. It is cleared at the start of each bind, so
     * callbacks of older tasks see a mismatch and do nothing.
     */
    private LottieTask<LottieComposition> pendingTask;

    private View bottomPadding;

    private AutoReleasableImageView saleChevron;
    private NetworkImageView backgroundImage;
    private LottieAnimationView animatedBackground;
    private ThemedTextView expiryText;
    private ThemedTextView actionText;
    private LinearLayout actionContainer;
    private ThemedTextView subtitleText;
    private ThemedTextView titleText;

    public PromotionBannerView(Context context) {
        this(context, null);
    }

    public PromotionBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.promotion_banner_no_coupon_view, this);

        backgroundImage = view.findViewById(R.id.promotion_banner_view_background);
        animatedBackground = view.findViewById(R.id.promotion_banner_view_animated_background);
        titleText = view.findViewById(R.id.promotion_banner_view_title);
        subtitleText = view.findViewById(R.id.promotion_banner_view_subtitle);
        expiryText = view.findViewById(R.id.promotion_banner_view_expiry_text);
        actionContainer = view.findViewById(R.id.promotion_banner_view_action_container);
        actionText = view.findViewById(R.id.promotion_banner_view_action_text);
        saleChevron = view.findViewById(R.id.promotion_banner_view_sale_chevron);
        bottomPadding = view.findViewById(R.id.promotion_banner_view_bottom_padding);
        listener = null;
        trackingParams = new HashMap<>();
    }

    /**
     * Runs only for the current pending task. Sizing follows the composition's aspect ratio: a
     * 1080 px phone with a 1080x540 composition gets a minimum height of 540. A 1600 px tablet
     * gets 400 px of side padding and a minimum height of (1600 / 2) * 0.5 = 400.
     */
    private void applyComposition(LottieComposition composition) {
        animatedBackground.setComposition(composition);
        float height = composition.getBounds().bottom - composition.getBounds().top;
        float width = composition.getBounds().right - composition.getBounds().left;

        // Check if we are on Tablet, make sure composition fits into container
        if (DeviceUtil.isTablet()) {
            animatedBackground.setPadding(screenWidth / 4, 0,
                    screenWidth / 4, 0);
            setMinimumHeight((int) ((screenWidth / 2) * (height / width)));
        } else {
            animatedBackground.setPadding(0, 0, 0, 0);
            setMinimumHeight((int) (screenWidth * (height / width)));
        }
        animatedBackground.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }
        });
        // Visibility flips only once a composition is ready, so the previous background stays on
        // screen while the animation downloads.
        animatedBackground.setVisibility(VISIBLE);
        backgroundImage.setVisibility(View.GONE);
    }

    /**
     * The reported exception carries only the failure message; without an image URL the
     * visibilities are left as they were.
     */
    private void onLottieLoadFailed(PromotionData.NoCouponDeal deal, Throwable throwable) {
        CrashReporter.instance.reportException(
                new Exception("Failed to load Lottie Animation from url " + throwable.getMessage()));
        if (deal.getBackgroundImageUrl() != null) {
            setImageBackground(deal.getBackgroundImageUrl());
        }
    }

    /**
     * Marks the first occurrence of linkText in text as clickable, over [start, start +
     * linkText.length()). linkText must occur in text because start comes from indexOf; bind meets
     * this by building text as the expiry text followed by linkText.
     */
    private SpannableString linkify(String text, String linkText, final String url) {
        int start = text.indexOf(linkText);
        SpannableString styledTest = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ViewUtils.openUrl(widget, url);
            }
        };
        styledTest.setSpan(clickableSpan, start, linkText.length() + start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return styledTest;
    }

    /**
     * Frees the network image and stops the animation; load and clearState bring them back.
     */
    @Override
    public void refresh() {
        if (backgroundImage != null) {
            backgroundImage.releaseImages();
        }
        if (animatedBackground != null) {
            animatedBackground.cancelAnimation();
        }
    }

    @Override
    public void clearState() {
        // Replays only when the animation view is the visible background.
        if (animatedBackground != null && animatedBackground.getVisibility() == View.VISIBLE) {
            animatedBackground.playAnimation();
        }
    }

    @Override
    public void load() {
        if (backgroundImage != null) {
            backgroundImage.restoreImages();
        }
    }

    /**
     * Each call resets pendingTask and overwrites the listener, the tracking map and the content.
     * bottomPadding is the spacer height in pixels.
     */
    public void bind(final PromotionData.NoCouponDeal deal, EventTracker.EventName impressionEventName, final Map<String, String> trackingParams,
                     int bottomPadding, BaseModuleSpec.LayoutOptions listener) {
        this.listener = listener;
        this.trackingParams = trackingParams;

        // Clearing first means any in-flight load from an earlier bind is ignored, including when
        // this deal uses an image or no background.
        pendingTask = null;
        // With an animation URL the backgrounds stay as the previous bind left them until the
        // composition loads or fails. With neither URL only the animation view is hidden.
        if (deal.getAnimationUrl() != null) {
            setupAnimation(deal);
        } else if (deal.getBackgroundImageUrl() != null) {
            setImageBackground(deal.getBackgroundImageUrl());
        } else {
            animatedBackground.setVisibility(View.GONE);
        }

        if (impressionEventName != null) {
            impressionEventName.logWithMap(trackingParams);
        }

        if (deal.getBackgroundColor() != null) {
            // Color.BLUE here and Color.WHITE below are the defaults passed to
            // ColorUtils.parseColor along with the deal's colour strings.
            setBackgroundColor(ColorUtils.parseColor(deal.getBackgroundColor(), Color.BLUE));
        }

        if (deal.getTextColor() != null) {
            int textColor = ColorUtils.parseColor(deal.getTextColor(), Color.WHITE);

            //Set all the text colours
            expiryText.setTextColor(textColor);
            subtitleText.setTextColor(textColor);
            titleText.setTextColor(textColor);
            actionText.setTextColor(textColor);
            saleChevron.setColorFilter(textColor);
        }

        TextSpec.applyToView(this.titleText, deal.getTitle(), false);
        TextSpec.applyToView(this.subtitleText, deal.getSubtitle(), false);
        TextSpec.applyToView(this.expiryText, deal.getExpiry(), false);
        // The UNKNOWN display type leaves the action row exactly as the previous bind set it.
        if (deal.getDisplayType() != BaseModuleSpec.DisplayType.UNKNOWN) {
            final TextSpec actionSpec = deal.getAction();
            TextSpec.applyToView(this.actionText, actionSpec, false);
            if (!TextSpec.isEmpty(actionSpec)) {
                actionContainer.setVisibility(View.VISIBLE);
                if (actionSpec.getGravity() != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionContainer.getLayoutParams();
                    layoutParams.gravity = TextSpec.parseGravity(actionSpec.getGravity());
                    actionContainer.setLayoutParams(layoutParams);
                }
                if (!actionSpec.isHideChevron()) {
                    // Custom chevron padding applies when any of top, right or bottom is
                    // non-negative, with negatives clamped to 0. For example, top 6, right -1 and
                    // bottom 2 gives (left, 6, 0, 2) and removes the action text's right padding.
                    if (actionSpec.getChevronPaddingTop() >= 0 || actionSpec.getChevronPaddingRight() >= 0 || actionSpec.getChevronPaddingBottom() >= 0) {
                        saleChevron.setPadding(this.saleChevron.getPaddingLeft(),
                                Math.max(actionSpec.getChevronPaddingTop(), 0),
                                Math.max(actionSpec.getChevronPaddingRight(), 0),
                                Math.max(actionSpec.getChevronPaddingBottom(), 0));
                        actionText.setPadding(this.actionText.getPaddingLeft(),
                                this.actionText.getPaddingTop(), 0, actionText.getPaddingBottom());
                    }
                    saleChevron.setVisibility(View.VISIBLE);
                } else {
                    saleChevron.setVisibility(View.GONE);
                }
            } else {
                actionContainer.setVisibility(View.GONE);
            }
        }

        ViewGroup.LayoutParams bottomPaddingLayoutParams = this.bottomPadding.getLayoutParams();
        bottomPaddingLayoutParams.height = bottomPadding;
        this.bottomPadding.setLayoutParams(bottomPaddingLayoutParams);

        // Must follow TextSpec.applyToView on expiryText, because the link is appended to the text
        // already shown there. For example, expiry "Ends soon. " and link "Details" give "Ends
        // soon. Details" with "Details" clickable.
        if (deal.getLink() != null && deal.getLinkUrl() != null){
            final String ctaText = expiryText.getText() + deal.getLink().getText();
            final CharSequence sequence = linkify(ctaText,
                    deal.getLink().getText(), deal.getLinkUrl());
            expiryText.setText(sequence);
            // LinkMovementMethod makes the TextView pass taps to the ClickableSpan; without it the
            // link would not respond.
            expiryText.setMovementMethod(LinkMovementMethod.getInstance());
            expiryText.setLinkTextColor(ColorUtils.parseColor(deal.getTextColor(), Color.WHITE));
        }
    }

    /**
     * Replaces the listener that end-of-animation callbacks read, without rebinding.
     */
    public void setAnimationListener(BaseModuleSpec.LayoutOptions listener) {
        this.listener = listener;
    }

    /**
     * Shows the network image and hides the animation view. It leaves pendingTask unchanged, so a
     * later success of that task switches back to the animation.
     */
    public void setImageBackground(String imageUrl) {
        animatedBackground.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImage.setImage(new ImageSource(imageUrl));
    }

    /**
     * Starts a network load and records it as the pending task. Neither background's visibility
     * changes until a callback for this task runs.
     */
    public void setupAnimation(PromotionData.NoCouponDeal deal) {
        final LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(getContext(), deal.getAnimationUrl());
        pendingTask = task;
        task.addListener(composition -> {
            // Reference comparison: if a later setupAnimation or bind has replaced pendingTask,
            // this result is dropped.
            if (task == pendingTask) {
                applyComposition(composition);
            }
        });
        task.addFailureListener(throwable -> {
            if (task == pendingTask) {
                onLottieLoadFailed(deal, throwable);
            }
        });
    }
}
