package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding for the saver overview layout, with two selectable options each shown by a radio button
 * and its texts.
 */
public abstract class WishSaverOverviewBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView titleText;

    @NonNull
    public final ThemedTextView subtitleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ThemedTextView descriptionText;

    @NonNull
    public final ThemedTextView featureOneText;

    @NonNull
    public final ThemedTextView featureTwoText;

    @NonNull
    public final ThemedTextView featureThreeText;

    @NonNull
    public final ThemedTextView footerText;

    @NonNull
    public final ThemedTextView disclaimerText;

    @NonNull
    public final AppCompatRadioButton firstOptionButton;

    @NonNull
    public final ThemedTextView firstOptionTitleText;

    @NonNull
    public final ThemedTextView firstOptionPriceText;

    @NonNull
    public final ThemedTextView firstOptionOriginalPriceText;

    @NonNull
    public final ThemedTextView firstOptionSavingsText;

    @NonNull
    public final AppCompatRadioButton secondOptionButton;

    @NonNull
    public final ThemedTextView secondOptionTitleText;

    @NonNull
    public final ThemedTextView secondOptionPriceText;

    /**
     * Parameters arrive in layout order; checkmarkImage and contentLayout are taken only to keep
     * that order and are not stored.
     */
    protected WishSaverOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ThemedTextView titleText, ThemedTextView subtitleText, ConstraintLayout container,
            ThemedTextView descriptionText, ThemedTextView featureOneText,
            ThemedTextView featureTwoText, ThemedTextView featureThreeText,
            ImageView checkmarkImage, ThemedTextView footerText, ThemedTextView disclaimerText,
            AppCompatRadioButton firstOptionButton, ThemedTextView firstOptionTitleText,
            ThemedTextView firstOptionPriceText, ThemedTextView firstOptionOriginalPriceText,
            ThemedTextView firstOptionSavingsText, AppCompatRadioButton secondOptionButton,
            ThemedTextView secondOptionTitleText, ThemedTextView secondOptionPriceText,
            ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.descriptionText = descriptionText;
        this.featureOneText = featureOneText;
        this.featureTwoText = featureTwoText;
        this.featureThreeText = featureThreeText;
        this.footerText = footerText;
        this.disclaimerText = disclaimerText;
        // The first option carries original price and savings texts that the second option has no
        // fields for.
        this.firstOptionButton = firstOptionButton;
        this.firstOptionTitleText = firstOptionTitleText;
        this.firstOptionPriceText = firstOptionPriceText;
        this.firstOptionOriginalPriceText = firstOptionOriginalPriceText;
        this.firstOptionSavingsText = firstOptionSavingsText;
        this.secondOptionButton = secondOptionButton;
        this.secondOptionTitleText = secondOptionTitleText;
        this.secondOptionPriceText = secondOptionPriceText;
    }

    /**
     * Uses the default binding component, so inflation behaves like the four-argument form with
     * that component.
     */
    @NonNull
    public static WishSaverOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WishSaverOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation is bound to wish_saver_overview; a layout edit that removes a view here breaks
        // the positional constructor.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wish_saver_overview, root, attachToRoot, component);
    }
}
