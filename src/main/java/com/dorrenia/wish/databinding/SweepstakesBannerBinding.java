/*
 * Abstract binding base for the cart sweepstakes banner: title, subtitle, banner and action texts,
 * left and right images and a ConstraintLayout Barrier, all public. Static inflate methods build
 * the concrete binding from R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v1.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SweepstakesBannerBinding extends ViewDataBinding {

    /**
     * Barrier is a ConstraintLayout helper that draws nothing; it is exposed alongside the other
     * views.
     */
    public final Barrier contentBarrier;
    public final ThemedTextView actionText;
    public final ThemedTextView bannerText;
    public final AutoReleasableImageView leftImage;
    public final AutoReleasableImageView rightImage;
    public final ThemedTextView subtitleText;
    public final ThemedTextView titleText;

    /**
     * The argument order (titleText, leftImage, rightImage, contentBarrier, subtitleText,
     * bannerText, actionText) must match the concrete binding's call; each view is stored under
     * its own name.
     */
    protected SweepstakesBannerBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final ThemedTextView titleText,
            final AutoReleasableImageView leftImage,
            final AutoReleasableImageView rightImage,
            final Barrier contentBarrier,
            final ThemedTextView subtitleText,
            final ThemedTextView bannerText,
            final ThemedTextView actionText) {
        super(dataBindingComp, root, localFieldCount);
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentBarrier = contentBarrier;
        this.subtitleText = subtitleText;
        this.bannerText = bannerText;
        this.actionText = actionText;
    }

    public static SweepstakesBannerBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SweepstakesBannerBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast requires the generated binding for this layout to extend this class.
        return (SweepstakesBannerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v1, root, attachToRoot, dataBindingComp);
    }

}
