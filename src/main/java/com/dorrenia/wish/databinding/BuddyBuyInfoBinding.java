/*
 * Holds the views of the buddy_buy_info layout in one of two shapes, chosen by which protected
 * constructor a concrete subclass calls: the seven-view shape or the five-view one described on
 * the second constructor. Callers reach the layout through inflate, which supplies the default
 * component and goes through inflateWithComponent to ViewDataBinding.inflateInternal.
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

/**
 * Abstract binding for buddy_buy_info.
 */
public abstract class BuddyBuyInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView buddyImage;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView label;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier labelBarrier;
    @NonNull
    public final com.dorrenia.wish.ui.image.AutoReleasableImageView tag;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView priceText;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView description;
    @NonNull
    public final com.dorrenia.wish.ui.text.ThemedTextView title;
    /**
     * Parameters run label, title, price, image, subtitle, tag, barrier. Implementations must pass
     * views in exactly this order.
     */
    protected BuddyBuyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorrenia.wish.ui.text.ThemedTextView labelText
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
        , com.dorrenia.wish.ui.text.ThemedTextView priceText
        , com.dorrenia.wish.ui.image.AutoReleasableImageView buddyImage
        , com.dorrenia.wish.ui.text.ThemedTextView description
        , com.dorrenia.wish.ui.image.AutoReleasableImageView tag
        , androidx.constraintlayout.widget.Barrier labelBarrier
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by name, so labelText becomes label and titleText becomes title. Four
        // arguments are ThemedTextView and two are AutoReleasableImageView, so swapping any two of
        // a kind compiles and binds the wrong view.
        this.label = labelText;
        this.title = titleText;
        this.priceText = priceText;
        this.buddyImage = buddyImage;
        this.description = description;
        this.tag = tag;
        this.labelBarrier = labelBarrier;
    }

    /**
     * The barrier-card shape of this layout: a barrier beside the label instead of the label and
     * tag views, which stay null.
     */
    protected BuddyBuyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier labelBarrier
        , com.dorrenia.wish.ui.text.ThemedTextView titleText
        , com.dorrenia.wish.ui.text.ThemedTextView priceText
        , com.dorrenia.wish.ui.image.AutoReleasableImageView buddyImage
        , com.dorrenia.wish.ui.text.ThemedTextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Overload resolution tells this constructor from the first by its five view arguments,
        // led by a Barrier. label and tag still get explicit nulls because Java requires every
        // final field to be assigned exactly once in each constructor. Code reading them after
        // this path must check for null.
        this.labelBarrier = labelBarrier;
        this.label = null;
        this.title = titleText;
        this.priceText = priceText;
        this.buddyImage = buddyImage;
        this.description = description;
        this.tag = null;
    }
    @NonNull
    public static BuddyBuyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. root and attachToRoot go on unchanged to
        // inflateWithComponent.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BuddyBuyInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.buddy_buy_info, root, attachToRoot, component);
    }
}
