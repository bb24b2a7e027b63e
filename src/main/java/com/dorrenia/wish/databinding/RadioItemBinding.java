/*
 * Abstract binding base for a selectable radio row: a divider, an icon, title, subtitle, detail
 * and price texts, and an AppCompat radio button. No inflate method is declared here, so instances
 * come from a concrete binding created elsewhere.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RadioItemBinding extends ViewDataBinding {

    public final View divider;
    public final ThemedTextView detailText;
    public final AutoReleasableImageView iconImage;
    public final AppCompatRadioButton selectRadio;
    public final ThemedTextView priceText;
    public final ThemedTextView subtitleText;
    public final ThemedTextView titleText;

    /**
     * Each argument goes to the field of the same name; the order must match the subclass's call.
     */
    protected RadioItemBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final View divider,
            final AutoReleasableImageView iconImage,
            final ThemedTextView titleText,
            final ThemedTextView subtitleText,
            final ThemedTextView detailText,
            final ThemedTextView priceText,
            final AppCompatRadioButton selectRadio) {
        super(dataBindingComp, root, localFieldCount);
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.selectRadio = selectRadio;
    }

}
