/*
 * Abstract binding base for the postal code request dialog layout. The static inflate methods
 * create it from request_postal_code_dialog_fragment, and the constructor keeps the header image,
 * the postal code input view and the close icon as public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.view.RequestPostalCodeView;

public abstract class RequestPostalCodeDialogFragmentBinding extends ViewDataBinding {
    public final NetworkImageView image;
    public final RequestPostalCodeView postalCodeView;
    public final AutoReleasableImageView closeIcon;

    /**
     * requestPostalCodeDialogRoot is accepted but not stored; this binding's own root view remains
     * available through getRoot().
     */
    protected RequestPostalCodeDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkImageView image, RequestPostalCodeView postalCodeView, ConstraintLayout requestPostalCodeDialogRoot, AutoReleasableImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.postalCodeView = postalCodeView;
        this.closeIcon = closeIcon;
    }

    public static RequestPostalCodeDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RequestPostalCodeDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.request_postal_code_dialog_fragment, root, attachToRoot, component);
    }
}
