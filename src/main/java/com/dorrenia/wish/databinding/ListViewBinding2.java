/*
 * Holds one ListView reference for a layout; the int parameter named ListView is the local field
 * count passed on to ViewDataBinding.
 */
package com.dorrenia.wish.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ListViewBinding2 extends ViewDataBinding {

    public final ListView listView;

    protected ListViewBinding2(Object bindingComponent, View root, int ListView, ListView listView) {
        super(bindingComponent, root, ListView);
        this.listView = listView;
    }
}
