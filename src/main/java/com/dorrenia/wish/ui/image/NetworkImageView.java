package com.dorrenia.wish.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorrenia.wish.http.ImageLoader;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.model.ImageSource;

/**
 * An image view that shows an image from the network. Loading can be paused while the list it is
 * in scrolls, and the bitmap released while it is off screen; both pick the image up again.
 */
public class NetworkImageView extends AppCompatImageView implements ReleasableImage {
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

    private ImageLoader.ImageRequest imageRequest;
    private ImagePrefetcher imagePrefetcher;
    private String imageUrl;
    private boolean loadingPaused;
    private int placeholderColor;
    private FitType fitType = FitType.CENTER;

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
        setClipToOutline(circleCrop);
    }

    public void setPlaceholderColor(int placeholderColor) {
        this.placeholderColor = placeholderColor;
    }

    private void showPlaceholder() {
        setImageDrawable(placeholderColor == 0 ? null : new ColorDrawable(placeholderColor));
    }

    private void load() {
        final String url = imageUrl;
        imageRequest = new ImageLoader.ImageRequest(url);
        imageRequest.setListener(new ImageLoader.ImageListener() {
            @Override
            public void onImageLoaded(Bitmap bitmap, ImageLoader.ImageSource source) {
                if (url.equals(imageUrl)) {
                    setImageDrawable(new BitmapDrawable(getResources(), bitmap));
                }
            }

            @Override
            public void onImageFailed() {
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
        cancelRequest();
        showPlaceholder();
    }

    @Override
    public void restoreImages() {
        if (imageUrl != null && imageRequest == null && !loadingPaused) {
            load();
        }
    }
}
