/*
 * Shows one slide: a main image and, when the slide has both review text and a user name, a review
 * block with the name, a star rating and an optional round user photo. setSlide starts the image
 * loads and counts them in pendingLoads; each success lowers the count. When all loads are done,
 * the view picks its background color, marks itself loaded and calls the owning SlideshowLayout's
 * onSlideReady. A failed load clears the slide and reports onSlideDone instead. Pause, resume and
 * recycle calls are passed to both image views.
 */
package com.dorrenia.wish.slideshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.model.Slide;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.starrating.StarRatingBase;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;
import com.dorrenia.wish.util2.BitmapUtil;

public class SlideView extends FrameLayout
        implements ViewLifecycleCallbacks, NetworkImageView.ImageLoadCallback, ImageLifecycle {
    private NetworkImageView image;
    private NetworkImageView userImage;
    private TextView reviewText;
    private TextView userName;
    private RedesignedPrimaryStarRatingView starRating;
    private View reviewContainer;
    /**
     * Image loads started by setSlide that have not yet reported success: one for the main image,
     * plus one when a user image is loaded.
     */
    private int pendingLoads;
    /**
     * Owner notified of ready and failed slides; without it, loads still run but nothing is
     * reported.
     */
    private SlideshowLayout listener;
    private Slide slide;
    /**
     * True only after every pending load has succeeded. setSlide clears it, and the owner checks
     * it before advancing.
     */
    private boolean loaded;

    public SlideView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view =
                ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.image_slideshow_slide, this);

        image = (NetworkImageView) view.findViewById(R.id.image_slideshow_slide_image);

        userImage = (NetworkImageView) view.findViewById(R.id.image_slideshow_slide_user_image);
        userImage.setCircleCrop(true);

        userName = (TextView) view.findViewById(R.id.image_slideshow_slide_user_name_text);
        reviewText = (TextView) view.findViewById(R.id.image_slideshow_slide_review_text);
        reviewContainer = view.findViewById(R.id.image_slideshow_slide_review_container);
        starRating = view.findViewById(R.id.image_slideshow_slide_star_rating);
    }

    @Override
    public void onLoaded() {
        pendingLoads--;
        // The count reaching zero means the last outstanding load just finished; when a user image
        // is present, the second onLoaded call gets here.
        if (pendingLoads <= 0 && listener != null) {
            if (image != null) {
                // set the background color
                BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
                if (drawable == null) {
                    setBackgroundColor(
                            WishApplication.getInstance().getResources().getColor(R.color.transparent));
                } else {
                    Bitmap bitmap = drawable.getBitmap();
                    if (bitmap == null) {
                        setBackgroundColor(
                                WishApplication.getInstance().getResources().getColor(R.color.transparent));
                    } else {
                        // A cropped image fills the view, so no background shows. A fitted image
                        // may leave borders, which get the bitmap's dominant color.
                        if (slide.isCropped()) {
                            setBackgroundColor(
                                    WishApplication.getInstance().getResources().getColor(R.color.transparent));
                        } else {
                            int color = BitmapUtil.getDominantColor(bitmap);
                            setBackgroundColor(color);
                        }
                    }
                }

                loaded = true;
                listener.onSlideReady(this);
            }
        }
    }

    @Override
    public void onFailed() {
        // Either image failing drops the whole slide, so the owner treats it as done and may retry
        // or move on.
        setSlide(null);
        if (listener != null) {
            listener.onSlideDone(this);
        }
    }

    @Override
    public void pauseLoading() {
        if (image != null) {
            image.pauseLoading();
        }
        if (userImage != null) {
            userImage.pauseLoading();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Slide getSlide() {
        return slide;
    }

    @Override
    public void onViewRecycled() {
        setSlide(null);
    }

    @Override
    public void resumeLoading() {
        if (image != null) {
            image.resumeLoading();
        }
        if (userImage != null) {
            userImage.resumeLoading();
        }
    }

    public void setImageSlideshowView(SlideshowLayout listener) {
        this.listener = listener;
    }

    public void setSlide(Slide slide) {
        this.slide = slide;

        loaded = false;
        pendingLoads = 0;
        // Clearing both images first keeps the previous slide from showing while the new loads
        // run, so setSlide(null) simply empties the view.
        image.setImage(null);
        userImage.setImage(null);

        if (slide != null) {
            if (slide.getReviewText() != null
                    && !slide.getReviewText().isEmpty()
                    && slide.getUserName() != null
                    && !slide.getUserName().isEmpty()) {
                reviewContainer.setVisibility(View.VISIBLE);
                reviewText.setText(slide.getReviewText());
                userName.setText(slide.getUserName());
                if (slide.getUserImage() != null) {
                    // The count is raised before loadImage so a callback delivered during that
                    // call finds it already counted.
                    pendingLoads++;
                    userImage.setVisibility(View.VISIBLE);
                    userImage.loadImage(new ImageSource(slide.getUserImage()), this);
                } else {
                    userImage.setVisibility(View.GONE);
                }
                starRating.setRating(slide.getStarRating(), StarRatingBase.StarRatingSize.SMALL, null);
            } else {
                reviewContainer.setVisibility(View.GONE);
            }

            pendingLoads++;
            NetworkImageView.ImageFitMode mode =
                    slide.isCropped() ? NetworkImageView.ImageFitMode.CROP : NetworkImageView.ImageFitMode.FIT;
            image.loadImage(slide.getImage(), mode, this);
        }
    }
}
