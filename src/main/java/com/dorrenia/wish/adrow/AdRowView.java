/*
 * Builds one sponsored row in a list. The constructor inflates the layout into itself, fixes the
 * row to full width and a height from a dimension resource, and records an ad impression. bind
 * then fills the texts, banner, icon and star rating from a RowAdInfo and wires the click handler.
 * A click records an ad click and opens the ad's store URL in the store app, or in the in-app web
 * view when no activity accepts that intent. The binding is created once per instance and reused
 * by every bind call.
 */
package com.dorrenia.wish.adrow;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.RowAdInfo;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.databinding.AdRowViewBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.starrating.StarRatingBase;
import com.dorrenia.wish.ui.starrating.drawables.GreyStarIcons;

public class AdRowView extends ConstraintLayout {
    /**
     * Created in the constructor and never replaced, so bind can be called again on a reused row.
     */
    private AdRowViewBinding binding;

    public AdRowView(Context context) {
        this(context, null);
    }

    public AdRowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdRowView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Passing this with attachToParent true makes the inflated views children of this layout.
        binding = AdRowViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.footerText.setIncludeFontPadding(false);
        binding.subtitleText.setAllCaps(true);
        setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.ad_row_height)));
        // Logged once per constructed view, not per bind, so a row that is bound again records no
        // new impression.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_AD);
    }

    public void bind(final RowAdInfo adInfo, ImagePrefetcher prefetcher) {
        TextSpec.applyTo(binding.footerText, adInfo.getTitleTextSpec());
        TextSpec.applyTo(binding.ctaText, adInfo.getButtonTextSpec());
        TextSpec.applyTo(binding.subtitleText, adInfo.getSubtitleTextSpec());

        // The header text comes from a string resource, not from adInfo, and is lowercased with
        // the default locale.
        binding.headerText.setText(getContext().getString(R.string.ad).toLowerCase());
        binding.adImage.setImagePrefetcher(prefetcher);
        binding.adImage.setImage(new ImageSource(adInfo.getBannerImageUrl()));
        binding.logoImage.setImagePrefetcher(prefetcher);
        binding.logoImage.setImage(new ImageSource(adInfo.getAppIconImageUrl()));
        binding.ratingView.showRating(
                adInfo.getRating(), StarRatingBase.StarRatingSize.EXTRA_SMALL, null, new GreyStarIcons());

        // Each bind replaces the earlier click listener, since a view keeps only one, so clicks
        // use the latest adInfo.
        setupInstallButton(adInfo);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupInstallButton(final RowAdInfo adInfo) {
        // The listener is placed on the subtitle text view and captures adInfo, so the URL is read
        // at click time.
        binding.subtitleText.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_AD);

                        // Open the click URL in the Play Store app; if no activity can handle it,
                        // fall back to a web view.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(adInfo.getAppStoreUrl()));
                            intent.setPackage("com.android.vending");
                            // NEW_TASK is needed because the view's context may not be an
                            // Activity, and starting an activity from a non-Activity context
                            // without this flag throws.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent();
                            intent.setClass(WishApplication.getInstance(), WebViewActivity.class);
                            // The web view activity receives the same store URL under the ExtraUrl
                            // extra.
                            intent.putExtra("ExtraUrl", adInfo.getAppStoreUrl());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    }
                });
    }
}
