/*
 * Holds the views of the address suggestion dialog layout: header, subtitle, description, helper,
 * title and label texts, two radio buttons, two buttons and an icon image. A subclass constructor
 * passes in every view of the layout, including a divider, spaces and barriers, and eleven of them
 * are stored as public final fields. Callers obtain an instance through inflate, which resolves
 * the layout resource and returns the binding the data binding library builds for it.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SuggestAddressDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView headerText;

    @NonNull
    public final ThemedButton firstButton;

    @NonNull
    public final AppCompatRadioButton firstRadioButton;

    @NonNull
    public final ThemedTextView helperText;

    @NonNull
    public final AutoReleasableImageView iconImage;

    @NonNull
    public final ThemedTextView labelText;

    @NonNull
    public final AppCompatRadioButton secondRadioButton;

    @NonNull
    public final ThemedButton submitButton;

    @NonNull
    public final ThemedTextView subtitleText;

    @NonNull
    public final ThemedTextView descriptionText;

    @NonNull
    public final ThemedTextView titleText;

    protected SuggestAddressDialogFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View divider, Space firstSpace,
            ThemedTextView headerText, Barrier firstBarrier,
            AppCompatRadioButton firstRadioButton, ThemedButton firstButton,
            ThemedTextView subtitleText, ThemedTextView descriptionText, Space secondSpace,
            ThemedTextView helperText, Barrier secondBarrier,
            AppCompatRadioButton secondRadioButton, ThemedButton submitButton,
            ThemedTextView titleText, ThemedTextView labelText,
            AutoReleasableImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each stored parameter goes to the field of the same name; the assignment order differs
        // from the parameter list, but the pairing does not.
        this.headerText = headerText;
        this.firstRadioButton = firstRadioButton;
        this.firstButton = firstButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.helperText = helperText;
        this.secondRadioButton = secondRadioButton;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    @NonNull
    public static SuggestAddressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set on DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SuggestAddressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout params, and a null root leaves the layout detached without them.
        return ViewDataBinding.inflateInternal(inflater, R.layout.suggest_address_dialog_fragment, root, attachToRoot, component);
    }
}
