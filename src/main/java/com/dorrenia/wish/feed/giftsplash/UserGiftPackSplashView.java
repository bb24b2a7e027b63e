/*
 * A full-screen promotional splash hosted by a dialog fragment and styled from
 * GiftPackPromoSpec.PromoSplashData. The constructor inflates the layout and caches its child
 * views. bind then stores the host dialog, styles every part, wires the clicks and logs an
 * impression. Clicks report back to the host: the close icon and the dismiss text dismiss it. The
 * action button either closes it with result code 1 or follows a deep link, opening a spinner
 * dialog for spinner links. relayout sizes the inner scroll view to the screen height; bind calls
 * it, and so can the host through LayoutRefreshable.
 */
package com.dorrenia.wish.feed.giftsplash;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.model.GiftPackPromoSpec;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.util2.ColorUtils;
import com.dorrenia.wish.util2.ScreenUtil;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;

public class UserGiftPackSplashView extends ScrollView implements BaseDialogFragment.LayoutRefreshable {

    private ScrollView scrollView;
    private View headerLayout;
    private View centerLayout;
    private TextView headerText;
    private TextView headerSubtext;
    private View sliver;
    private NetworkImageView centerImage;
    private TextView bodyText;
    private View divider;
    private TextView subtextView;
    private TextView promoTextView;
    private Button actionButton;
    private AutoReleasableImageView closeButton;
    private TextView dismissText;

    /**
     * Set by bind. Until then the close and dismiss handlers only log, and the action button
     * returns at once.
     */
    private BaseDialogFragment<BaseActivity> dialogHost;

    public UserGiftPackSplashView(Context context) {
        this(context, null);
    }

