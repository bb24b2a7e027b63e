/*
 * Shows a commerce loan promo banner on the product page and opens the learn-more screen when its
 * link is tapped. The static create method builds the view, applies full-width wrap-content layout
 * params and hides it, then fills it from the product. setup makes the view visible only when the
 * product carries a banner. The constructor inflates the layout and wires the link click, so the
 * child views exist before setup runs.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.commerceloan.CommerceLoanLearnMoreActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.model.PromoBanner2;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class CommerceLoanBannerView extends LinearLayout {

    private ThemedTextView mainTitleView;
    private ThemedTextView descriptionView;
    private ThemedTextView linkView;
    private View bannerView;

    public static View create(Context context, Product product) {
        CommerceLoanBannerView commerceLoanBannerView = new CommerceLoanBannerView(context);
        commerceLoanBannerView.initLayout();
        commerceLoanBannerView.setup(product);

        return commerceLoanBannerView;
    }

    public CommerceLoanBannerView(Context context) {
        this(context, null);
    }

    public CommerceLoanBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) WishApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so bannerView is this view itself and
        // the color set in setup paints the whole banner.
        bannerView = inflater.inflate(R.layout.commerce_loan_learn_more_banner_view, this, true);

        mainTitleView = findViewById(R.id.commerce_loan_learn_more_banner_view_main_title);
        descriptionView = findViewById(R.id.commerce_loan_learn_more_banner_view_description);
        linkView = findViewById(R.id.commerce_loan_learn_more_banner_view_link);

        linkView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_PRODUCT_DETAILS_COMMERCE_LOAN_BANNER);
                openLearnMore();
            }
        });
    }

    private void openLearnMore() {
        Intent intent = new Intent();
        intent.setClass(getContext(), CommerceLoanLearnMoreActivity.class);
        getContext().startActivity(intent);
    }

    private void initLayout() {
        setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        // The view starts hidden and setup decides its visibility, so a product without a banner
        // leaves the view taking no space.
        setVisibility(View.GONE);
    }

    public void setup(Product product) {
        PromoBanner2 promoBanner = product.getCommerceLoanBanner();
        // A missing banner hides the view and leaves any earlier text and color untouched.
        if (promoBanner == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        mainTitleView.setText(promoBanner.getTitle());
        descriptionView.setText(promoBanner.getDescription());
        linkView.setText(promoBanner.getLinkText());
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse, so the banner's color string must
        // be in such a form.
        int background = Color.parseColor(promoBanner.getBackgroundColor());
        bannerView.setBackgroundColor(background);
    }
}
