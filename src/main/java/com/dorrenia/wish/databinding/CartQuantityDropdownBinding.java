/*
 * Abstract binding for the cart quantity dropdown layout, keeping its icon, its text view and its
 * constraint layout; the constructor stores them and the inflate overloads build the layout and
 * cast it to this type.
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

public abstract class CartQuantityDropdownBinding extends ViewDataBinding {

    public final AutoReleasableImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout quantityDropdownConstraintLayout;
    public final ThemedTextView cartFragmentQuantityDropdownText;

    /**
     * Arguments run icon, text, layout: textView becomes cartFragmentQuantityDropdownText and
     * rootLayout becomes quantityDropdownConstraintLayout.
     */
    protected CartQuantityDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoReleasableImageView iconImage
            , ThemedTextView textView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.cartFragmentQuantityDropdownText = textView;
        this.quantityDropdownConstraintLayout = rootLayout;
    }
    public static CartQuantityDropdownBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartQuantityDropdownBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return (CartQuantityDropdownBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_fragment_quantity_dropdown_view, root, attachToRoot, component);
    }

}
