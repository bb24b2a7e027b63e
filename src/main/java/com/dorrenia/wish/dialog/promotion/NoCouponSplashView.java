/*
 * Inflates a promotion splash layout straight into this ScrollView, keeps the child views in
 * fields, and fills them from a PromotionSplash model. The constructor inflates before it stores
 * the host, and bindPromotion then does all the binding in one pass: background color and image or
 * Lottie animation, text colors and TextSpecs, footer and button margins, click listeners and the
 * optional product row. Button and footer clicks go through the host's runWithActivity, then log
 * an event, follow a non-blank deep link and dismiss the host. pause and resume only forward to
 * the static background image loader.
 */
package com.dorrenia.wish.dialog.promotion;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.dorrenia.home.R;
import com.dorrenia.wish.activity.feed.promotion.PromotionSplashActivity;
import com.dorrenia.wish.activity.orderconfirmed.ProductRowAdapter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.PromotionData;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.util2.ColorUtils;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.List;
import java.util.Map;

public class NoCouponSplashView extends ScrollView implements ImageLifecycle, BaseDialogFragment.LayoutRefreshable {
    /**
     * Dialog that owns this view; click paths run work through its runWithActivity and dismiss it
     * when they finish.
     */
    private BaseDialogFragment<BaseActivity> host;

    private NetworkImageView backgroundImage;
    private LottieAnimationView animatedBackground;
    private AutoReleasableImageView closeButton;
    private ThemedTextView titleText;
    private ThemedTextView subtitleText;
    private ThemedTextView promoHeaderText;
    private ThemedTextView promoText;
    private ThemedTextView promoSubtextView;
    private View divider;
    private Button mainButton;
    private Button secondaryButton;
    private ScrollView scrollView;
    private FrameLayout mainContainer;
    private ThemedTextView footerText;
    private ThemedTextView footerDeeplinkText;
    private HorizontalListView productList;
    private ViewGroup promoTextContainer;
    private ThemedTextView promoBottomText;
    private ThemedTextView promoBottomSubtext;

//region view components

    public int getLayoutResourceId() {
        return R.layout.promotion_dialog_no_coupon_splash_view;
    }

    /**
     * Inflates with this view as root, so the layout's children attach directly under this
     * ScrollView. If no inflater service is returned, it returns null and every view field stays
     * unset.
     */
    public View inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(getLayoutResourceId(), this);

            // Lets the content stretch to the viewport height when it is shorter than the screen.
            setFillViewport(true);
            backgroundImage =
                    (NetworkImageView) view.findViewById(R.id.promotion_dialog_no_coupon_fragment_background);
            animatedBackground = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_animated_background);
            closeButton =
                    (AutoReleasableImageView) view.findViewById(R.id.promotion_dialog_no_coupon_fragment_x);
            titleText =
                    (ThemedTextView) view.findViewById(R.id.promotion_dialog_no_coupon_fragment_title);
            subtitleText =
                    (ThemedTextView) view.findViewById(R.id.promotion_dialog_no_coupon_fragment_subtitle);
            promoHeaderText =
                    (ThemedTextView) view.findViewById(R.id.promotion_dialog_no_coupon_fragment_promo_header_text);
            promoText = (ThemedTextView)
                    view.findViewById(R.id.promotion_dialog_no_coupon_fragment_promo_text);
            promoSubtextView =
                    (ThemedTextView) view.findViewById(R.id.promotion_dialog_no_coupon_fragment_promo_subtext);
            divider = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_divider);
            mainButton = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_main_button);
            secondaryButton = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_secondary_button);
            scrollView = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_scrollview);
            mainContainer = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_main_container);
            footerText = view.findViewById(R.id.promotion_dialog_no_coupon_footer_text);
            footerDeeplinkText = view.findViewById(R.id.promotion_dialog_no_coupon_footer_deeplink_text);
            productList = view.findViewById(R.id.promotion_dialog_no_coupon_product_list);
            promoTextContainer = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_promo_text_container);
            promoBottomText = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_promo_bottom_text);
            promoBottomSubtext = view.findViewById(R.id.promotion_dialog_no_coupon_fragment_promo_bottom_subtext);

            return view;
        }

        return null;
    }

    public ThemedTextView getTitle() {
        return titleText;
    }
