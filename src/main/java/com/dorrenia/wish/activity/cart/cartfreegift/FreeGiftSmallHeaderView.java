/*
 * A compact vertical banner header that shows only the spec's collapsed title, filled in when
 * setup is called.
 */
package com.dorrenia.wish.activity.cart.cartfreegift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.brandfreegift.BrandFreeGiftBannerSpec;

public class FreeGiftSmallHeaderView extends LinearLayout {
    private TextView titleView;

    public FreeGiftSmallHeaderView(Context context) {
        // Delegates so inflation and the title lookup happen in one constructor.
        this(context, null);
    }

    /**
     * titleView is set in the two-argument constructor, which both constructors reach, so setup
     * works after either.
     */
    public void setup(BrandFreeGiftBannerSpec bannerSpec) {
        titleView.setText(bannerSpec.getCollapsedTitle());
    }

    public FreeGiftSmallHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(getContext()).
                inflate(R.layout.cart_free_gift_header_small, this, true);

        setOrientation(LinearLayout.VERTICAL);

        titleView =
                rootView.findViewById(R.id.cart_free_gift_cart_header_small_title);
    }
}
