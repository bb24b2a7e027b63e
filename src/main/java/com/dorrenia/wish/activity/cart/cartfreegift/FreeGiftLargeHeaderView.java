/*
 * Inflates the large banner header into itself and shows the spec's title and subtitle once setup
 * is called. It holds no images, so its image hooks do nothing.
 */
package com.dorrenia.wish.activity.cart.cartfreegift;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.brandfreegift.BrandFreeGiftBannerSpec;
import com.dorrenia.wish.ui.image.ImageLifecycle;

public class FreeGiftLargeHeaderView extends LinearLayout implements ImageLifecycle {
    private TextView titleView;
    private TextView subtitleView;

    public FreeGiftLargeHeaderView(Context context) {
        super(context);
        // Attaching the layout to this view lets findViewById below find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.cart_free_gift_header_large, this,
                true);
        titleView = findViewById(R.id.cart_free_gift_header_title);
        subtitleView = findViewById(R.id.cart_free_gift_header_subtitle);
    }

    @Override
    public void releaseImages() {

    }

    @Override
    public void restoreImages() {

    }

    /**
     * Must run after construction; the text views are empty until then.
     */
    public void setup(BrandFreeGiftBannerSpec bannerSpec) {
        titleView.setText(bannerSpec.getTitle());
        subtitleView.setText(bannerSpec.getSubtitle());
    }
}
