/*
 * Abstract binding base for the empty-cart row, holding a horizontal list plus title and
 * empty-message text views; static inflate methods build the concrete binding from
 * R.layout.empty_cart_items_row.
 */
package com.dorrenia.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.listview.HorizontalListView;
import com.dorrenia.wish.ui.text.ThemedTextView;

public abstract class EmptyCartItemsRowBinding extends ViewDataBinding {

    public final HorizontalListView listView;
    public final ThemedTextView emptyText;
    public final ThemedTextView titleText;

    /**
     * The subclass passes views by position (listView, emptyText, titleText), so this parameter
     * order must match the order it uses.
     */
    protected EmptyCartItemsRowBinding(final Object dataBindingComp,
            final View root,
            final int localFieldCount,
            final HorizontalListView listView,
            final ThemedTextView emptyText,
            final ThemedTextView titleText) {
        super(dataBindingComp, root, localFieldCount);
        this.listView = listView;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    public static EmptyCartItemsRowBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot) {
        // Short form that supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyCartItemsRowBinding inflate(final LayoutInflater inflater,
            final ViewGroup      root,
            final boolean        attachToRoot,
            final Object         dataBindingComp) {
        // The cast assumes the generated binding for this layout extends this class.
        return (EmptyCartItemsRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.empty_cart_items_row, root, attachToRoot, dataBindingComp);
    }

}
