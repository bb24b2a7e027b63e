/*
 * Abstract binding base for the product overview star rating block: a title text, a count text and
 * a star rating view. Static inflate methods build the concrete binding from
 * R.layout.product_details_overview_star_rating.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class ProductDetailsOverviewStarRatingBinding extends ViewDataBinding {

    public final ThemedTextView ratingCountText;
    public final ThemedTextView ratingTitleText;
    public final RedesignedPrimaryStarRatingView starRatingView;

    /**
     * Argument order is title, count, then star view; the subclass supplies them in that order, so
     * reordering these parameters would misplace views.
     */
    protected ProductDetailsOverviewStarRatingBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedTextView ratingTitleText,
            final ThemedTextView ratingCountText,
            final RedesignedPrimaryStarRatingView starRatingView) {
        super(dataBindingComp, root, localFieldCount);
        this.ratingTitleText = ratingTitleText;
        this.ratingCountText = ratingCountText;
        this.starRatingView = starRatingView;
    }

    public static ProductDetailsOverviewStarRatingBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Passes DataBindingUtil's default component to the overload that inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailsOverviewStarRatingBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast holds only when this layout's generated binding extends this class; otherwise
        // it throws ClassCastException.
        return (ProductDetailsOverviewStarRatingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.product_details_overview_star_rating, root, attachToRoot, dataBindingComp);
    }

}
