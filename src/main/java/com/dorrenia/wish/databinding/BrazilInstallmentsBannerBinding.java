/*
 * Exposes the installments banner's image and three text views as public final fields and inflates
 * its layout. Both inflate overloads end in ViewDataBinding.inflateInternal with a fixed layout
 * id, and the three-argument form fills in DataBindingUtil's default component. The constructor
 * copies each view argument into the field of the same name, in parameter order.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BrazilInstallmentsBannerBinding extends ViewDataBinding {

    public final AutoReleasableImageView imageView;
    public final ThemedTextView titleText;
    public final ThemedTextView subtitleText;
    public final ThemedTextView footerText;

    protected BrazilInstallmentsBannerBinding(Object bindingComponent, View root, int localFieldCount, AutoReleasableImageView imageView, ThemedTextView titleText, ThemedTextView subtitleText, ThemedTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static BrazilInstallmentsBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrazilInstallmentsBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the binding that inflateInternal builds for this layout is a
        // BrazilInstallmentsBannerBinding; otherwise it throws ClassCastException.
        return (BrazilInstallmentsBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.brazil_installments_banner, root, attachToRoot, component);
    }
}
