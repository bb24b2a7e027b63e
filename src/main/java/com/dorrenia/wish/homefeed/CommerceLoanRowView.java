/*
 * Builds one inflated banner per CommerceLoanBanner of the home-page data, stacked vertically, and
 * fills in the title, description, link text and an optional background color. Every link opens
 * the same learn-more activity.
 */
package com.dorrenia.wish.homefeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.commerceloan.CommerceLoanLearnMoreActivity;
import com.dorrenia.wish.model.CommerceLoanBanner;
import com.dorrenia.wish.model.FeedSectionInfo;

/**
 * Home feed row with the commerce loan banners of the home page; each banner's link opens the
 * loan's learn-more screen.
 */
public class CommerceLoanRowView extends LinearLayout {

    public CommerceLoanRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows one banner per loan info the home page holds; none leaves the row empty. */
    public void setup(FeedSectionInfo homePageData) {
        // Clearing first makes setup repeatable: a second call replaces the banners instead of
        // appending to them.
        removeAllViews();
        for (CommerceLoanBanner banner : homePageData.getCommerceLoanInfo()) {
            // Inflated with this row as parent but not attached, so the row's layout params apply;
            // addView attaches it once it is filled.
            View bannerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.commerce_loan_learn_more_banner_view, this, false);
            ((TextView) bannerView.findViewById(R.id.commerce_loan_learn_more_banner_view_main_title))
                    .setText(banner.getTitle());
            ((TextView) bannerView.findViewById(R.id.commerce_loan_learn_more_banner_view_description))
                    .setText(banner.getDescription());
            TextView linkView = bannerView.findViewById(R.id.commerce_loan_learn_more_banner_view_link);
            linkView.setText(banner.getButtonText());
            // The banner itself is not passed to the activity, so every banner opens the same
            // screen.
            linkView.setOnClickListener(v ->
                    getContext().startActivity(new Intent(getContext(), CommerceLoanLearnMoreActivity.class)));
            // Without a color the layout's own background stays; Color.parseColor throws
            // IllegalArgumentException for a string it can't read.
            if (banner.getBackgroundColor() != null) {
                bannerView.setBackgroundColor(Color.parseColor(banner.getBackgroundColor()));
            }
            addView(bannerView);
        }
    }
}
