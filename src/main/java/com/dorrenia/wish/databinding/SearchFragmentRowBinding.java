/*
 * Binds one search row layout holding an icon, a divider view and a title text; the static
 * factories inflate it from R.layout.search_fragment_row.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SearchFragmentRowBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final View divider;
    public final ThemedTextView titleText;

    /**
     * All three view arguments are stored: icon as iconImage, divider as divider and title as
     * titleText.
     */
    protected SearchFragmentRowBinding(Object component, View root, int localFieldCount, ImageView icon, View divider, ThemedTextView title) {
        super(component, root, localFieldCount);
        this.iconImage = icon;
        this.divider = divider;
        this.titleText = title;
    }

    /**
     * Convenience factory that supplies the default component; with attachToParent false, parent
     * serves only for layout parameters.
     */
    public static SearchFragmentRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentRowBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (SearchFragmentRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_fragment_row, parent, attachToParent, component);
    }
}
