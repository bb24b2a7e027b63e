/*
 * Renders a coupon promotion tile in the feed. bind copies a deal's colours, texts, action row and
 * bottom spacing onto views inflated from one layout, and chooses either a Lottie animation loaded
 * from a URL or a network image as the background. The animation loads asynchronously. On success
 * its callback sizes the tile from the composition's aspect ratio and registers an end listener
 * that notifies the LayoutOptions given to bind. On failure it reports the error and falls back to
 * the background image. The feed drives image reloading and replay through the refresh, load and
 * clearState overrides.
 */
package com.dorrenia.wish.activity.feed.promotion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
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
import com.dorrenia.wish.model.BasePromotionSpec;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.feed.BaseFeedTileView;
import com.dorrenia.wish.util2.ColorUtils;
import com.dorrenia.wish.util2.DeviceUtil;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.HashMap;
import java.util.Map;

public class CouponPromotionBannerView extends BaseFeedTileView implements ImageLifecycle {

    /**
     * Receives onAnimationFinished when the Lottie background ends; it is null until bind supplies
     * one, and the end callback checks for null.
     */
    private BaseModuleSpec.LayoutOptions listener;
    /**
     * Replaced by the caller's map on each bind; it starts as an empty map so it is not null
     * before the first bind.
     */
    private Map<String, String> trackingParams;

    private View bottomPadding;

    private AutoReleasableImageView saleChevron;
    private NetworkImageView backgroundImage;
    private LottieAnimationView animatedBackground;
    private ThemedTextView couponCodeText;
    private ThemedTextView expiryText;
    private ThemedTextView actionText;
    private LinearLayout actionContainer;
    private ThemedTextView subtitleText;
    private ThemedTextView titleText;

    public CouponPromotionBannerView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children directly to the tile, so
        // every findViewById below searches inside this tile.
        View view = inflater.inflate(R.layout.promotion_banner_coupon_view, this);

