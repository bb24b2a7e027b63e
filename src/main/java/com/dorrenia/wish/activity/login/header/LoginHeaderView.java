/*
 * Stacks three layers in one FrameLayout: a product image grid, a single-image slideshow and a
 * message strip along the bottom. The grid is visible by default; setUpSignInAdapterImages and
 * setUpSlideshow switch between it and the slideshow, and the messages show over whichever is
 * visible. The slideshow runs its own timer on the view's message queue. pauseImages and
 * resumeImages stop and restart that timer together with image loading.
 */
package com.dorrenia.wish.activity.login.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrenia.wish.activity.login.ProductImageAdapter;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.LoginHeaderData;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The header above the login form: either a grid of product images or a slideshow of products,
 * with optional messages over it.
 */
public class LoginHeaderView extends FrameLayout {

    /** The product image grid. */
    public static class ProductGrid extends StaggeredGridView {
        public ProductGrid(Context context) {
            super(context);
        }

        public void pauseImages() {
            pauseLoading();
        }

        public void resumeImages() {
            resumeLoading();
        }
    }

    /** Shows the slideshow products one at a time, moving on every few seconds. */
    public static class ProductSlideshow extends FrameLayout {
        /**
         * Three seconds between slides.
         */
        private static final long SLIDE_MILLIS = 3000;

        private final NetworkImageView image;
        /**
         * A private copy, since setSlides never keeps the caller's list.
         */
        private List<LoginHeaderData> slides = new ArrayList<>();
        /**
         * Stays within the list while it is non-empty because advance wraps it; with 3 slides it
         * goes 0, 1, 2, 0.
         */
        private int index;
        private boolean paused;
        private final Runnable advance = new Runnable() {
            @Override
            public void run() {
                // An empty list skips the step but still calls scheduleNext, which then posts
                // nothing.
                if (!slides.isEmpty()) {
                    index = (index + 1) % slides.size();
                    showSlide();
                }
                scheduleNext();
            }
        };

        public ProductSlideshow(Context context) {
            super(context);
            image = new NetworkImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        void setSlides(List<LoginHeaderData> newSlides, ImagePrefetcher prefetcher) {
            image.setImagePrefetcher(prefetcher);
            slides = new ArrayList<>(newSlides);
            // A new list always starts at its first slide.
            index = 0;
            showSlide();
            scheduleNext();
        }

        void updateSlide(int position, LoginHeaderData data) {
            // Out-of-range positions are ignored; for example, position 5 with 3 slides changes
            // nothing.
            if (position >= 0 && position < slides.size()) {
                slides.set(position, data);
                // Only a change to the slide on screen is redrawn now. Other positions show the
                // new data when advance reaches them.
                if (position == index) {
                    showSlide();
                }
            }
        }

        private void showSlide() {
            if (!slides.isEmpty()) {
                image.setImageUrl(slides.get(index).getImageUrl());
            }
        }

        private void scheduleNext() {
            // Clearing first keeps at most one advance pending, however often this is called.
            removeCallbacks(advance);
            // One slide or none needs no timer, and while paused nothing is posted, so a running
            // advance can't restart the cycle.
            if (!paused && slides.size() > 1) {
                postDelayed(advance, SLIDE_MILLIS);
            }
        }

        public void pauseImages() {
            paused = true;
            // Removing the pending step stops the cycle at once, and the flag keeps scheduleNext
            // from posting again until resumeImages.
            removeCallbacks(advance);
            image.pauseLoading();
        }

        public void resumeImages() {
            paused = false;
            image.resumeLoading();
            scheduleNext();
        }
    }

    private final ProductGrid productGrid;
    private final ProductSlideshow productSlideshow;
    private final ThemedTextView messageText;

    public LoginHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        productGrid = new ProductGrid(context);
        addView(productGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        productSlideshow = new ProductSlideshow(context);
        productSlideshow.setVisibility(View.GONE);
        addView(productSlideshow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        messageText = new ThemedTextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextColor(Color.WHITE);
        // An alpha of 0x99 out of 0xFF gives 60 percent black behind the white text.
        messageText.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        messageText.setVisibility(View.GONE);
        addView(messageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public ProductGrid getProductGrid() {
        return productGrid;
    }

    public ProductSlideshow getProductSlideshow() {
        return productSlideshow;
    }

    /** Shows the product images in the grid. */
    public void setUpSignInAdapterImages(ArrayList<ImageSource> products) {
        productSlideshow.setVisibility(View.GONE);
        productGrid.setVisibility(View.VISIBLE);
        // Without products from the launching intent the grid stays empty.
        if (products != null && !products.isEmpty()) {
            // A null or empty list leaves the grid's current adapter in place, so images from an
            // earlier call stay.
            productGrid.setAdapter(new ProductImageAdapter(getContext(), products));
        }
    }

    /** Shows the products as a slideshow instead of the grid. */
    public void setUpSlideshow(Context context, ImagePrefetcher prefetcher, List<LoginHeaderData> slides) {
        productGrid.setVisibility(View.GONE);
        productSlideshow.setVisibility(View.VISIBLE);
        // setSlides shows the first product at once and starts the timer only when there is more
        // than one.
        productSlideshow.setSlides(slides, prefetcher);
    }

    /** Replaces the slideshow product at the given index. */
    public void updateHeaderData(LoginHeaderData headerData, int gridIndex) {
        // gridIndex indexes the slideshow's list; the grid is left untouched.
        productSlideshow.updateSlide(gridIndex, headerData);
    }

    /** Shows the messages over the header, one a line; animate fades them in. */
    public void setHeaderMessages(List<String> messages, Boolean animate) {
        if (messages == null || messages.isEmpty()) {
            messageText.setVisibility(View.GONE);
            return;
        }
        // For example, ["Free shipping", "50% off"] becomes two lines.
        messageText.setText(android.text.TextUtils.join("\n", messages));
        messageText.setVisibility(View.VISIBLE);
        // A null animate counts as false, and the text then appears without a fade.
        if (Boolean.TRUE.equals(animate)) {
            messageText.setAlpha(0f);
            messageText.animate().alpha(1f).start();
        }
    }
}
