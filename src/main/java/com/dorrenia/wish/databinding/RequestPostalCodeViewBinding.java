/*
 * Exposes the views of the request_postal_code_view layout as public final fields. These include
 * the postal code input, its divider, the submit and cancel buttons, and several text views.
 * inflate supplies the default binding component. inflateWithComponent inflates the layout through
 * ViewDataBinding and casts the result. The protected constructor maps some views to fields whose
 * names differ from the parameter names, so readers must follow those assignments and not the
 * argument names.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.button.ThemedButton;
import com.dorrenia.wish.ui.text.ErrorableThemedEditText;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RequestPostalCodeViewBinding extends ViewDataBinding {
    public final ErrorableThemedEditText postalCodeInput;

    public final View inputDivider;

    public final ThemedButton submitButton;

    public final ThemedTextView title;

    public final ThemedTextView descriptionText;

    public final ThemedTextView or;

    public final ThemedTextView hintText;

    public final View dividerBottom;

    public final ThemedButton cancelButton;

    public final ThemedTextView helperText;

    /**
     * Three parameters land under different names: titleText becomes title, errorText becomes or,
     * and helperTextView becomes helperText. All ten views are stored.
     */
    protected RequestPostalCodeViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ErrorableThemedEditText postalCodeInput, View inputDivider,
            ThemedButton submitButton, ThemedTextView titleText, ThemedTextView descriptionText,
            ThemedTextView errorText, ThemedTextView hintText, View dividerBottom,
            ThemedButton cancelButton, ThemedTextView helperTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postalCodeInput = postalCodeInput;
        this.inputDivider = inputDivider;
        this.submitButton = submitButton;
        this.title = titleText;
        this.descriptionText = descriptionText;
        this.or = errorText;
        this.hintText = hintText;
        this.dividerBottom = dividerBottom;
        this.cancelButton = cancelButton;
        this.helperText = helperTextView;
    }

    public static RequestPostalCodeViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view.
        return RequestPostalCodeViewBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RequestPostalCodeViewBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless the binding built for this layout is this
        // class or a subclass.
        return (RequestPostalCodeViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.request_postal_code_view, root, attachToRoot, component);
    }
}
