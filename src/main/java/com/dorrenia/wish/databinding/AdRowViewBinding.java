/*
 * Holds direct references to the seven views of an ad row (an ad image, a logo, a star rating and
 * four text views) so callers can fill them without repeated lookups. A concrete subclass supplies
 * the views through the protected constructor. Callers get an instance from the inflate methods,
 * which inflate the ad_row_view layout and return its binding.
 */
package com.dorrenia.wish.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AdRowViewBinding extends ViewDataBinding {

    public final com.dorrenia.wish.ui.text.ThemedTextView headerText;

    public final com.dorrenia.wish.ui.image.NetworkImageView adImage;

    public final com.dorrenia.wish.ui.image.NetworkImageView logoImage;

    public final com.dorrenia.wish.ui.text.ThemedTextView subtitleText;

    public final com.dorrenia.wish.ui.starrating.GenericRedesignedStarRatingView ratingView;

    public final com.dorrenia.wish.ui.text.ThemedTextView ctaText;

    public final com.dorrenia.wish.ui.text.ThemedTextView footerText;

    /**
     * Passes the base arguments straight to ViewDataBinding, where localFieldCount sets how many
     * observable fields the binding can track. It then stores each view once; the fields are
     * final, so they cannot be swapped later.
     */
    protected AdRowViewBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView headerText
        , com.dorrenia.wish.ui.image.NetworkImageView adImage
        , com.dorrenia.wish.ui.image.NetworkImageView logoImage
        , com.dorrenia.wish.ui.text.ThemedTextView subtitleText
        , com.dorrenia.wish.ui.starrating.GenericRedesignedStarRatingView ratingView
        , com.dorrenia.wish.ui.text.ThemedTextView ctaText
        , com.dorrenia.wish.ui.text.ThemedTextView footerText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.headerText = headerText;
        this.adImage = adImage;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.ratingView = ratingView;
        this.ctaText = ctaText;
        this.footerText = footerText;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil. As with LayoutInflater,
     * attachToRoot true adds the new row to root.
     */
    public static AdRowViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdRowViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding made for ad_row_view is not an
        // AdRowViewBinding.
        return (AdRowViewBinding)ViewDataBinding.inflateInternal(inflater, com.dorrenia.home.R.layout.ad_row_view, root, attachToRoot, bindingComponent);
    }

}
