/*
 * Abstract binding for a reward splash layout with a title, subtitle, description, two text
 * buttons, a countdown timer, two images and three guidelines. The protected constructor receives
 * those views positionally and stores several under shorter field names, and the static inflate
 * overloads build the layout from its resource id and return it cast to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.StaticNetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class EngagementRewardSplashBinding extends ViewDataBinding {

    public final Guideline endGuideline;
    /**
     * Filled from the countdownTimer argument.
     */
    public final TimerTextView timer;
    public final ThemedTextView title;
    public final ThemedTextView subtitle;
    public final ThemedTextView description;
    public final Guideline startGuideline;
    public final ThemedTextView dismissButton;
    public final StaticNetworkImageView topImage;
    public final ThemedTextView actionButton;
    public final ImageView iconImage;
    public final Guideline topGuideline;

    /**
     * Renamed on storage: titleText becomes title, subtitleText becomes subtitle and
     * countdownTimer becomes timer; the other arguments keep their names. Argument order differs
     * from field order, so a new view must be added to both lists and assigned.
     */
    protected EngagementRewardSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ThemedTextView titleText
            , Guideline startGuideline
            , Guideline topGuideline
            , Guideline endGuideline
            , ThemedTextView subtitleText
            , ThemedTextView description
            , ThemedTextView dismissButton
            , TimerTextView countdownTimer
            , ThemedTextView actionButton
            , StaticNetworkImageView topImage
            , ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = titleText;
        this.startGuideline = startGuideline;
        this.topGuideline = topGuideline;
        this.endGuideline = endGuideline;
        this.subtitle = subtitleText;
        this.description = description;
        this.dismissButton = dismissButton;
        this.timer = countdownTimer;
        this.actionButton = actionButton;
        this.topImage = topImage;
        this.iconImage = iconImage;
    }
    public static EngagementRewardSplashBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EngagementRewardSplashBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // The cast fails with ClassCastException if the splash layout yields a different binding
        // type.
        return (EngagementRewardSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.engagement_reward_splash, root, attachToRoot, component);
    }

}
