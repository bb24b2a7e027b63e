/*
 * Gives typed access to the views of a simple cart item row: an image, name, price, quantity,
 * options and original price text, and the root constraint layout. Both inflate overloads inflate
 * without a parent and without attaching. The caller must therefore add the returned root to a
 * container and supply layout params there. The single-argument inflate passes the default binding
 * component to the deprecated overload, which asks the binding library for this layout's concrete
 * binding.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartItemSimpleRowBinding extends ViewDataBinding {
    @NonNull
    public final NetworkImageView image;
    @NonNull
    public final ThemedTextView nameText;
    @NonNull
    public final ThemedTextView priceText;
    @NonNull
    public final ThemedTextView quantityText;
    @NonNull
    public final ThemedTextView optionsText;
    @NonNull
    public final ThemedTextView originalPriceText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Text views are assigned by position: the first four go to name, price, quantity and options,
     * and the fifth to original price.
     */
    protected CartItemSimpleRowBinding(Object obj, View view, int i, Barrier barrier, View view2, Guideline guideline, NetworkImageView networkImageView, ThemedTextView themedTextView, ThemedTextView themedTextView2, ThemedTextView themedTextView3, ThemedTextView themedTextView4, Guideline guideline2, ThemedTextView themedTextView5, Guideline guideline3, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.image = networkImageView;
        this.nameText = themedTextView;
        this.priceText = themedTextView2;
        this.quantityText = themedTextView3;
        this.optionsText = themedTextView4;
        this.originalPriceText = themedTextView5;
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static CartItemSimpleRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CartItemSimpleRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach set to false means no parent layout params are applied to the
        // root at inflate time.
        return (CartItemSimpleRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.cart_item_simple_row, null, false, obj);
    }
}
