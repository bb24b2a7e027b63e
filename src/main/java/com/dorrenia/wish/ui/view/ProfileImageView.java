/*
 * A round profile picture that shows either a network image or a single letter in its place,
 * optionally ringed by a border. Each constructor first fixes the sizes and border settings.
 * inflateLayout then inflates the layout, binds the two child views with those sizes and draws the
 * border, and the other methods expect that binding to be done. showProfile, bindUser, load and
 * setImage switch which child is visible, while onPause and onResume pass lifecycle calls on to
 * the image.
 */
package com.dorrenia.wish.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.Styleables;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.data.datacenter.AuthenticationDataCenter;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ProfileImageView extends FrameLayout {
    private int imageSize;
    private int textSize;
    private int borderWidth;
    private int borderColor;

    private NetworkImageView imageView;
    private ThemedTextView initialsView;

    public ProfileImageView(Context context, int imageSize, int textSize) {
        super(context, null);

        // Sizes are only stored here, because inflateLayout binds the views right after. The
        // border width stays at zero, so no ring is drawn.
        setSizes(imageSize, textSize, false);
        inflateLayout();
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageSize = context.getResources().getDimensionPixelSize(R.dimen.profile_image_view_default_image_size);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_title);
        borderWidth = 0;
        borderColor = Color.WHITE;

        if (attrs != null) {
            // Any attribute left unset keeps the default assigned above, and the TypedArray is
            // recycled even if a read throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.ProfileImageView, 0, 0);

            try {
                imageSize = a.getDimensionPixelSize(2, imageSize);
                textSize = a.getDimensionPixelSize(3, textSize);
                borderWidth = a.getDimensionPixelSize(1, borderWidth);
                borderColor = a.getColor(0, borderColor);
            } finally {
                a.recycle();
            }
        }

        inflateLayout();
    }

    private void applyBorder() {
        // A width of zero or less means no ring, and the holder keeps its own padding and
        // background.
        if (borderWidth <= 0) return;

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(borderWidth, borderColor);

        ViewGroup imageHolder = findViewById(R.id.profile_image_holder);
        // Padding the holder by the stroke width keeps the image inside the oval ring: a 4 px
        // border insets the image by 4 px on each side.
        imageHolder.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        imageHolder.setBackground(drawable);
    }

    private void setSizes(int imageSize, int textSize, boolean rebind) {
        this.imageSize = imageSize;
        this.textSize = textSize;

        if (rebind) {
            bindViews();
        }
    }

    private void bindViews() {
        imageView = (NetworkImageView) findViewById(R.id.profile_image);
        imageView.getLayoutParams().height = imageSize;
        imageView.getLayoutParams().width = imageSize;
        imageView.setCircleCrop(true);

        initialsView = (ThemedTextView) findViewById(R.id.profile_image_view_text);
        // The size is applied in raw pixels because textSize holds a pixel dimension.
        initialsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        initialsView.getLayoutParams().height = imageSize;
        initialsView.getLayoutParams().width = imageSize;
    }

    public void clearImage() {
        imageView.setImage(null);
        imageView.setVisibility(VISIBLE);
        initialsView.setVisibility(GONE);
    }

    public void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.profile_image_view, this, true);

        bindViews();
        applyBorder();
    }

    public void onPause() {
        if (imageView != null) {
            imageView.releaseImages();
        }
    }

    public void onResume() {
        if (imageView != null) {
            imageView.restoreImages();
        }
    }

    public void showProfile(ImageSource image, String text) {
        if (image != null) {
            imageView.setImage(image);
            imageView.setVisibility(VISIBLE);
            initialsView.setVisibility(GONE);
        } else {
            // Only the first letter of the trimmed text is shown, upper-cased, so "  ada " shows
            // "A". Null or blank text falls back to "W".
            if (text != null && text.trim().length() > 0) {
                initialsView.setText(text.trim().toUpperCase().substring(0, 1));
            } else {
                initialsView.setText("W");
            }

            initialsView.setFontResizable(true);

            imageView.setVisibility(GONE);
            initialsView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the picture at url, or at fallbackUrl when there is no url.
     */
    public void load(String url, String fallbackUrl) {
        // url wins even when fallbackUrl is set. When both are null, setImage receives null and
        // the image view is still made visible.
        String source = url != null ? url : fallbackUrl;
        setImage(source != null ? new ImageSource(source) : null);
    }

    public NetworkImageView getProfileImage() {
        return imageView;
    }

    public void bindUser(ImageSource imageSource, String userName, boolean useTransparentBackground) {
        // In the opaque case the letter's background follows the placeholder choice from
        // AuthenticationDataCenter. The transparent case ignores the image and the name and shows
        // a fixed placeholder with no text.
        if (!useTransparentBackground) {
            showProfile(imageSource, userName);
            if(AuthenticationDataCenter.getInstance().useWhitePlaceholder()){
                initialsView.setBackgroundResource(R.drawable.profile_no_user_image_white);
            }else{
                initialsView.setBackgroundResource(R.drawable.profile_no_user_image);
            }
        } else {
            initialsView.setBackgroundResource(R.drawable.default_user_32);
            initialsView.setText("");
            imageView.setVisibility(GONE);
            initialsView.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike showProfile, this leaves the letter view's visibility as it is.
     */
    public void setImage(ImageSource imageSource) {
        imageView.setImage(imageSource);
        imageView.setVisibility(VISIBLE);
    }

    public void setImagePrefetcher(ImagePrefetcher imagePrefetcher) {
        if (imageView != null) {
            imageView.setImagePrefetcher(imagePrefetcher);
        }
    }
}
