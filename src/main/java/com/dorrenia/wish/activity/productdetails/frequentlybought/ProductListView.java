/*
 * A horizontal strip of square product images that scrolls by itself. A runnable that reposts
 * itself moves the strip, jumping back to the start at the end, and it runs between
 * startAutoScroll and stopAutoScroll. Check changes dim an unchecked product's image.
 */
package com.dorrenia.wish.activity.productdetails.frequentlybought;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.image.NetworkImageView;

import java.util.ArrayList;

/**
 * A row of the bundle's product images that scrolls by itself while shown; unchecked products
 * are dimmed.
 */
public class ProductListView extends HorizontalScrollView implements ItemCheckListener {
    /**
     * A 2 px step every 30 ms moves the strip about 67 px per second.
     */
    private static final long AUTO_SCROLL_TICK_MILLIS = 30;
    private static final int AUTO_SCROLL_STEP_PX = 2;

    private final LinearLayout row;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // At the end of the row it starts over from the first image.
            if (!canScrollHorizontally(1)) {
                // At the end the strip jumps back to the start rather than scrolling back.
                scrollTo(0, 0);
            } else {
                scrollBy(AUTO_SCROLL_STEP_PX, 0);
            }
            // Reposting keeps the loop running until stopAutoScroll removes it.
            postDelayed(this, AUTO_SCROLL_TICK_MILLIS);
        }
    };

    public ProductListView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // One LinearLayout holds every image, since a HorizontalScrollView takes a single child.
        addView(row);
    }

    public void setup(ArrayList<Product> products) {
        row.removeAllViews();
        // Each image is a square of this size, with the spacing as its end margin.
        int size = getResources().getDimensionPixelSize(R.dimen.sixty_four_padding);
        int spacing = getResources().getDimensionPixelSize(R.dimen.eight_padding);
        for (Product product : products) {
            NetworkImageView image = new NetworkImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(spacing);
            image.setImage(product.getImage());
            row.addView(image, params);
        }
    }

    public void startAutoScroll() {
        // Removing before posting means repeated calls never run two loops at double speed.
        removeCallbacks(autoScroll);
        post(autoScroll);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScroll);
    }

    @Override
    public void onItemCheckedChanged(int position, boolean isChecked) {
        // Positions index images in setup's order; out-of-range positions are ignored.
        if (position >= 0 && position < row.getChildCount()) {
            row.getChildAt(position).setAlpha(isChecked ? 1f : 0.4f);
        }
    }
}