    public UserGiftPackSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private Drawable createGradient(int[] colors) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setColors(colors);
        // The colours run diagonally from the top-left to the bottom-right corner.
        gradient.setOrientation(GradientDrawable.Orientation.TL_BR);
        return gradient;
    }

    private void initViews() {
        // attachToRoot is true, so the inflated root becomes this ScrollView's single direct
        // child.
        LayoutInflater.from(getContext()).inflate(R.layout.user_gift_pack_splash, this, true);
        // Stretches that child to the viewport height when its content is shorter, so the splash
        // fills the screen.
        setFillViewport(true);
        scrollView = findViewById(R.id.ugp_splash_scrollview);
        headerLayout = findViewById(R.id.ugp_splash_header_layout);
        centerLayout = findViewById(R.id.ugp_splash_center_layout);
        headerText = findViewById(R.id.ugp_splash_header_text);
        headerSubtext = findViewById(R.id.ugp_splash_header_subtext);
        sliver = findViewById(R.id.ugp_splash_slant_sliver);
        centerImage = findViewById(R.id.ugp_splash_center_image);
        bodyText = findViewById(R.id.ugp_splash_text);
        divider = findViewById(R.id.ugp_splash_divider);
        subtextView = findViewById(R.id.ugp_splash_subtext);
        promoTextView = findViewById(R.id.ugp_splash_promo_text);
        actionButton = findViewById(R.id.ugp_splash_button);
        closeButton = findViewById(R.id.ugp_splash_header_x);
        dismissText = findViewById(R.id.ugp_dismiss_text);
    }

    private void onCloseClicked(View v) {
        EventTracker.EventName.CLICK_MOBILE_NEW_USER_PROMO_SPLASH_BANNER_X.log();
        if (dialogHost != null) {
            // The host is dismissed here, with no result code set.
            dialogHost.dismiss();
        }
    }

    /**
     * Takes the same path as the close icon: log the event, then dismiss if a host is bound.
     */
    private void onDismissClicked(View v) {
        EventTracker.EventName.CLICK_MOBILE_NEW_USER_PROMO_SPLASH_BANNER_X.log();
        if (dialogHost != null) {
            dialogHost.dismiss();
        }
    }

    private void onButtonClicked(final GiftPackPromoSpec.PromoSplashData splashData) {
        if (dialogHost == null) {
            return;
        }
        // A click event id of -1 means the spec has none, so the generic promo-button event is
        // logged instead.
        if (splashData.getClickEventId() != -1) {
            EventTracker.logEventId(splashData.getClickEventId());
        } else {
            EventTracker.EventName.CLICK_PROMO_SPLASH_BUTTON.log();
        }
        // With no deep link, a tap simply closes the splash with result code 1.
        if (TextUtils.isEmpty(splashData.getDeeplink())) {
            dialogHost.dismiss();
            dialogHost.dismissWithResultCode(1);
        } else {
            dialogHost.runWithActivity(new BaseWishFragment.WishCallback<BaseActivity>() {
                @Override
                public void onReady(BaseActivity activity) {
                    String targetDeeplink = splashData.getDeeplink();
                    // The link is read and checked again inside the callback before a DeepLink is
                    // built from it.
                    if (targetDeeplink != null && !targetDeeplink.isEmpty()){
                        DeepLink deepLinkObj = new DeepLink(targetDeeplink);
                        // Spinner links close the splash before showing the spinner dialog, whose
                        // SpinListener posts an app event when it is dismissed. Other link types
                        // navigate and leave the splash open.
                        if (deepLinkObj.getType() == DeepLink.DeepLinkType.DEAL_SPINNER) {
                            dialogHost.dismiss();
                            dialogHost.dismissWithResultCode(1);
                            activity.showDialog(GiftPackSpinnerFragment.newInstance(deepLinkObj.getSpinnerId(), deepLinkObj.getSpinnerSource(), deepLinkObj.getSpinnerVariant(), new SpinListener()));
                        } else {
                            DeepLinkNavigator.navigate(activity, deepLinkObj);
                        }
                    }
                }
            });
        }
    }

    private void setupCenterImage(int backgroundColor, String imageUrl, boolean isVertical) {
        // The sliver takes the page background colour passed in from bind, so it matches the area
        // behind it.
        sliver.setBackgroundColor(backgroundColor);
        if (!TextUtils.isEmpty(imageUrl)) {
            centerImage.setImageUrl(imageUrl);
            // Changing the params object in place does not by itself trigger a new layout pass, so
            // requestLayout follows. A full-width image fills its parent's width.
            if (isVertical && centerImage.getLayoutParams() != null) {
                centerImage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                centerImage.requestLayout();
            }
        } else {
            // With no URL the whole center section is removed from layout, not just the image.
            centerLayout.setVisibility(GONE);
        }
    }

    private void setupPromoText(TextSpec textSpec, String backgroundColorString) {

        // A missing or unparseable colour gives 0. Because the check is against 0, a fully
        // transparent colour is also treated as unset and leaves the default background alone.
        int backgroundColor = ColorUtils.parseColorOrDefault(backgroundColorString, 0);

        if ( backgroundColor != 0 ) {
            // MULTIPLY tints the existing background drawable instead of replacing it.
            promoTextView.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
        }

        TextSpec.applyTo(promoTextView, textSpec);
    }

    private void setupButton(final GiftPackPromoSpec.PromoSplashData splashData) {

        TextSpec.applyTo(actionButton, splashData.getButtonTextSpec());

        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(splashData);
            }
        });

        // Same rule as the promo text: only a parsed nonzero colour tints the button background.
        int buttonColor = ColorUtils.parseColorOrDefault(splashData.getButtonColor(), 0);
        if ( buttonColor != 0 ) {
            actionButton.getBackground().setColorFilter(buttonColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    private void setupCancelButton(GiftPackPromoSpec.PromoSplashData splashData) {
        if (splashData.isCloseButtonHidden()) {
            closeButton.setVisibility(GONE);
        } else {
            closeButton.setVisibility(VISIBLE);
            // The listener is attached only when the icon is shown.
            closeButton.setOnClickListener(v -> onCloseClicked(v));
        }
    }

    private void setupDismissText(GiftPackPromoSpec.PromoSplashData splashData) {

        // Without a dismiss spec the dismiss text gets no text or listener, and the header keeps
        // its weight from the layout.
        if (splashData.getDismissTextSpec() == null) {
            return;
        }

        TextSpec.applyTo(dismissText, splashData.getDismissTextSpec());

        dismissText.setOnClickListener(v -> onDismissClicked(v));

        // The cast requires headerLayout's parent to be a LinearLayout. Otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) headerLayout.getLayoutParams());
        params.weight = 0.7f;
        headerLayout.setLayoutParams(params);
    }

    private void setupDivider(String borderColor) {
        // Colour 0, whether missing or unparseable, hides the divider entirely rather than drawing
        // it transparent.
        int color = ColorUtils.parseColorOrDefault(borderColor, 0);
        if (color != 0) {
            divider.setBackgroundColor(color);
        } else {
            divider.setVisibility(GONE);
        }
    }

    @Override
    public void relayout() {
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        // Pins the inner scroll view to the full screen height. Running this again after a screen
        // size change refits it.
        params.height = ScreenUtil.getScreenHeight(getContext());
        scrollView.setLayoutParams(params);
    }

    public void bind(BaseDialogFragment<BaseActivity> dialogHost, final GiftPackPromoSpec.PromoSplashData splashData) {
        // The click handlers read this field when tapped, not at bind time, so binding again
        // redirects every click to the new host.
        this.dialogHost = dialogHost;

        TextSpec.applyTo(headerText, splashData.getHeaderTextSpec());
        TextSpec.applyTo(headerSubtext, splashData.getHeaderSubtextSpec());
        TextSpec.applyTo(bodyText, splashData.getBodyTextSpec());
        TextSpec.applyTo(subtextView, splashData.getSubtextSpec());

        headerLayout.setBackground(createGradient(splashData.getHeaderGradientColors()));

        // If the spec's colour cannot be parsed, the page falls back to the gray7 resource. The
        // same colour also goes to the sliver.
        int bgColor = ColorUtils.parseColorOrDefault(splashData.getBackgroundColor(), ContextCompat.getColor(getContext(), R.color.gray7));

        relayout();
        setBackgroundColor(bgColor);
        setupCenterImage(bgColor, splashData.getImageUrl(), splashData.isImageFullWidth());
        setupDivider(splashData.getDividerColor());
        setupPromoText(splashData.getPromoTextSpec(), splashData.getPromoBackgroundColor());
        setupButton(splashData);
        setupDismissText(splashData);
        setupCancelButton(splashData);

        // -1 means no impression event is configured, so nothing is logged.
        if (splashData.getImpressionEventId() != -1) {
            EventTracker.logEventId(splashData.getImpressionEventId());
        }
    }

    /**
     * Only the dismissal matters here: the spinner's result code and data are ignored.
     */
    private class SpinListener implements BaseDialogFragment.DialogListener {

        @Override
        public void onDismissed(BaseDialogFragment dialogFragment) {
            AppServices.getInstance().postEvent(AppServices.EventType.NUGP_V6_SPINNER_SPUN, null, null);
        }

        @Override
        public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle resultData) {
        }
    }
}
