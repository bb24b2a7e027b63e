/*
 * Exposes the views of the one_click_buy_dialog_fragment layout as public final fields. These
 * include header and close images, an item RecyclerView, the content ConstraintLayout, a review
 * order view, a size and color selector, and a title. inflate supplies the default binding
 * component. inflateWithComponent asks ViewDataBinding to inflate the layout and casts the result.
 * The constructor receives views already found by the library-chosen subclass and stores each one,
 * in the same order as the parameters, into the field of the same name.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.oneclickbuy.OneClickBuyReviewOrderView;
import com.dorrenia.wish.dialog.addtocart.sizecolorselector.SizeColorSelectorView;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class OneClickBuyDialogFragmentBinding extends ViewDataBinding {
    public final AutoReleasableImageView headerImage;

    public final RecyclerView itemsList;

    public final ConstraintLayout contentLayout;

    public final OneClickBuyReviewOrderView reviewOrderView;

    public final SizeColorSelectorView sizeColorSelector;

    public final ThemedTextView titleText;

    public final AutoReleasableImageView closeImage;

    /**
     * Every view parameter is stored. None are dropped, so the seven fields match the seven views
     * passed in.
     */
    protected OneClickBuyDialogFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AutoReleasableImageView headerImage, RecyclerView itemsList,
            ConstraintLayout contentLayout, OneClickBuyReviewOrderView reviewOrderView,
            SizeColorSelectorView sizeColorSelector, ThemedTextView titleText,
            AutoReleasableImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.itemsList = itemsList;
        this.contentLayout = contentLayout;
        this.reviewOrderView = reviewOrderView;
        this.sizeColorSelector = sizeColorSelector;
        this.titleText = titleText;
        this.closeImage = closeImage;
    }

    public static OneClickBuyDialogFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The default component may be null if none was set. It is forwarded unchanged.
        return OneClickBuyDialogFragmentBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OneClickBuyDialogFragmentBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The layout's generated binding must be this class or a subclass; otherwise the cast
        // throws ClassCastException.
        return (OneClickBuyDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.one_click_buy_dialog_fragment, root, attachToRoot, component);
    }
}
