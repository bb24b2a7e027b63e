/*
 * Abstract binding for a review order layout made of a scroll view of items, a summary block with
 * total, fee and tax text, a slider button and a content frame under a relative root. The
 * protected constructor receives seventeen views positionally and fills the fields from them, and
 * the static inflate overloads build the layout and return it cast to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.SliderButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OneClickBuyReviewOrderBinding extends ViewDataBinding {

    /**
     * The relative layout passed as the first view argument, a separate parameter from _root.
     */
    public final RelativeLayout rootLayout;
    public final ThemedTextView titleText;
    /**
     * Taken from the sixteenth view argument, after all the text and layout views.
     */
    public final SliderButton sliderButton;
    public final FrameLayout contentFrame;
    public final LinearLayout itemsLayout;
    public final ScrollView scrollView;
    public final View dividerView;
    public final ThemedTextView totalText;
    public final LinearLayout summaryLayout;
    public final ThemedTextView feeText;
    public final ThemedTextView taxText;

    /**
     * Arguments are positional and several share a type and a similar name, such as extraText,
     * extraTextView and extraTextView2, so swapping two ThemedTextView arguments still compiles
     * and binds the wrong view.
     */
    protected OneClickBuyReviewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , AutoReleasableImageView iconImage
            , ThemedTextView titleText
            , ThemedTextView extraText
            , LinearLayout itemsLayout
            , ScrollView scrollView
            , View dividerView
            , RelativeLayout headerLayout
            , ThemedTextView totalText
            , ThemedTextView extraTextView
            , LinearLayout summaryLayout
            , ThemedTextView feeText
            , RelativeLayout footerLayout
            , ThemedTextView taxText
            , ThemedTextView extraTextView2
            , SliderButton sliderButton
            , FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemsLayout = itemsLayout;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.totalText = totalText;
        this.summaryLayout = summaryLayout;
        this.feeText = feeText;
        this.taxText = taxText;
        this.sliderButton = sliderButton;
        this.contentFrame = contentFrame;
    }
    public static OneClickBuyReviewOrderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OneClickBuyReviewOrderBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // Casting fails if the review order layout yields another binding type; with attachToRoot
        // true the view is added to root.
        return (OneClickBuyReviewOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_click_buy_review_order_view, root, attachToRoot, component);
    }

}
