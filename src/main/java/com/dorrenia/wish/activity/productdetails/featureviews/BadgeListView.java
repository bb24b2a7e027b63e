/*
 * Builds a wrapping row of product badges for the product details screen and sends badge taps to
 * analytics and a badge-details display. create applies fixed padding, wrap mode and a hidden
 * state first, then addBadges picks one of three badge view styles per entry according to
 * AppConfig2 flags and reveals the row only when the product has badges. Every tap, whichever
 * style was chosen, logs a click event carrying the tapped badge's type and then hands the
 * product's full badge list to ProductDetailsPresenter through the fragment's main-fragment
 * callback.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.BadgeContainerView;
import com.dorrenia.wish.activity.productdetails.BadgeTextView;
import com.dorrenia.wish.activity.productdetails.BadgeTextView2;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.productdetails.ProductDetailsPresenter;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.BadgeSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.config.AppConfig2;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BadgeListView extends FlexboxLayout {

    public BadgeListView(Context context) {
        super(context);
    }

    /**
     * Order matters: setDefaultAttributes leaves the view GONE and addBadges is what makes it
     * VISIBLE, so running addBadges first would have its visibility overwritten and the row would
     * always stay hidden.
     */
    public static View create(Context context, ProductDetailsFragment fragment, Product product) {
        BadgeListView view = new BadgeListView(context);
        view.setDefaultAttributes(context);
        view.addBadges(fragment, product);
        return view;
    }

    /**
     * Logs the click before opening details; the event map holds just the one badge_type entry,
     * hence the initial capacity of 1.
     */
    private void trackBadgeClick(final BadgeSpec badge, Product product, ProductDetailsFragment fragment) {
        Map<String, String> info = new HashMap<>(1);
        info.put("badge_type", String.valueOf(badge.getBadgeType()));
        EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAIL_CONDENSED_BADGE.logWithMap(info);

        // Passes the product's whole badge list, not only the tapped badge, so the details view
        // gets every badge whichever one was pressed.
        sendBadgesToFragment(fragment, product.getProductBadges());
    }

    /**
     * Each of the three handlers belongs to one badge view style chosen in addBadges, and all of
     * them end in the same tracking and details call.
     */
    private void onFirstBadgeClicked(BadgeSpec badge, Product product, ProductDetailsFragment fragment, View view) {
      trackBadgeClick(badge, product, fragment);
    }

    private void onSecondBadgeClicked(BadgeSpec badge, Product product, ProductDetailsFragment fragment, View view) {
        trackBadgeClick(badge, product, fragment);
    }

    private void onThirdBadgeClicked(BadgeSpec badge, Product product, ProductDetailsFragment fragment, View view) {
        trackBadgeClick(badge, product, fragment);
    }

    private void sendBadgesToFragment(final ProductDetailsFragment fragment, final List<BadgeSpec> badges) {
        // The presenter is reached through the fragment's callback, so showBadgeDetails runs only
        // once onMainFragmentReady delivers it.
        fragment.withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, ProductDetailsPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, ProductDetailsPresenter mainFragment) {
                mainFragment.showBadgeDetails(badges);
            }
        });
    }

    private void setDefaultAttributes(Context context) {
        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams params = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Horizontal padding of sixteen_padding on both sides, none on top and eight_padding at
        // the bottom, which pairs with each badge's eight_padding bottom margin.
        setPadding(
                context.getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                0,
                context.getResources().getDimensionPixelSize(R.dimen.sixteen_padding),
                getResources().getDimensionPixelSize(R.dimen.eight_padding));
        setLayoutParams(params);
        // Hidden until addBadges finds at least one badge; a product with an empty badge list
        // keeps the row GONE.
        setVisibility(View.GONE);
        // 1 = wrap
        setFlexWrap(1);
    }

    public void addBadges(final ProductDetailsFragment fragment, final Product product) {
        // The top divider is configured before the empty check, so it is applied even when the row
        // then stays hidden.
        if (AppConfig2.getInstance().shouldShowBadgeTopDivider()) {
            setDividerDrawable(getResources().getDrawable(R.drawable.product_overview_badge_top_divider));
            // 1 = divider at the beginning
            setShowDivider(1);
        }

        List<BadgeSpec> badges = product.getProductBadges();

        if (badges.isEmpty()) {
            return;
        }

        setVisibility(View.VISIBLE);
        // Indexed loop over the badges; null entries are skipped and add no view.
        for (int i = 0; i < badges.size(); i++) {
            final BadgeSpec badge = badges.get(i);
            if (badge == null) {
                continue;
            }

            // Flag precedence: shouldShowBadgeTextView wins over shouldShowBadgeContainerView, and
            // BadgeTextView2 is the fallback when neither is set; badge is final so the click
            // lambda can capture it.
            if (AppConfig2.getInstance().shouldShowBadgeTextView()) {
                BadgeTextView badgeTextView = new BadgeTextView(getContext());
                badgeTextView.setupBadge(badge);
                // MATCH_PARENT width puts each BadgeTextView on its own flex line, unlike the
                // WRAP_CONTENT fallback below.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.eight_padding);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.eight_padding);
                badgeTextView.setLayoutParams(params);

                badgeTextView.setOnClickListener(
                  view -> onFirstBadgeClicked(badge, product, fragment, view));

                addView(badgeTextView);
            } else if (AppConfig2.getInstance().shouldShowBadgeContainerView()) {
                BadgeContainerView badgeContainer = new BadgeContainerView(getContext());
                badgeContainer.setupBadge(badge);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.eight_padding);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.eight_padding);
                badgeContainer.setLayoutParams(params);

                badgeContainer.setOnClickListener(
                  view -> onSecondBadgeClicked(badge, product, fragment, view));

                addView(badgeContainer);
            } else {
                BadgeTextView2 badgeTextView = new BadgeTextView2(getContext());
                badgeTextView.setupBadge(badge);
                // WRAP_CONTENT width lets several BadgeTextView2 badges share a line, wrapping to
                // the next one when full; the right margin spaces neighbours on the same line.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.eight_padding);
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.eight_padding);
                badgeTextView.setLayoutParams(params);

                badgeTextView.setOnClickListener(
                  view -> onThirdBadgeClicked(badge, product, fragment, view));

                addView(badgeTextView);
            }
        }
    }
}
