/*
 * Abstract binding for the bottom sheet picker layout: it keeps final references to three text
 * views, set once by the protected constructor, and offers inflate overloads that build the layout
 * and return it as this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class BottomSheetPickerBinding extends ViewDataBinding {

    public final ThemedTextView footerText;
    public final ThemedTextView title;
    public final ThemedTextView titleText;

    /**
     * The second view argument, subtitleText, is stored in the field title, not in titleText.
     */
    protected BottomSheetPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ThemedTextView footerText
            , ThemedTextView subtitleText
            , ThemedTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.title = subtitleText;
        this.titleText = titleText;
    }
    public static BottomSheetPickerBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflating and
        // casts the result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPickerBinding inflate(LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component) {
        return (BottomSheetPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_picker_view, root, attachToRoot, component);
    }

}
