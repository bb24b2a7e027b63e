/*
 * Shows a shipping promo's title and subtitle stacked vertically in a padded, full-width linear
 * layout. The binding is inflated by the field initializer right after the super constructor, so
 * setup can fill the views once construction ends.
 */
package com.dorrenia.wish.activity.cart.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.FeedPromo;
import com.dorrenia.wish.databinding.FlatRateShippingBannerBinding;

public class FlatRateShippingBanner extends LinearLayout {

    FlatRateShippingBannerBinding binding = FlatRateShippingBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public FlatRateShippingBanner(Context context) {
        this(context, null);
    }

    public FlatRateShippingBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here, so padding, vertical orientation and width rules are
     * set once.
     */
    public FlatRateShippingBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int padding = getResources().getDimensionPixelSize(R.dimen.twenty_four_padding);
        setPadding(padding, padding, padding, padding);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setup(FeedPromo promo) {
        // The promo subtitle goes into the message view.
        binding.messageText.setText(promo.getSubtitle());
        binding.titleText.setText(promo.getTitle());
    }
}
