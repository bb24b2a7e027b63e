/*
 * Exposes the apply-cash checkbox, its label and a divider for a cart footer row, and inflates the
 * cart_items_footer_view_apply_wish_cash layout; the three-argument inflate supplies
 * DataBindingUtil's default component.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartApplyWishCashBinding extends ViewDataBinding {

    public final AppCompatCheckBox applyWishCashCheckbox;
    public final ThemedTextView checkBoxLabel;
    public final View divider;

    /**
     * Arguments go by position: the View named divider is the root, and the int named
     * ThemedTextView is the local field count. The checkbox named imageView, the text view named
     * checkBox and the View named checkBoxLabel then fill applyWishCashCheckbox, checkBoxLabel and
     * divider.
     */
    protected CartApplyWishCashBinding(Object bindingComponent, View divider, int ThemedTextView, AppCompatCheckBox imageView, ThemedTextView checkBox, View checkBoxLabel) {
        super(bindingComponent, divider, ThemedTextView);
        this.applyWishCashCheckbox = imageView;
        this.checkBoxLabel = checkBox;
        this.divider = checkBoxLabel;
    }

    public static CartApplyWishCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartApplyWishCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CartApplyWishCashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cart_items_footer_view_apply_wish_cash, root, attachToRoot, component);
    }
}