//endregion

//region constructor
    public NoCouponSplashView(BaseDialogFragment host) {
        super(host.getContext());
        // Inflation runs before host is assigned, so nothing reached from inflateLayout may read
        // host.
        inflateLayout();

        this.host = host;
    }
//endregion

//region image lifecycle hooks
    @Override
    public void pause() {
        // Only the static background image is paused; the Lottie view and the product list are
        // left as they are.
        if (backgroundImage != null) {
            backgroundImage.pauseLoading();
        }
    }

    @Override
    public void resume() {
        if (backgroundImage != null) {
            backgroundImage.resumeLoading();
        }
    }
//endregion

//region events
    @Override
    public void relayout() {
        // Forces the inner scroll view to the full screen height; bindPromotion calls this once
        // before binding content.
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.height = ScreenUtil.getScreenHeight(getContext());
        scrollView.setLayoutParams(params);
    }

    private void dispatchClick(final String deeplinkUrl, final EventTracker.EventName event, final Map<String, String> loggingParams) {
        if (host != null) {
            // Work is deferred until the host can supply an activity; with no host the click does
            // nothing at all.
            host.runWithActivity(activity -> trackAndOpenLink(event, loggingParams, deeplinkUrl, activity));
        }
    }

    /**
     * Steps run in a fixed order: log the event if given, navigate only when the URL has
     * non-whitespace content, then always dismiss. For example a URL of "  " trims to length 0, so
     * the click is logged and the dialog closes without navigating.
     */
    private void trackAndOpenLink(EventTracker.EventName event, Map loggingParams, String deeplinkUrl, BaseActivity activity) {
        if (event != null) {
            event.logWithMap(loggingParams);
        }
        if (deeplinkUrl != null && deeplinkUrl.trim().length() > 0) {
            DeepLinkNavigator.navigate(activity, new DeepLink(deeplinkUrl));
        }
        host.dismiss();
    }

    private void onCloseClicked(final Map<String, String> loggingParams) {
        // The close event is logged even when there is no host to dismiss.
        EventTracker.EventName.CLICK_PROMO_SPLASH_X.logWithMap(loggingParams);
        if (host != null) {
            host.dismiss();
        }
    }

    private void openDeepLinkFromData(final PromotionData.PromotionSplash promotionSplash) {
        if (host != null) {
            host.runWithActivity(activity -> openDeepLink(promotionSplash, activity));
        }
    }

    /**
     * The footer link path logs no analytics event, unlike the two button paths, but follows the
     * same navigate-then-dismiss order.
     */
    private void openDeepLink(PromotionData.PromotionSplash promotionSplash, BaseActivity activity) {
        String deeplinkUrl = promotionSplash.getFooterDeeplink();
        if (deeplinkUrl != null && deeplinkUrl.trim().length() > 0) {
            DeepLinkNavigator.navigate(activity, new DeepLink(deeplinkUrl));
        }
        host.dismiss();
    }

    private void onFooterLinkClick(PromotionData.PromotionSplash promotionSplash, View v){
        openDeepLinkFromData(promotionSplash);
    }

    private void onCloseButtonClick(Map loggingParams, View v) {
        onCloseClicked(loggingParams);
    }

    private void onMainButtonClick(PromotionData.PromotionSplash promotionSplash, Map loggingParams, View v) {
        dispatchClick(
                promotionSplash.getButtonDeeplink(),
                EventTracker.EventName.CLICK_PROMO_SPLASH_BUTTON,
                loggingParams);
    }

    private void onSecondaryButtonClick(PromotionData.PromotionSplash promotionSplash, Map loggingParams, View v) {
        dispatchClick(
                promotionSplash.getSecondaryButtonDeeplink(),
                EventTracker.EventName.CLICK_PROMO_SPLASH_SECONDARY_BUTTON,
                loggingParams);
    }

    private void bindProductList(List products, Map loggingParams, BaseActivity activity) {
        // The adapter gets its visibility and item click listeners attached to productList before
        // it is bound to the list.
        ProductRowAdapter adapter = new PromotionSplashActivity(activity, products, loggingParams);

        adapter.bindVisibilityListener(productList);
        adapter.bindItemClickListener(productList);
        productList.bindAdapter(adapter, true);
    }
