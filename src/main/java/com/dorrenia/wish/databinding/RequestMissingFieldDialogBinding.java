/*
 * Binds the request missing field dialog layout. Two static factories inflate
 * R.layout.request_missing_field_dialog, and the constructor stores all eight view arguments: five
 * text views, a form input layout, an icon and a submit button.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.FormTextInputLayout;

public abstract class RequestMissingFieldDialogBinding extends ViewDataBinding {
    public final ThemedTextView alternateButton;
    public final ThemedTextView moreContextNavigationButton;
    public final ThemedTextView moreContextNavigationTitle;
    public final ThemedTextView requestFieldDescription;
    public final FormTextInputLayout requestFieldInput;
    public final ThemedTextView requestFieldTitle;
    public final AutoReleasableImageView iconImage;
    public final ThemedButton submitButton;

    /**
     * Every argument after localFieldCount is stored, but under a different name: alternateButton
     * gets title, moreContextNavigationButton gets subtitle, moreContextNavigationTitle gets
     * label, requestFieldDescription gets hint and requestFieldTitle gets error.
     */
    protected RequestMissingFieldDialogBinding(Object component, View root, int localFieldCount, ThemedTextView title, ThemedTextView subtitle, ThemedTextView label, ThemedTextView hint, FormTextInputLayout input, ThemedTextView error, AutoReleasableImageView icon, ThemedButton submit) {
        super(component, root, localFieldCount);
        this.alternateButton = title;
        this.moreContextNavigationButton = subtitle;
        this.moreContextNavigationTitle = label;
        this.requestFieldDescription = hint;
        this.requestFieldInput = input;
        this.requestFieldTitle = error;
        this.iconImage = icon;
        this.submitButton = submit;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent() so the caller needs no component; the result
     * comes from inflateWithComponent.
     */
    public static RequestMissingFieldDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RequestMissingFieldDialogBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (RequestMissingFieldDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.request_missing_field_dialog, parent, attachToParent, component);
    }
}
