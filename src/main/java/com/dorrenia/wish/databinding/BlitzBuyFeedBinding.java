/*
 * Declares typed references to the views of the blitz_buy_feed_view layout, plus the factories
 * that inflate it. Inflation goes through ViewDataBinding.inflateInternal, which returns the
 * binding created for that layout. That binding calls the protected constructor with every view it
 * located, and the constructor stores twenty-four of them as public final fields. Callers normally
 * use the three-argument inflate, which forwards to the four-argument one with the default binding
 * component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.timer.TimerTextView;

public abstract class BlitzBuyFeedBinding extends ViewDataBinding {
    /**
     * Every public field is non-null and is assigned once in the constructor. Each one points at a
     * view that the subclass found in the inflated layout, so it stays valid for the life of the
     * binding.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ThemedTextView titleText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TimerTextView timerText;
    @NonNull
    public final AutoReleasableImageView productImage;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final ThemedTextView priceText;
    @NonNull
    public final AutoReleasableImageView heroImage;
    @NonNull
    public final ThemedTextView subtitleText;
    @NonNull
    public final AutoReleasableImageView thumbnailImage;
    /**
     * contentScroll and bottomScroll are both ScrollView, so only their position in the
     * constructor call tells them apart.
     */
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final AutoReleasableImageView bannerImage;
    @NonNull
    public final ThemedTextView detailText;
    @NonNull
    public final ThemedTextView infoText;
    @NonNull
    public final AutoReleasableImageView badgeImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ThemedTextView footerText;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ThemedTextView buttonText;
    @NonNull
    public final AutoReleasableImageView closeImage;
    @NonNull
    public final ThemedTextView labelText;
    @NonNull
    public final ThemedTextView captionText;
    @NonNull
    public final ScrollView bottomScroll;
    @NonNull
    public final AutoReleasableImageView iconImage;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observable-field
     * listeners from it. The views are matched purely by position. Reordering parameters of the
     * same type, such as the many ThemedTextView ones, would silently swap which view a field
     * refers to.
     */
    protected BlitzBuyFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , ConstraintLayout container
        , ThemedTextView titleText
        , LinearLayout footerLayout
        , TimerTextView timerText
        , AutoReleasableImageView productImage
        , RecyclerView itemsList
        , AutoReleasableImageView imageView
        , RelativeLayout relativeLayout
        , ThemedTextView priceText
        , AutoReleasableImageView heroImage
        , FrameLayout frameContainer
        , ThemedTextView subtitleText
        , AutoReleasableImageView thumbnailImage
        , ScrollView contentScroll
        , ThemedTextView textView
        , ThemedTextView labelView
        , LinearLayout linearLayout
        , ThemedTextView bodyTextView
        , AutoReleasableImageView bannerImage
        , ThemedTextView detailText
        , ThemedTextView infoText
        , AutoReleasableImageView badgeImage
        , RelativeLayout topRelativeLayout
        , RelativeLayout headerLayout
        , ThemedTextView footerLabel
        , ThemedTextView footerText
        , RelativeLayout bottomLayout
        , ThemedTextView buttonText
        , AutoReleasableImageView closeImage
        , ThemedTextView labelText
        , ThemedTextView captionText
        , ScrollView bottomScroll
        , AutoReleasableImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.timerText = timerText;
        this.productImage = productImage;
        this.itemsList = itemsList;
        this.priceText = priceText;
        this.heroImage = heroImage;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.contentScroll = contentScroll;
        this.bannerImage = bannerImage;
        this.detailText = detailText;
        this.infoText = infoText;
        this.badgeImage = badgeImage;
        this.headerLayout = headerLayout;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.buttonText = buttonText;
        this.closeImage = closeImage;
        this.labelText = labelText;
        this.captionText = captionText;
        this.bottomScroll = bottomScroll;
        this.iconImage = iconImage;
    }

    /**
     * DataBindingUtil.getDefaultComponent() returns whatever component was last installed with
     * DataBindingUtil.setDefaultComponent, or null if none was set.
     */
    @NonNull
    public static BlitzBuyFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates R.layout.blitz_buy_feed_view using parent for layout parameters.
     * When attachToParent is true, it also adds the result to parent, which then must not be null.
     * The cast succeeds only if the binding created for this layout is a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static BlitzBuyFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (BlitzBuyFeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.blitz_buy_feed_view, parent, attachToParent, component);
    }
}