//endregion

//region data binding
    private void showLottieComposition(LottieComposition composition) {
        // Runs when the Lottie load succeeds: shows the animation and hides the static image so
        // the two never show together.
        animatedBackground.setComposition(composition);
        animatedBackground.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.GONE);
    }

    /**
     * Reports the load error, then falls back to the static background image when the splash has
     * an image URL.
     */
    private void onLottieLoadFailed(PromotionData.PromotionSplash promotionSplash, Throwable e) {
        CrashReporter.INSTANCE.reportException(new Exception("Failed to load Lottie Animation from url " + e.getMessage()));
        if (promotionSplash.getBackgroundImageUrl() != null) {
            backgroundImage.setImage(new ImageSource(promotionSplash.getBackgroundImageUrl()));
        }
    }

    public void setupAnimation(PromotionData.PromotionSplash promotionSplash) {
        // The load is asynchronous, so these listeners can fire after bindPromotion has already
        // returned.
        LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(getContext(), promotionSplash.getAnimationUrl());
        task.addListener(composition -> showLottieComposition(composition));
        task.addFailureListener(e -> onLottieLoadFailed(promotionSplash, e));
    }

    public void bindPromotion(
            final PromotionData.PromotionSplash promotionSplash,
            final Map<String, String> loggingParams) {
        if (promotionSplash.getBackgroundColor() != null) {
            // A color string that cannot be parsed falls back to blue; a null color leaves the
            // container's layout background untouched.
            int backgroundColor = ColorUtils.parseColorOrDefault(promotionSplash.getBackgroundColor(), Color.BLUE);
            mainContainer.setBackgroundColor(backgroundColor);
        }
        relayout();

        String backgroundUrl = promotionSplash.getBackgroundImageUrl();

        // An animation URL takes precedence; the static image is then used only from the Lottie
        // failure path.
        if (promotionSplash.getAnimationUrl() != null) {
            setupAnimation(promotionSplash);
        } else if (backgroundUrl != null) {
            backgroundImage.setImage(new ImageSource(backgroundUrl));
        }

        if (promotionSplash.getTextColor() != null) {
            // One parsed color (white if unparseable) is applied to all promo texts, the close
            // icon tint and the divider; the footer texts and buttons keep their own colors.
            int textColor = ColorUtils.parseColorOrDefault(promotionSplash.getTextColor(), Color.WHITE);
            titleText.setTextColor(textColor);
            subtitleText.setTextColor(textColor);
            promoHeaderText.setTextColor(textColor);
            promoText.setTextColor(textColor);
            promoSubtextView.setTextColor(textColor);
            closeButton.setColorFilter(textColor);
            divider.setBackgroundColor(textColor);
            promoBottomText.setTextColor(textColor);
            promoBottomSubtext.setTextColor(textColor);
        }
        TextSpec.applyTo(titleText, promotionSplash.getTitle());
        TextSpec.applyTo(subtitleText, promotionSplash.getSubtitle());
        TextSpec.applyTo(promoHeaderText, promotionSplash.getPromoHeader());
        TextSpec.applyTo(promoText, promotionSplash.getPromoText());
        TextSpec.applyTo(promoSubtextView, promotionSplash.getPromoSubtext());
        // The whole promo block is hidden only when header, text and subtext are all empty
        // according to TextSpec.isEmpty.
        if (TextSpec.isEmpty(promotionSplash.getPromoHeader())
                && TextSpec.isEmpty(promotionSplash.getPromoText())
                && TextSpec.isEmpty(promotionSplash.getPromoSubtext())) {
            promoTextContainer.setVisibility(View.GONE);
        } else {
            promoTextContainer.setVisibility(View.VISIBLE);
        }
        // The divider needs both a non-null header and the hasDivider flag; a header that is
        // present but empty still counts here.
        if (promotionSplash.getPromoHeader() != null && promotionSplash.hasDivider()) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        TextSpec.applyTo(promoBottomText, promotionSplash.getPromoBottomText());
        TextSpec.applyTo(promoBottomSubtext, promotionSplash.getPromoBottomSubtext());

        // assume no second or footer button is showing
        int footerMargin = getResources().getDimensionPixelSize(R.dimen.fourty_padding);
        // Footer text shrinks the bottom margin from fourty_padding to twenty_four_padding; that
        // margin is used below for the deep link text and for the last visible button.
        if (promotionSplash.getFooterText() != null) {
            footerMargin = getResources().getDimensionPixelSize(R.dimen.twenty_four_padding);
            TextSpec.applyTo(footerText, promotionSplash.getFooterText());
            footerText.setVisibility(View.VISIBLE);
        }

        if (promotionSplash.getFooterDeeplinkText() != null) {
            // The cast expects footerDeeplinkText to sit inside a LinearLayout in the inflated
            // layout.
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) footerDeeplinkText.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, footerMargin);
            footerDeeplinkText.setLayoutParams(layoutParams);
            TextSpec.applyTo(footerDeeplinkText, promotionSplash.getFooterDeeplinkText());
            // OR-ing the flag adds underlining while keeping the paint flags that were already
            // set.
            footerDeeplinkText.setPaintFlags(footerDeeplinkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            footerText.setVisibility(View.VISIBLE);
            footerDeeplinkText.setOnClickListener(v -> onFooterLinkClick(promotionSplash, v));
        }

        TextSpec mainButtonText = promotionSplash.getMainButton();
        TextSpec.applyToView(
                mainButton,
                mainButtonText,
                false);
        // The tint uses MULTIPLY over the existing background drawable. Because the parse default
        // is 0, an unparseable color or a fully transparent one such as "#00000000" skips tinting.
        if (mainButtonText != null && mainButtonText.getBackgroundColor() != null) {
            if (mainButton.getBackground() != null) {
                int buttonColor = ColorUtils.parseColorOrDefault(mainButtonText.getBackgroundColor(), 0);
                if (buttonColor != 0) {
                    mainButton.getBackground().setColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY);
                }
            }
        }

        TextSpec secondaryButtonText = promotionSplash.getSecondaryButton();
        TextSpec.applyToView(
                secondaryButton,
                secondaryButtonText,
                false);
        if (secondaryButtonText != null && secondaryButtonText.getBackgroundColor() != null) {
            if (secondaryButton.getBackground() != null) {
                int buttonColor = ColorUtils.parseColorOrDefault(secondaryButtonText.getBackgroundColor(), 0);
                if (buttonColor != 0) {
                    secondaryButton.getBackground().setColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY);
                }
            }
        }

        // main button separation depends on if two buttons appear
        View footerView = mainButton;
        int buttonSpacing = 0;
        // This reads visibility as set by applyToView above, so it must stay after the secondary
        // button is bound. With two buttons, the secondary one is last and gets a 16-padding gap
        // above it.
        if (secondaryButton.getVisibility() == View.VISIBLE) {
            footerView = secondaryButton;
            buttonSpacing = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        }

        // Only the last visible button gets these margins. For example, with two buttons and
        // footer text, the secondary button gets a sixteen_padding top margin and a
        // twenty_four_padding bottom margin, while the main button keeps its layout margins.
        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) footerView.getLayoutParams();
        lp.setMargins(0, buttonSpacing, 0, footerMargin);
        footerView.setLayoutParams(lp);

        // set up click listeners
        closeButton.setOnClickListener(v -> onCloseButtonClick(loggingParams, v));

        // Each listener captures this call's splash and logging params, so binding again replaces
        // them with the newer values.
        mainButton.setOnClickListener(v -> onMainButtonClick(promotionSplash, loggingParams, v));

        secondaryButton.setOnClickListener(v -> onSecondaryButtonClick(promotionSplash, loggingParams, v));

        List products = promotionSplash.getProducts();
        // The impression is logged once for each bind that has a non-empty product list, before
        // the adapter is bound through the host activity.
        if (products != null && !products.isEmpty()) {
            EventTracker.EventName.IMPRESSION_PRODUCT_PROMO_SPLASH.logWithMap(loggingParams);
            host.runWithActivity(activity -> bindProductList(products, loggingParams, activity));
            productList.setVisibility(View.VISIBLE);
        } else {
            productList.setVisibility(View.GONE);
        }
    }
//endregion

}
