/*
 * Abstract binding for a shipping option row layout with a checkbox, a constraint group, two
 * images and several lines of text. The protected constructor takes its views positionally and
 * stores them under field names that often differ from the parameter names, and the static inflate
 * overloads build the layout and cast the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CartItemsShippingOptionBinding extends ViewDataBinding {

    public final AutoReleasableImageView badgeImage;
    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references in
     * the layout.
     */
    public final Group curbsidePickupGroup;
    public final AppCompatCheckBox curbsidePickupCheckbox;
    public final ThemedTextView deliveryText;
    public final ThemedTextView secondLineText;
    public final ThemedTextView thirdLineText;
    public final AutoReleasableImageView iconImage;
    public final ThemedTextView mapLink;
    public final ThemedTextView firstLineText;
    public final ThemedTextView titleText;

    /**
     * Parameter-to-field map: checkBox to curbsidePickupCheckbox, group to curbsidePickupGroup,
     * subtitleText to firstLineText, priceText to mapLink, extraText to secondLineText and
     * footerText to thirdLineText; iconImage, titleText, deliveryText and badgeImage keep their
     * names. Callers passing views must follow this map, not the parameter names.
     */
    protected CartItemsShippingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier barrier1
            , AppCompatCheckBox checkBox
            , Group group
            , AutoReleasableImageView iconImage
            , View barrier
            , ThemedTextView titleText
            , ThemedTextView subtitleText
            , ThemedTextView priceText
            , ThemedTextView deliveryText
            , AutoReleasableImageView badgeImage
            , ThemedTextView extraText
            , ThemedTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.curbsidePickupCheckbox = checkBox;
        this.curbsidePickupGroup = group;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.firstLineText = subtitleText;
        this.mapLink = priceText;
        this.deliveryText = deliveryText;
        this.badgeImage = badgeImage;
        this.secondLineText = extraText;
        this.thirdLineText = footerText;
    }
    public static CartItemsShippingOptionBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CartItemsShippingOptionBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        // Inflates the shipping option layout; the cast fails if that layout yields a different
        // binding type.
        return (CartItemsShippingOptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cart_items_shipping_option_view, root, attachToRoot, component);
    }

}
