/*
 * Holds the title and description text views of description_modular_section and inflates that
 * layout, either with the default binding component or with one the caller supplies.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class DescriptionModularSectionBinding extends ViewDataBinding {
    @NonNull
    public final ThemedTextView titleText;
    @NonNull
    public final ThemedTextView descriptionText;

    /**
     * Both arguments are ThemedTextView, so they are distinguished only by position. Swapping them
     * in a subclass call would put the description view in titleText and the title view in
     * descriptionText.
     */
    protected DescriptionModularSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemedTextView titleText
        , ThemedTextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static DescriptionModularSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DescriptionModularSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (DescriptionModularSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.description_modular_section, parent, attachToParent, component);
    }
}
