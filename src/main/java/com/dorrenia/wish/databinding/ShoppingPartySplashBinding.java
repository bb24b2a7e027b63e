/*
 * Binds the shopping party splash layout. Static factories inflate R.layout.shopping_party_splash,
 * and the constructor stores buttons, text views, a banner, two countdown timers and two groups,
 * with aliases for some of them. The image and prefix frame arguments are not kept.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class ShoppingPartySplashBinding extends ViewDataBinding {
    public final ThemedButton primaryButton;
    public final ThemedTextView title;
    public final ThemedTextView dateText;
    public final ThemedButton secondaryButton;
    public final Group lowerDateTimeText;
    public final ThemedTextView descriptionText;
    public final NetworkImageView bannerImage;
    public final ThemedTextView timeTextLower;
    public final ThemedTextView timeTextUpper;
    public final TimerTextView countdownText;
    public final TimerTextView secondCountdownText;
    public final ThemedTextView footerText;
    public final Group upperDateTimeText;

    public final ThemedButton acceptButton;

    public final ThemedTextView body;

    /**
     * Arguments are positional, with fifteen views after localFieldCount; three of them are
     * ThemedButton or Group pairs of the same type, so their order matters.
     */
    protected ShoppingPartySplashBinding(Object component, View root, int localFieldCount, ThemedButton primary, AutoReleasableImageView image, ThemedTextView title, ThemedTextView subtitle, ThemedButton secondary, Group content, ThemedTextView description, NetworkImageView banner, FrameLayout prefix, ThemedTextView prefixText, ThemedTextView suffixText, TimerTextView countdown, TimerTextView secondCountdown, ThemedTextView footerText, Group footerGroup) {
        super(component, root, localFieldCount);
        // body takes the title argument, while the title field is set from footerText, so title
        // and footerText point at the same view and body does not.
        this.body = title;
        // acceptButton and primaryButton both hold the primary argument.
        this.acceptButton = primary;
        this.primaryButton = primary;
        this.title = footerText;
        this.dateText = subtitle;
        this.secondaryButton = secondary;
        // lowerDateTimeText holds the content group and upperDateTimeText holds footerGroup;
        // timeTextLower and timeTextUpper come from prefixText and suffixText.
        this.lowerDateTimeText = content;
        this.descriptionText = description;
        this.bannerImage = banner;
        this.timeTextLower = prefixText;
        this.timeTextUpper = suffixText;
        this.countdownText = countdown;
        this.secondCountdownText = secondCountdown;
        this.footerText = footerText;
        this.upperDateTimeText = footerGroup;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to inflateWithComponent.
     */
    public static ShoppingPartySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingPartySplashBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ShoppingPartySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shopping_party_splash, parent, attachToParent, component);
    }
}
