/*
 * Binds the sizing suggestions view, which holds a picker view and a result view; static factories
 * inflate R.layout.sizing_suggestions_view and cast the result to this type.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionResultView;
import com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPickerView;

public abstract class SizingSuggestionsViewBinding extends ViewDataBinding {
    public final SizingSuggestionsPickerView pickerView;
    public final SizingSuggestionResultView resultView;

    /**
     * Both arguments are stored unchanged: picker as pickerView and result as resultView.
     */
    protected SizingSuggestionsViewBinding(Object component, View root, int localFieldCount, SizingSuggestionsPickerView picker, SizingSuggestionResultView result) {
        super(component, root, localFieldCount);
        this.pickerView = picker;
        this.resultView = result;
    }

    /**
     * Supplies DataBindingUtil's default component and delegates to inflateWithComponent.
     */
    public static SizingSuggestionsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SizingSuggestionsViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (SizingSuggestionsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sizing_suggestions_view, parent, attachToParent, component);
    }
}
