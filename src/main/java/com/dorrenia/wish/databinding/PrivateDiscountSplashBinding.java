/*
 * Binds the private discount splash layout, inflated from R.layout.private_discount_splash through
 * the static factories. The constructor stores two buttons, a title and a banner image, plus an
 * alias for two of them. The guideline and text arguments are not kept.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class PrivateDiscountSplashBinding extends ViewDataBinding {
    public final ThemedButton primaryButton;
    public final ThemedButton secondaryButton;
    public final ThemedTextView title;

    public final ThemedButton acceptButton;

    public final ThemedTextView invitationText;
    public final NetworkImageView bannerImage;

    /**
     * acceptButton and primaryButton both hold the primaryButton argument, and invitationText and
     * title both hold title, so changes made through either name affect the same view.
     */
    protected PrivateDiscountSplashBinding(Object component, View root, int localFieldCount, ThemedButton primaryButton, ThemedButton secondaryButton, Guideline guideline, ThemedTextView title, NetworkImageView banner, ThemedTextView text) {
        super(component, root, localFieldCount);
        this.invitationText = title;
        this.acceptButton = primaryButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.bannerImage = banner;
    }

    public static PrivateDiscountSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivateDiscountSplashBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (PrivateDiscountSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.private_discount_splash, parent, attachToParent, component);
    }
}
