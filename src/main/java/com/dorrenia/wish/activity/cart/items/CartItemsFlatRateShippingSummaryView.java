/*
 * Shows a flat-rate shipping promo in the cart as a vertical stack. setup clears the view,
 * inflates either a summary banner or a progress banner from the promo, and adds a divider below
 * it. Each banner type logs its impression event only the first time this view shows it, tracked
 * by two boolean fields that persist across setup calls. A promo of any other type hides the view.
 */
package com.dorrenia.wish.activity.cart.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.model.FeedPromo;
import com.dorrenia.wish.databinding.CartItemsFlatRateShippingProgressBinding;
import com.dorrenia.wish.databinding.FlatRateShippingSummaryBannerBinding;

public class CartItemsFlatRateShippingSummaryView extends LinearLayout {
    /**
     * Set after the first progress-banner impression is logged, so later setup calls with that
     * type skip the event.
     */
    private boolean progressBannerLogged;
    /**
     * Set after the first summary-banner impression is logged, so later BANNER setups skip the
     * event.
     */
    private boolean addDividerShown;

    public CartItemsFlatRateShippingSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupLayout();
    }

    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray6));
        // The divider spans the full width, is divide_small high and is colored gray6; setup
        // appends it after each banner.
        divider.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.divide_small)));
        addView(divider);
    }

    private void setupLayout() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void setupBannerView(FeedPromo promo) {
        // Inflated without attaching, then its text is set and its root is added explicitly below.
        FlatRateShippingSummaryBannerBinding binding = FlatRateShippingSummaryBannerBinding.inflate(LayoutInflater.from(getContext()), this, false);

        binding.summaryBannerText.setText(promo.getTitle());

        addView(binding.getRoot());
    }

    private void setupProgressView(FeedPromo promo) {
        CartItemsFlatRateShippingProgressBinding binding = CartItemsFlatRateShippingProgressBinding.inflate(LayoutInflater.from(getContext()), this, false);

        binding.total.setText(promo.getTitle());
        binding.value.setText(promo.getSubtitle());
        // The progress is cast to float against a max of 1.0, so it is read as a fraction; e.g.
        // 0.4 fills 40 percent of the bar.
        binding.progressBar.setProgress((float)promo.getProgress());
        binding.progressBar.setMax(1.0f);
        // Tapping the label logs the add-items click, then sends the user home through the hosting
        // activity.
        binding.label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_FLAT_RATE_SHIPPING_CART_BANNER_ADD_ITEMS);
                if (getContext() != null) {
                    ((BaseActivity) getContext()).goHome();
                }
            }
        });

        addView(binding.getRoot());
    }

    public void setup(FeedPromo promo) {
        // Clearing first keeps repeated setup calls from stacking banners and dividers.
        removeAllViews();
        // Each banner impression is logged only once per view
        if (FeedPromo.BannerType.BANNER.equals(promo.getType())) {
            if (!addDividerShown) {
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_FLAT_RATE_SHIPPING_CART_APPLIED_BANNER);
                addDividerShown = true;
            }
            setupBannerView(promo);
            addDivider();
        } else if (FeedPromo.BannerType.PROGRESS_BANNER.equals(promo.getType())) {
            if (!progressBannerLogged) {
                EventTracker.logEvent(EventTracker.EventName.IMPRESSION_FLAT_RATE_SHIPPING_CART_PROGRESS_BANNER);
                progressBannerLogged = true;
            }
            setupProgressView(promo);
            addDivider();
        } else {
            setVisibility(GONE);
        }
    }
}
