/*
 * Keeps the wanted url and at most one ImageLoader request for it. setImageUrl cancels the old
 * request, shows the placeholder and calls load unless loading is paused. load shows the bitmap
 * only if the url has not changed in the meantime. imageRequest is cleared only by cancelRequest,
 * so the pause, resume, release and restore methods use it together with loadingPaused to decide
 * whether load must run again. Outline providers give the circle and rounded-corner clips, and an
 * optional scale detector zooms the view.
 */
package com.dorrenia.wish.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorrenia.wish.http.ImageLoader;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

/**
 * An image view that shows an image from the network. Loading can be paused while the list it is
 * in scrolls, and the bitmap released while it is off screen; both pick the image up again.
 */
public class NetworkImageView extends ReleasableImage implements ImageLifecycle,
        ViewLifecycleCallbacks {
    private float cornerRadius;
    /**
     * How a loaded image fills the view: whole inside it, or cropped to cover it.
     */
    public enum ImageFitMode {
        FIT, CROP
    }

    /**
     * Where a fitted image sits in the view when it does not fill it.
     */
    public enum FitType {
        CENTER, END
    }

    /**
     * Hears how a load started by loadImage ends.
     */
    public interface ImageLoadCallback {
        void onLoaded();

        void onFailed();
    }

    private ImageLoadCallback loadCallback;
    private android.graphics.drawable.Drawable placeholder;
    /**
     * Stays set after the load ends and only cancelRequest clears it, so restore and resume reload
     * only what was cancelled or never started.
     */
    private ImageLoader.ImageRequest imageRequest;
    private ImagePrefetcher imagePrefetcher;
    private String imageUrl;
    /**
     * While set, a new url only shows the placeholder; resumeLoading starts the load later, and
     * restoreImages does nothing.
     */
    private boolean loadingPaused;
    private boolean waitForLayout;
    /**
     * True once a bitmap is on screen; showPlaceholder clears it.
     */
    private boolean imageShown;
    private int placeholderColor;
    private FitType fitType = FitType.CENTER;
    private ScaleGestureDetector zoomDetector;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        this.imagePrefetcher = imagePrefetcher;
    }

    public ImagePrefetcher getImagePrefetcher() {
        return imagePrefetcher;
    }

    public void setImage(ImageSource image) {
        setImageUrl(image == null ? null : image.getUrlString());
    }

    public void setImageUrl(String url) {
        // A list row bound again with the same image keeps it (shown or on its way)
        if (url != null && url.equals(imageUrl) && imageRequest != null && loadCallback == null) {
            return;
        }
        // While a load callback is set, the same url is loaded again, so the callback from
        // loadImage always hears an outcome.
        cancelRequest();
        imageUrl = url;
        showPlaceholder();
        if (url != null && !loadingPaused) {
            load();
        }
    }

    public void setImage(ImageSource image, ImageFitMode fitMode) {
        setImageUrl(image == null ? null : image.getUrlString(), fitMode);
    }

    public void setImageUrl(String url, ImageFitMode fitMode) {
        if (fitMode == ImageFitMode.CROP) {
            setScaleType(ScaleType.CENTER_CROP);
        } else {
            // fitType is read here, so setFitType must come before this call to take effect.
            setScaleType(fitType == FitType.END ? ScaleType.FIT_END : ScaleType.FIT_CENTER);
        }
        setImageUrl(url);
    }

    public void setFitType(FitType fitType) {
        this.fitType = fitType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCircleCrop(boolean circleCrop) {
        if (circleCrop) {
            setOutlineProvider(new android.view.ViewOutlineProvider() {
                @Override
                public void getOutline(android.view.View view, android.graphics.Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }
        // Turning circle crop off only stops clipping; the oval provider stays until another one
        // replaces it.
        setClipToOutline(circleCrop);
    }

    /**
     * With dynamic scaling the view resizes to the loaded image's aspect ratio within its bounds.
     */
    public void setUseDynamicScaling(boolean useDynamicScaling) {
        setAdjustViewBounds(useDynamicScaling);
    }

    /**
     * Rounds the image's corners by this radius (pixels) once applyCornerRadius runs.
     */
    /**
     * Whether the image can be pinched to zoom, from its own size up to four times it.
     */
    public void setZoomable(boolean zoomable) {
        zoomDetector = zoomable ? new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is the current scale times the pinch factor, held between 1 and 4,
                // e.g. 3.5 x 1.5 = 5.25 becomes 4. It scales the whole view.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        }) : null;
        if (!zoomable) {
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomable, every touch goes to the detector and is consumed, so the superclass
        // never sees it and click handling does not run.
        if (zoomDetector != null) {
            zoomDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        applyCornerRadius();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Clips the view to a rounded rectangle of the corner radius.
     */
    public void applyCornerRadius() {
        // Replaces any outline provider, including the circle crop's, so whichever of the two is
        // set last wins.
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // A radius of 0 or less turns clipping off.
        setClipToOutline(cornerRadius > 0);
    }

    public void setPlaceholderColor(int placeholderColor) {
        this.placeholderColor = placeholderColor;
    }

    /**
     * The placeholder while loading is drawn in this colour.
     */
    public void setPlaceholderSpinner(int color) {
        setPlaceholderColor(color);
    }

    /**
     * A drawable shown while loading instead of the placeholder colour; null goes back to it.
     */
    public void setPlaceholder(android.graphics.drawable.Drawable placeholder) {
        this.placeholder = placeholder;
        // Swapped in only while a load is pending or there is no url, and no bitmap is shown, so a
        // loaded image is never covered.
        if ((imageRequest != null || imageUrl == null) && !imageShown) {
            showPlaceholder();
        }
    }

    /**
     * Shows the placeholder where the image failed to load.
     */
    public void showLoadError() {
        showPlaceholder();
    }

    /**
     * Loads the image and tells the callback when it is shown or has failed.
     */
    public void loadImage(ImageSource image, ImageLoadCallback callback) {
        loadCallback = callback;
        setImage(image);
    }

    /**
     * loadImage with the image fitted or cropped to the view.
     */
    public void loadImage(ImageSource image, ImageFitMode fitMode, ImageLoadCallback callback) {
        loadCallback = callback;
        setImage(image, fitMode);
    }

    private void showPlaceholder() {
        imageShown = false;
        if (placeholder != null) {
            setImageDrawable(placeholder);
            return;
        }
        // A placeholder colour of 0 sets no drawable at all and leaves the view empty.
        setImageDrawable(placeholderColor == 0 ? null : new ColorDrawable(placeholderColor));
    }

    /**
     * Loads the current url again (the image may have changed on the server).
     */
    public void refresh() {
        // Runs even while loading is paused.
        cancelRequest();
        load();
    }

    /**
     * With waitForLayout set, a load waits until the view has been laid out (its size known).
     */
    public void setWaitForLayout(boolean waitForLayout) {
        this.waitForLayout = waitForLayout;
    }

    /**
     * Starts loading the current url; nothing happens without one.
     */
    public void load() {
        final String url = imageUrl;
        if (url == null) {
            return;
        }
        // Defers the load until the first layout change. The listener removes itself and calls
        // load again, which then reads the url current at that time.
        if (waitForLayout && !isLaidOut()) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    load();
                }
            });
            return;
        }
        imageRequest = new ImageLoader.ImageRequest(url);
        imageRequest.setListener(new ImageLoader.ImageListener() {
            @Override
            public void onImageLoaded(Bitmap bitmap, ImageLoader.ImageSource source) {
                // Results for a url that has since been replaced are dropped.
                if (url.equals(imageUrl)) {
                    setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                    imageShown = true;
                    if (loadCallback != null) {
                        loadCallback.onLoaded();
                    }
                }
            }

            @Override
            public void onImageFailed() {
                // A failure leaves the placeholder showing.
                if (url.equals(imageUrl) && loadCallback != null) {
                    loadCallback.onFailed();
                }
            }
        });
        imageRequest.load();
    }

    private void cancelRequest() {
        if (imageRequest != null) {
            imageRequest.cancel();
            imageRequest = null;
        }
    }

    /**
     * The placeholder while loading is drawn in this colour.
     */
    public void setPlaceholder(int color) {
        setPlaceholderColor(color);
    }

    /**
     * Shows the placeholder colour until an image is set.
     */
    public void enablePlaceholder() {
        showPlaceholder();
    }

    /**
     * Stops the running request; resumeImageRequest starts it again.
     */
    public void cancelImageRequest() {
        cancelRequest();
    }

    public void resumeImageRequest() {
        // Does nothing while a request exists, so a running or finished load is not restarted.
        if (imageUrl != null && imageRequest == null) {
            load();
        }
    }

    public void pauseLoading() {
        loadingPaused = true;
    }

    public void resumeLoading() {
        loadingPaused = false;
        if (imageUrl != null && imageRequest == null) {
            load();
        }
    }

    @Override
    public void releaseImages() {
        // Cancelling clears imageRequest and the placeholder replaces the bitmap, which lets
        // restoreImages load the url again.
        cancelRequest();
        showPlaceholder();
    }

    @Override
    public void restoreImages() {
        if (imageUrl != null && imageRequest == null && !loadingPaused) {
            load();
        }
    }

    @Override
    public void onViewAttached() {
        restoreImages();
    }

    @Override
    public void onViewDetached() {
        releaseImages();
    }

    @Override
    public void onViewRecycled() {
        // A recycled row is treated like a detached one.
        releaseImages();
    }
}
