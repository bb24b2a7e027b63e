/*
 * Renders one slideshow cell: it inflates the create-account slideshow item layout into itself and
 * shows a product image with an optional price caption. The pause, resume and restore lifecycle
 * calls are passed on to the bound product image view when it exists. The adapter sets the
 * prefetcher once when it creates the cell and calls setProduct each time the cell is bound.
 */
package com.dorrenia.wish.activity.login.createaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.LoginHeaderData;
import com.dorrenia.wish.databinding.CreateAccountSlideshowItemBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

public class SignupProductItemView extends FrameLayout implements ImageLifecycle, ViewLifecycleCallbacks {
    private CreateAccountSlideshowItemBinding binding;

    public SignupProductItemView(Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        // Inflating with attach set to true makes the layout a child of this FrameLayout, so the
        // view needs no extra addView.
        this.binding = CreateAccountSlideshowItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setImagePrefetcher(ImagePrefetcher prefetcher) {
        this.binding.productImage.setImagePrefetcher(prefetcher);
    }

    @Override
    public void pauseLoading() {
        // Each lifecycle call does nothing when the binding has no product image view.
        if (this.binding.productImage != null) {
            this.binding.productImage.pauseLoading();
        }
    }

    @Override
    public void resumeLoading() {
        if (this.binding.productImage != null) {
            this.binding.productImage.resumeLoading();
        }
    }

    @Override
    public void restoreImages() {
        if (this.binding.productImage != null) {
            this.binding.productImage.restoreImages();
        }
    }

    /**
     * Both the image and the caption's visibility are set on every call, so a recycled cell that
     * showed a price does not keep it for a product that has none.
     */
    public void setProduct(LoginHeaderData loginHeaderData) {
        this.binding.productImage.setImage(new ImageSource(loginHeaderData.getImageUrl()));
        if (loginHeaderData.hasPrice()) {
            this.binding.captionText.setText(loginHeaderData.getPrice().toFormattedString(true));
            this.binding.captionText.setVisibility(View.VISIBLE);
            // The early return keeps the caption visible; only products without a price fall
            // through to hiding it.
            return;
        }
        this.binding.captionText.setVisibility(View.GONE);
    }
}
