/*
 * Builds a one-line star rating summary for a product that opens either product ratings or store
 * ratings when tapped. bindRating prefers the product's own ratings whenever it has any, falls
 * back to the merchant's ratings only when there are no product ratings but there are top merchant
 * ratings and a merchant rating count, and hides the view otherwise.
 */
package com.dorrenia.wish.activity.productdetails.featureviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.databinding.ProductDetailsOverviewStarRatingBinding;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.starrating.StarRatingBase;

import java.text.NumberFormat;

public class RatingSummaryView extends LinearLayout {
    private ProductDetailsOverviewStarRatingBinding binding;

    public RatingSummaryView(Context context) {
        this(context, null);
    }

    public RatingSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingSummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflates the star rating layout into this view at construction, so binding is ready
        // before bindRating runs.
        binding = ProductDetailsOverviewStarRatingBinding.inflate(
              LayoutInflater.from(getContext()),
              this,
              true);
    }

    public static View create(
          Context context,
          ProductDetailsFragment fragment,
          Product product) {
        RatingSummaryView ratingSummaryView = new RatingSummaryView(context);
        ratingSummaryView.setDefaultAttributes(context);
        ratingSummaryView.bindRating(fragment, product);
        return ratingSummaryView;
    }

    private void setDefaultAttributes(Context context) {
        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams params = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.START | Gravity.BOTTOM);
        setLayoutParams(params);
    }

    public void bindRating(final ProductDetailsFragment fragment, final Product product) {
        // Non-commerce products return without touching visibility or click handling, so the view
        // stays as set up by setDefaultAttributes.
        if (!product.isCommerceProduct()) {
            return;
        }

        boolean showProductRatings = (product.getRatingCount() > 0);
        // Includes !showProductRatings, so store ratings are chosen only when the product's rating
        // count is 0 or less.
        boolean showStoreRatings = (product.getTopMerchantRatings().size() > 0) && (product.getMerchantRatingCount() > 0) && !showProductRatings;

        StarRatingBase.StarRatingSize starSize = StarRatingBase.StarRatingSize.SMALL;
        if (showProductRatings) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.showProductRatings();
                }
            });

            double rating = product.getRatingValue();
            // Locale-aware grouping, e.g. a count of 1234 shows as (1,234) in a US English locale.
            binding.ratingCountText.setText(
                  String.format(
                        "(%1$s)",
                        NumberFormat.getInstance().format(product.getRatingCount())));

            binding.starRatingView.setRating(rating, starSize, null);
            binding.starRatingView.setVisibility(View.VISIBLE);
            binding.ratingCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        } else if (showStoreRatings) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.showStoreRatings();
                }
            });

            binding.starRatingView.setRating(product.getMerchantRating(), starSize, null);
            // The merchant count is both the plural selector and the format argument, so the
            // wording follows the count.
            binding.ratingCountText.setText(
                  fragment.getSafeResources().getQuantityString(
                        R.plurals.store_ratings_with_bracket,
                        product.getMerchantRatingCount(),
                        product.getMerchantRatingCount()));
            binding.ratingCountText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);

            setOnClickListener(v -> fragment.showStoreRatings());
        } else {
            // Neither source qualifies, for example a rating count of 0 with no top merchant
            // ratings, so the row is hidden.
            setVisibility(View.GONE);
        }
    }
}
