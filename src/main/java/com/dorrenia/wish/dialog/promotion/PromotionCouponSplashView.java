/*
 * Shows a full-screen promotional coupon splash inside a dialog and sends its two taps back to the
 * dialog that owns it. The constructor inflates the layout into this scroll view and caches the
 * child views. After that, bind copies colours, texts and images from an ActionSpec onto those
 * views and installs the click handlers, so bind must come after construction. The background is
 * either a Lottie animation fetched from a URL, with the static image as the fallback on failure,
 * or the static image alone. The close and main buttons log tracking events and then either
 * dismiss the dialog or follow the spec's deep link.
 */
package com.dorrenia.wish.dialog.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.model.BasePromotionSpec;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.ColorUtils;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.Map;

public class PromotionCouponSplashView extends ScrollView
        implements ImageLifecycle, BaseDialogFragment.LayoutRefreshable {
    /**
     * Dialog that owns this view: the close button dismisses it, and a main-button tap reaches the
     * hosting activity through it.
     */
    private BaseDialogFragment presenter;

    private ScrollView scrollView;
    private FrameLayout contentContainer;
    private NetworkImageView backgroundImage;
    private LottieAnimationView animatedBackground;
    private AutoReleasableImageView closeButton;
    private ThemedTextView titleView;
    private ThemedTextView subtitleView;
    private ThemedTextView bodyView;
    private ThemedTextView codeView;
    private ThemedTextView expiryView;
    private Button button;

    public PromotionCouponSplashView(BaseDialogFragment presenter) {
        super(presenter.getContext());
        this.presenter = presenter;

        // Views are bound at construction so that the fields are ready before bind or relayout
        // touch them.
        bindViews();
    }

    private void onCloseClick(Map<String, String> trackingProperties) {
        EventTracker.EventName.CLICK_PROMO_SPLASH_X.logWithMap(trackingProperties);
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    private void bindViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // Inflating with this view as the root attaches the layout as its child and returns
            // this view, so the lookups below search the inflated tree.
            View contentView = inflater.inflate(R.layout.promotion_dialog_coupon_splash_view, this);

            // Stretches the single child to at least the viewport height, so a short coupon still
            // fills the screen.
            setFillViewport(true);
            scrollView = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_scroll_view);
            contentContainer = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_main_container);
            backgroundImage = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_background);
            animatedBackground = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_animated_background);
            closeButton = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_x);
            titleView = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_title);
            subtitleView = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_subtitle);
            bodyView = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_body);
            codeView = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_code);
            expiryView = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_expiry_date);
            button = contentView.findViewById(R.id.promotion_dialog_coupon_fragment_main_button);
        }
    }

    /**
     * Runs when the Lottie task succeeds: the animation replaces the static image, which is hidden
     * so only one background shows.
     */
    private void onAnimationLoaded(LottieComposition composition) {
        animatedBackground.setComposition(composition);
        animatedBackground.setVisibility(VISIBLE);
        backgroundImage.setVisibility(GONE);
    }

    private void onAnimationError(BasePromotionSpec.ActionSpec spec, Throwable throwable) {
        // String.valueOf turns a null message into the text null, so the concatenation cannot fail
        // while the error is being reported.
        CrashReporter.INSTANCE.reportException(new Exception("Failed to load Lottie Animation from url "
                .concat(String.valueOf(throwable.getMessage()))));
        // Fall back to the static image when the animation cannot be loaded.
        if (spec.getImageUrl() != null) {
            backgroundImage.setImage(new ImageSource(spec.getImageUrl()));
        }
    }

    private void onButtonClick(
            BasePromotionSpec.ActionSpec action,
            Map<String, String> trackingProperties) {
        if (presenter != null) {
            // The tracking event and the navigation both run inside the runWithActivity callback,
            // so they happen only when that callback is invoked with an activity.
            presenter.runWithActivity(new BaseWishFragment.WishCallback<BaseActivity>() {
                @Override
                public void onReady(BaseActivity activity) {
                    String link = action.getLink();
                    EventTracker.EventName.CLICK_PROMO_SPLASH_BUTTON.logWithMap(trackingProperties);
                    // A blank link such as "  " counts as absent and just closes the dialog. A
                    // real link navigates without dismissing here, and the last flag is true only
                    // for cart deep links.
                    if (link != null && link.trim().length() > 0) {
                        DeepLink deepLink = new DeepLink(link);
                        DeepLinkNavigator.navigate(activity, deepLink, true, null,
                                deepLink.getType() == DeepLink.DeepLinkType.CART);
                    } else {
                        presenter.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void relayout() {
        // Sets the scroll view to the full screen height on every call, so each relayout picks up
        // the current screen size.
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.height = ScreenUtil.getScreenHeight(getContext());
        scrollView.setLayoutParams(params);
    }

    @Override
    public void pause() {
        if (backgroundImage != null) {
            backgroundImage.pause();
        }
    }

    @Override
    public void resume() {
        if (backgroundImage != null) {
            backgroundImage.resume();
        }
    }

    public void bind(final BasePromotionSpec.ActionSpec spec,
                     final Map<String, String> trackingProperties) {
        if (spec.getBackgroundColor() != null) {
            // Colour is applied only when the spec has one, with Color.BLUE passed as the fallback
            // for the parse.
            int bgColor = ColorUtils.parseColorOrDefault(spec.getBackgroundColor(), Color.BLUE);
            contentContainer.setBackgroundColor(bgColor);
        }
        relayout();

        String url = spec.getImageUrl();
        // An animation URL takes precedence. The static image is then loaded only if the animation
        // fails, through onAnimationError.
        if (spec.getAnimationUrl() != null) {
            setupAnimation(spec);
        } else if (url != null) {
            backgroundImage.setImage(new ImageSource(url));
        }

        if (spec.getTextColor() != null) {
            int textColor = ColorUtils.parseColorOrDefault(spec.getTextColor(), Color.WHITE);
            titleView.setTextColor(textColor);
            subtitleView.setTextColor(textColor);
            bodyView.setTextColor(textColor);
            codeView.setTextColor(textColor);
            if (codeView.getBackground() != null) {
                // MULTIPLY tints the code's background drawable by the text colour so its frame
                // matches the text. This is skipped when the view has no background.
                codeView.getBackground().setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
            }
            expiryView.setTextColor(textColor);
            closeButton.setColorFilter(textColor);
        }
        // Text specs are applied after the shared text colour, so anything they set on these views
        // comes last.
        TextSpec.applyTo(titleView, spec.getTitleSpec());
        TextSpec.applyTo(subtitleView, spec.getSubtitleSpec());
        TextSpec.applyTo(bodyView, spec.getBodySpec());
        TextSpec.applyTo(codeView, spec.getCodeSpec());
        TextSpec.applyTo(expiryView, spec.getExpirySpec());
        TextSpec.applyTo(button, spec.getButtonSpec());
        if (spec.getButtonColor() != null
                && !spec.getButtonColor().isEmpty()
                && button.getBackground() != null) {
            int color = ColorUtils.parseColorOrDefault(spec.getButtonColor(), 0);
            // A parsed colour of 0 counts as no colour and leaves the button's background as it
            // is. Otherwise SRC replaces the drawn colour with the button colour.
            if (color != 0) {
                button.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
            }
        }

        // A view keeps only one click listener, so calling bind again replaces both handlers with
        // ones that hold the new spec and tracking map.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(trackingProperties);
            }
        });

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(spec, trackingProperties);
            }
        });
    }

    public void setupAnimation(final BasePromotionSpec.ActionSpec action) {
        // The fetch runs asynchronously. The success listener receives the composition, and the
        // failure listener receives the error.
        LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(getContext(), action.getAnimationUrl());
        task.addListener(composition -> onAnimationLoaded(composition));
        task.addFailureListener(throwable -> onAnimationError(action, throwable));
    }
}
