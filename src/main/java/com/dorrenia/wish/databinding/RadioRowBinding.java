/*
 * Declares the base binding for a radio-button row, exposing five views as public final fields
 * that a subclass fills through the protected constructor.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RadioRowBinding extends ViewDataBinding {
    public final View container;
    public final LinearLayout contentLayout;
    public final AutoReleasableImageView image;
    public final ThemedTextView label;
    public final AppCompatRadioButton radioButton;

    /**
     * Argument order differs from field order: the radio button comes before the label, so
     * subclasses must pass them in that order. obj, view and i go straight to ViewDataBinding.
     */
    protected RadioRowBinding(Object obj, View view, int i, View container, LinearLayout contentLayout, AutoReleasableImageView image, AppCompatRadioButton radioButton, ThemedTextView label) {
        super(obj, view, i);
        this.container = container;
        this.contentLayout = contentLayout;
        this.image = image;
        this.radioButton = radioButton;
        this.label = label;
    }
}
