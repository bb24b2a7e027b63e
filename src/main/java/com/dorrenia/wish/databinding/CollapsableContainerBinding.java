/*
 * Gives typed, direct access to the views of the collapsable_container layout, so callers do not
 * need findViewById lookups. inflate passes the library's default binding component to
 * inflateWithComponent. That method has ViewDataBinding inflate the layout resource and casts the
 * result to this type. The data binding library chooses the concrete subclass for the layout, and
 * that subclass passes the found views to the protected constructor. The constructor stores each
 * view once in a public final field.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class CollapsableContainerBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final View divider;

    public final RelativeLayout contentLayout;

    public final AutoReleasableImageView image;

    public final ThemedTextView titleText;

    public final ThemedTextView subtitleText;

    protected CollapsableContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, View divider, RelativeLayout contentLayout,
            AutoReleasableImageView image, ThemedTextView titleText, ThemedTextView subtitleText) {
        // The super call must run before any field is assigned. After this, the views are fixed
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static CollapsableContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set through
        // DataBindingUtil.setDefaultComponent, and it may be null. It is passed on unchanged.
        return CollapsableContainerBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollapsableContainerBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast works only when the binding built for this layout is this class or a subclass.
        // Any other type makes the cast throw ClassCastException.
        return (CollapsableContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collapsable_container, root, attachToRoot, component);
    }
}
