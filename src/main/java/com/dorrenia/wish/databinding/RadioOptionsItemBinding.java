/*
 * Abstract binding base for a single radio option row. The static inflate methods create it from
 * the radio_options_item layout, and the constructor exposes a radio button and two text views as
 * public fields.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class RadioOptionsItemBinding extends ViewDataBinding {
    public final ThemedTextView description;
    public final AppCompatRadioButton radioButton;
    public final ThemedTextView title;

    /**
     * All three views are kept as fields; the order description, radioButton, subtitle must match how
     * the subclass passes them.
     */
    protected RadioOptionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedTextView description, AppCompatRadioButton radioButton, ThemedTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.radioButton = radioButton;
        // The view passed as subtitle is exposed under the name title.
        this.title = subtitle;
    }

    public static RadioOptionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioOptionsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If root is null, attachToRoot is ignored and the row is returned unattached, which suits
        // adapters that add it themselves.
        return ViewDataBinding.inflateInternal(inflater, R.layout.radio_options_item, root, attachToRoot, component);
    }
}
