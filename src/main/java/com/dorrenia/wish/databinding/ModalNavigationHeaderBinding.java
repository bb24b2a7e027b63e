/*
 * Exposes the leading image, the title and the trailing image of the modal_navigation_header
 * layout as public final fields. inflate forwards the default binding component to
 * inflateWithComponent. That method inflates the layout through ViewDataBinding and casts the
 * result. The data binding library's subclass passes the found views to the protected constructor,
 * which stores them one to one.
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

public abstract class ModalNavigationHeaderBinding extends ViewDataBinding {
    public final AutoReleasableImageView leadingImage;

    public final ThemedTextView modalTitle;

    public final AutoReleasableImageView trailingImage;

    protected ModalNavigationHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AutoReleasableImageView leadingImage, ThemedTextView modalTitle,
            AutoReleasableImageView trailingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingImage = leadingImage;
        this.modalTitle = modalTitle;
        this.trailingImage = trailingImage;
    }

    public static ModalNavigationHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the caller must add
        // the returned root view.
        return ModalNavigationHeaderBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModalNavigationHeaderBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException unless the binding built for this layout is this
        // class or a subclass.
        return (ModalNavigationHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.modal_navigation_header, root, attachToRoot, component);
    }
}
