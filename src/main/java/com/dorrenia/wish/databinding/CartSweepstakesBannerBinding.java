/*
 * Binds the cart sweepstakes banner layout to fields for its container, divider, product image,
 * title and subtitle. Both inflate overloads go through the binding library, which constructs the
 * concrete subclass for this layout and hands it the located views in constructor order. The
 * three-argument form supplies the default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartSweepstakesBannerBinding extends ViewDataBinding {
    @NonNull
    public final View containerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final NetworkImageView productImage;
    @NonNull
    public final ThemedTextView subtitleText;
    @NonNull
    public final ThemedTextView titleText;

    /**
     * The two plain View arguments are told apart only by position: the first becomes
     * containerView and the last dividerView. The title text precedes the subtitle text.
     */
    protected CartSweepstakesBannerBinding(Object obj, View view, int i, View view2, NetworkImageView networkImageView, ThemedTextView themedTextView, ThemedTextView themedTextView2, View view3) {
        super(obj, view, i);
        this.containerView = view2;
        this.productImage = networkImageView;
        this.titleText = themedTextView;
        this.subtitleText = themedTextView2;
        this.dividerView = view3;
    }

    @NonNull
    public static CartSweepstakesBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartSweepstakesBannerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (CartSweepstakesBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cart_fragment_cart_items_sweepstakes_banner_view_v2, viewGroup, z, obj);
    }
}
