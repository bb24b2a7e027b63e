/*
 * Loading overlay for product details, inflated from a data binding layout into itself.
 * updateLoadingState first hides the progress bar, message and title. It then shows the progress
 * bar while the fragment loads, or the message and title with tap-to-retry on error.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.model.InitialProduct;
import com.dorrenia.wish.databinding.ProductDetailsLoadingViewBinding;

public class LoadingViewOverview extends LinearLayout {
    ProductDetailsLoadingViewBinding binding;

    public LoadingViewOverview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingViewOverview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = ProductDetailsLoadingViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void updateLoadingState(
            final ProductDetailsFragment fragment, InitialProduct initialProduct) {
        // 8 is View.GONE and 0 is View.VISIBLE; hiding everything first leaves only the current
        // state's views shown.
        this.binding.progressBar.setVisibility(8);
        this.binding.messageText.setVisibility(8);
        this.binding.titleText.setVisibility(8);
        // With no initial product all three views stay hidden, whatever the fragment's state.
        if (initialProduct != null) {
            if (fragment.isLoading()) {
                this.binding.progressBar.setVisibility(0);
            } else if (fragment.hasError()) {
                this.binding.messageText.setVisibility(0);
                this.binding.titleText.setVisibility(0);
                // Each call sets a new listener, replacing the previous one.
                this.binding.messageText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.retry();
                    }
                });
            }
        }
    }
}