        backgroundImage = view.findViewById(R.id.promotion_banner_view_background);
        animatedBackground = view.findViewById(R.id.promotion_banner_view_animated_background);
        titleText = view.findViewById(R.id.promotion_banner_view_title);
        subtitleText = view.findViewById(R.id.promotion_banner_view_subtitle);
        couponCodeText = view.findViewById(R.id.promotion_banner_view_coupon_code);
        expiryText = view.findViewById(R.id.promotion_banner_view_expiry_text);
        actionContainer = view.findViewById(R.id.promotion_banner_view_action_container);
        actionText = view.findViewById(R.id.promotion_banner_view_action_text);
        saleChevron = view.findViewById(R.id.promotion_banner_view_sale_chevron);
        bottomPadding = view.findViewById(R.id.promotion_banner_view_bottom_padding);
        listener = null;
        trackingParams = new HashMap<>();
    }

    /**
     * Called from the Lottie success callback with the screen width read when the load started.
     * Height over width of the composition bounds gives the aspect ratio: on a phone 1080 px wide,
     * a 1080x540 composition gives a minimum height of 1080 * 0.5 = 540.
     */
    private void applyComposition(int screenWidth, LottieComposition composition) {
        animatedBackground.setComposition(composition);
        float height = composition.getBounds().bottom - composition.getBounds().top;
        float width = composition.getBounds().right - composition.getBounds().left;

        // Check if we are on Tablet, make sure composition fits into container
        if (DeviceUtil.isTablet()) {
            // On a tablet the animation is kept to the middle half. A 1600 px screen gets 400 px
            // of side padding and a minimum height of (1600 / 2) * ratio; the integer division
            // happens before the float multiply.
            animatedBackground.setPadding(screenWidth / 4, 0,
                    screenWidth / 4, 0);
            setMinimumHeight((int) ((screenWidth / 2) * (height / width)));
        } else {
            animatedBackground.setPadding(0, 0, 0, 0);
            setMinimumHeight((int) (screenWidth * (height / width)));
        }
        // A new end listener is added on each successful load. It reads the listener field when
        // the animation ends, so a later bind redirects where the notification goes.
        animatedBackground.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }
        });
    }

    /**
     * Runs as the Lottie failure callback; the report carries only the throwable's message. When
     * the deal has no image URL, the animation view that setupAnimation made visible stays shown.
     */
    private void onLottieLoadFailed(BasePromotionSpec.CouponDeal deal, Throwable throwable) {
        CrashReporter.instance.reportException(
                new Exception("Failed to load Lottie Animation from url " + throwable.getMessage()));
        if (deal.getBackgroundImageUrl() != null) {
            setImageBackground(deal.getBackgroundImageUrl());
        }
    }

    private void setImageBackground(String imageUrl) {
        // Hides the animation view so only one background is shown at a time.
        animatedBackground.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImage.setImageUrl(imageUrl);
    }

    @Override
    public void refresh() {
        // Reloads the background image when the feed refreshes the tile.
        if (backgroundImage != null) {
            backgroundImage.restoreImages();
        }
    }

    @Override
    public void clearState() {
        // Replays only when the animated background is the one on display; after a fallback to an
        // image it is GONE and nothing plays.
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
     * Each call overwrites the listener, the tracking map and all visible content. bottomPadding
     * is the spacer height in pixels.
     */
    public void bind(final BasePromotionSpec.CouponDeal deal, EventTracker.EventName impressionEventName, final Map<String, String> trackingParams,
                     int bottomPadding, BaseModuleSpec.LayoutOptions listener) {
        this.listener = listener;
        this.trackingParams = trackingParams;

        subtitleText.setEllipsize(TextUtils.TruncateAt.END);
        subtitleText.setFontResizable(true);

        // The animation URL takes priority over the image URL; with neither, both background views
        // keep the visibility left by the previous bind.
        if (deal.getAnimationUrl() != null) {
            setupAnimation(deal);
        } else if (deal.getBackgroundImageUrl() != null) {
            setImageBackground(deal.getBackgroundImageUrl());
        }

        if (impressionEventName != null) {
            // The impression is logged on every bind that passes an event name, using the same map
            // that is stored in trackingParams.
            impressionEventName.logWithMap(trackingParams);
        }

        if (deal.getBackgroundColor() != null) {
            // Color.BLUE here and Color.WHITE below are the defaults handed to
            // ColorUtils.parseColor along with the deal's colour strings.
            setBackgroundColor(ColorUtils.parseColor(deal.getBackgroundColor(), Color.BLUE));
        }

        if (deal.getTextColor() != null) {
            int textColor = ColorUtils.parseColor(deal.getTextColor(), Color.WHITE);

            //Set all the text colours
            couponCodeText.setTextColor(textColor);
            if (couponCodeText.getBackground() != null) {
                // MULTIPLY tints the coupon code's background drawable with the text colour while
                // keeping the drawable's shape.
                couponCodeText.getBackground().setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
            }

            expiryText.setTextColor(textColor);
            subtitleText.setTextColor(textColor);
            titleText.setTextColor(textColor);
            actionText.setTextColor(textColor);
            saleChevron.setColorFilter(textColor);
        }

        TextSpec.applyToView(this.titleText, deal.getTitle(), false);
        TextSpec.applyToView(this.subtitleText, deal.getSubtitle(), false);
        TextSpec.applyToView(this.couponCodeText, deal.getCouponCode(), false);
        TextSpec.applyToView(this.expiryText, deal.getExpiry(), false);
        // For the UNKNOWN display type the action row is not touched, so it keeps whatever
        // visibility and text an earlier bind gave it.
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
                    // Any non-negative chevron padding turns on custom padding, and negatives
                    // clamp to 0. For top 4, right -1 and bottom -1, the chevron gets (left, 4, 0,
                    // 0) and the action text loses its right padding.
                    if (actionSpec.getChevronPaddingTop() >= 0 || actionSpec.getChevronPaddingRight() >= 0 || actionSpec.getChevronPaddingBottom() >= 0) {
                        saleChevron.setPadding(this.saleChevron.getPaddingLeft(),
                                Math.max(actionSpec.getChevronPaddingTop(), 0),
                                Math.max(actionSpec.getChevronPaddingRight(), 0),
                                Math.max(actionSpec.getChevronPaddingBottom(), 0));
                        actionText.setPadding(actionText.getPaddingLeft(),
                                actionText.getPaddingTop(), 0, actionText.getPaddingBottom());
                    }
                    saleChevron.setVisibility(View.VISIBLE);
                } else {
                    saleChevron.setVisibility(View.GONE);
                }
            } else {
                actionContainer.setVisibility(View.GONE);
            }
        }

        // The spacer height is set through its layout params so the change takes effect on the
        // next layout pass.
        ViewGroup.LayoutParams bottomPaddingLayoutParams = this.bottomPadding.getLayoutParams();
        bottomPaddingLayoutParams.height = bottomPadding;
        this.bottomPadding.setLayoutParams(bottomPaddingLayoutParams);
    }

    /**
     * Reads the screen width at call time and shows the animation view at once, before the network
     * load finishes. The lambdas capture deal and screenWidth for the callbacks.
     */
    public void setupAnimation(BasePromotionSpec.CouponDeal deal) {
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        final LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(getContext(), deal.getAnimationUrl());
        animatedBackground.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.GONE);
        task.addListener(composition -> applyComposition(screenWidth, composition));
        task.addFailureListener(throwable -> onLottieLoadFailed(deal, throwable));
    }
}
