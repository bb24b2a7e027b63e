/*
 * Holds the three views of the product rating vote button and inflates them from
 * R.layout.product_rating_vote_button through static factories that end in
 * ViewDataBinding.inflateInternal.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

/**
 * Binding for the product rating vote button. It holds a text voteText, a Lottie animation view and a
 * count text.
 */
public abstract class ProductRatingVoteButtonBinding extends ViewDataBinding {
    public final ThemedTextView voteText;
    public final LottieAnimationView voteIcon;
    public final ThemedTextView voteCount;

    /**
     * Views arrive in the positional order voteText, animation, voteCount; the animation argument
     * is stored as voteIcon.
     */
    protected ProductRatingVoteButtonBinding(Object component, View root, int localFieldCount, ThemedTextView voteText, LottieAnimationView animation, ThemedTextView voteCount) {
        super(component, root, localFieldCount);
        this.voteText = voteText;
        this.voteIcon = animation;
        this.voteCount = voteCount;
    }

    /**
     * attachToParent is passed through unchanged: with true the inflated root is added to parent,
     * and with false parent only supplies layout parameters.
     */
    public static ProductRatingVoteButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductRatingVoteButtonBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (ProductRatingVoteButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_rating_vote_button, parent, attachToParent, component);
    }
}
