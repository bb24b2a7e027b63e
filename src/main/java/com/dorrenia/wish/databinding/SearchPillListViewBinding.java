/*
 * Abstract binding base for a search pill list layout with a header, a RecyclerView and a footer,
 * created by the static inflate methods from search_pill_list_view.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class SearchPillListViewBinding extends ViewDataBinding {
    public final ThemedTextView header;
    public final RecyclerView list;
    public final ThemedTextView footer;

    /**
     * Each view is stored in the field of the same name, so subclasses must pass header, list and
     * footer in that order.
     */
    protected SearchPillListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedTextView header, RecyclerView list, ThemedTextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.list = list;
        this.footer = footer;
    }

    public static SearchPillListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchPillListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root may be null, in which case attachToRoot is ignored.
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_pill_list_view, root, attachToRoot, component);
    }
}
