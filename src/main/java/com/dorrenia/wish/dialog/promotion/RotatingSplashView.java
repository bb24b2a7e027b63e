/*
 * Shows a rotating promotion splash. Its setup method sets the background image and color,
 * rebuilds the title lines and up to two promo cards from scratch, tints the action button, and
 * wires the close and action clicks to the host dialog. A null splash is treated as a close click.
 * pause and resume forward to the background image and to every image inside the promo card
 * container.
 */
package com.dorrenia.wish.dialog.promotion;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.RotatingPromotionData;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.ImageViewUtil;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.ColorUtils;

/**
 * Promotion splash built from RotatingPromotionData, with text lines and promo items created at runtime
 * inside the inflated layout.
 */
public class RotatingSplashView extends RelativeLayout implements ImageLifecycle {
    private BaseDialogFragment host;

    private NetworkImageView backgroundImage;
    private LinearLayout contentContainer;
    private LinearLayout titleContainer;
    private View closeButton;
    private Button actionButton;

    /**
     * A null item is skipped, so a splash with only one promo item shows a single card.
     */
    private void bindPromoItem(ViewGroup parent, RotatingPromotionData.PromoItem item) {
        if ((parent == null) || (item == null)) {
            return;
        }

        PromotionRotatingSmallCardView promoItemView = new PromotionRotatingSmallCardView(getContext());
        promoItemView.setup(item);

        parent.addView(promoItemView);
    }

    private void bindTextSpec(ViewGroup parent, TextSpec textSpec) {
        if ((parent == null) || (textSpec == null)) {
            return;
        }

        // Each spec becomes a new wrap-content, centered text view appended in list order.
        ThemedTextView promoText = new ThemedTextView(getContext());
        TextSpec.applyTo(promoText, textSpec);
        promoText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        promoText.setGravity(Gravity.CENTER);

        parent.addView(promoText);
    }

    private void onCloseClicked() {
        // Logged without any extra parameters, and logged even when there is no host to dismiss.
        EventTracker.logEvent(EventTracker.EventName.CLICK_PROMO_SPLASH_X);
        if (host != null) {
            host.dismiss();
        }
    }

    public RotatingSplashView(BaseDialogFragment host) {
        super(host.getContext());
        this.host = host;
        // Unlike NoCouponSplashView, host is assigned before inflation here.
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.promotion_dialog_rotating_splash_view, this);

        titleContainer = content.findViewById(R.id.promotion_rotating_splash_title_container);
        backgroundImage = content.findViewById(R.id.promotion_rotating_splash_background);
        contentContainer = content.findViewById(R.id.promotion_rotating_splash_content_container);
        closeButton = content.findViewById(R.id.promotion_rotating_splash_x);
        actionButton = content.findViewById(R.id.promotion_rotating_splash_button);
    }

    @Override
    public void pause() {
        if (backgroundImage != null) {
            backgroundImage.pauseLoading();
        }
        // Also pauses images nested in the promo cards that setup adds to contentContainer.
        ImageViewUtil.pauseImages(contentContainer);
    }

    @Override
    public void resume() {
        if (backgroundImage != null) {
            backgroundImage.resumeLoading();
        }
        ImageViewUtil.resumeImages(contentContainer);
    }

    public void setup(final RotatingPromotionData.RotatingSplash splash) {
        // With no data, the dialog logs a close click and dismisses itself instead of showing an
        // empty splash.
        if (splash == null) {
            onCloseClicked();
            return;
        }
        if (splash.getBackgroundImageUrl() != null && !splash.getBackgroundImageUrl().isEmpty()) {
            backgroundImage.setImageUrl(splash.getBackgroundImageUrl());
        }
        if (splash.getBackgroundColor() != null && !splash.getBackgroundColor().isEmpty()) {
            // Default 0 means an unparseable or fully transparent color leaves the layout
            // background unchanged.
            int backgroundColor = ColorUtils.parseColorOrDefault(splash.getBackgroundColor(), 0);
            if (backgroundColor != 0) {
                this.setBackgroundColor(backgroundColor);
            }
        }

        // Clearing first keeps repeated setup calls from stacking duplicate title lines and cards.
        titleContainer.removeAllViews();
        for (TextSpec item : splash.getTextItems()) {
            bindTextSpec(titleContainer, item);
        }

        contentContainer.removeAllViews();
        bindPromoItem(contentContainer, splash.getTopPromoItem());
        bindPromoItem(contentContainer, splash.getBottomPromoItem());

        TextSpec.applyTo(actionButton, splash.getButtonText());
        if (splash.getButtonColor() != null && !splash.getButtonColor().isEmpty()) {
            // Tints the drawable with MULTIPLY; buttons without a background drawable, or colors
            // that parse to 0, are left untinted.
            if (actionButton.getBackground() != null) {
                int buttonColor = ColorUtils.parseColorOrDefault(splash.getButtonColor(), 0);
                if (buttonColor != 0) {
                    actionButton.getBackground().setColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY);
                }
            }
        }

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });

        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (host != null) {
                    host.runWithActivity(new BaseWishFragment.WishCallback<BaseActivity>() {
                        @Override
                        public void onReady(BaseActivity activity) {
                            // The click is always logged first. A non-blank link navigates without
                            // dismissing the dialog, and only a null or blank link dismisses it.
                            final String deepLink = splash.getButtonDeeplink();
                            EventTracker.logEvent(EventTracker.EventName.CLICK_PROMO_SPLASH_BUTTON);
                            if ((deepLink != null) && (deepLink.trim().length() > 0)) {
                                DeepLinkNavigator.navigate(activity, new DeepLink(deepLink));
                            } else {
                                host.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }
}
