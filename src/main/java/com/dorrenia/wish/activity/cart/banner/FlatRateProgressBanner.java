/*
 * Shows a promo's title, subtitle and progress bar in a padded, full-width constraint layout. The
 * layout is inflated by the field initializer, so the binding exists before the constructor body
 * runs. Once construction ends, setup writes the promo's values into the bound views.
 */
package com.dorrenia.wish.activity.cart.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.model.FeedPromo;
import com.dorrenia.wish.databinding.FlatRateProgressBinding;

public class FlatRateProgressBanner extends ConstraintLayout {

    /**
     * Runs right after the super constructor, so getContext() is already set; inflating into this
     * attaches the views as children of the banner.
     */
    FlatRateProgressBinding binding = FlatRateProgressBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public FlatRateProgressBanner(Context context) {
        this(context, null);
    }

    public FlatRateProgressBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so padding and layout params are applied once
     * whichever is used.
     */
    public FlatRateProgressBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int padding = getResources().getDimensionPixelSize(R.dimen.twenty_four_padding);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setup(FeedPromo promo) {
        binding.titleText.setText(promo.getTitle());
        binding.subtitleText.setText(promo.getSubtitle());
        // With the maximum at 1.0, the progress is read as a fraction cast to float: 0.5 fills
        // half the bar.
        binding.progressBar.setMax(1.0F);
        binding.progressBar.setProgress((float) promo.getProgress());
        binding.progressBar.setProgressColor(getResources().getColor(R.color.banner_text_green));
    }
}
