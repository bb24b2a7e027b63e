/*
 * Renders a splash ad. The constructor inflates the AdSplashLayoutBinding into this view and logs
 * an ad impression. bind then fills the texts, the two network images, the star rating and the
 * click handlers from a SplashAdInfo. Both the body-text click and the close button finish by
 * calling the owning dialog's onBackKeyPressed, which is how the dialog gets closed. The
 * ImageLifecycle methods forward release and pause to the two image views, each behind a null
 * check.
 */
package com.dorrenia.wish.adsplash;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.analytics.EventTracker.EventName;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.SplashAdInfo;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.databinding.AdSplashLayoutBinding;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.starrating.StarRatingBase;
import com.dorrenia.wish.ui.starrating.drawables.GreyStarIcons;

public class AdLayout extends ConstraintLayout implements ImageLifecycle {
    /**
     * Set in the three-argument constructor, which the other two constructors chain to, so bind
     * and the lifecycle methods can use it once any constructor has returned.
     */
    private AdSplashLayoutBinding binding;

    public AdLayout(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClick(final SplashAdInfo adInfo, final BaseDialogFragment dialog) {
        this.binding.bodyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventName.CLICK_AD);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(adInfo.getAppStoreUrl()));
                    // Pinning the intent to the com.android.vending package makes startActivity
                    // throw ActivityNotFoundException when that app is absent, which is what
                    // routes control into the catch.
                    intent.setPackage("com.android.vending");
                    // FLAG_ACTIVITY_NEW_TASK starts the target in its own task rather than on this
                    // app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    dialog.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No Play Store available: open the link in the in-app web view instead
                    Intent intent = new Intent();
                    intent.setClass(WishApplication.getInstance(), WebViewActivity.class);
                    intent.putExtra("ExtraUrl", adInfo.getAppStoreUrl());
                    dialog.startActivity(intent);
                }
                // Closing goes through onBackKeyPressed so the ad images are recycled as well.
                dialog.onBackKeyPressed();
            }
        });
    }

    private void setupCloseButton(final BaseDialogFragment dialog) {
        this.binding.closeButton.setOnClickListener(v -> {
            EventTracker.logEvent(EventName.CLICK_CLOSE_AD);
            dialog.onBackKeyPressed();
        });
    }

    /**
     * Must run after construction, since it writes into the binding the constructor inflated. Each
     * call sets the click listeners on bodyText and closeButton again and sets both image URLs
     * again. The three TextSpecs go, in order, to footerText, buttonText and bodyText, and only
     * bodyText gets the ad click handler.
     */
    public void bind(SplashAdInfo adInfo, BaseDialogFragment dialog) {
        TextSpec.applyTo(this.binding.footerText, adInfo.getTitleTextSpec());
        TextSpec.applyTo(this.binding.buttonText, adInfo.getSubtitleTextSpec());
        TextSpec.applyTo(this.binding.bodyText, adInfo.getButtonTextSpec());
        this.binding.backgroundImage.setImageUrl(adInfo.getSplashImageUrl());
        this.binding.bannerImage.setImageUrl(adInfo.getAppIconImageUrl());
        bindClick(adInfo, dialog);
        setupCloseButton(dialog);
        this.binding.starRatingView.showRating(adInfo.getRating(), StarRatingBase.StarRatingSize.EXTRA_SMALL, null, new GreyStarIcons());
    }

    @Override
    public void releaseImages() {
        if (this.binding.backgroundImage != null) {
            this.binding.backgroundImage.releaseImages();
        }
        if (this.binding.bannerImage != null) {
            this.binding.bannerImage.releaseImages();
        }
    }

    @Override
    public void pause() {
        if (this.binding.backgroundImage != null) {
            this.binding.backgroundImage.pauseLoading();
        }
        if (this.binding.bannerImage != null) {
            this.binding.bannerImage.pauseLoading();
        }
    }

    public AdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.binding = AdSplashLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Logged once per constructed view, before any ad is bound, so an AdLayout counts as an
        // impression even if bind is never called.
        EventTracker.logEvent(EventName.IMPRESSION_AD);
    }
}
