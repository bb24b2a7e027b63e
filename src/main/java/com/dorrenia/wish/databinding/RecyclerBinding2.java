/*
 * Base binding that stores a single RecyclerView passed in by a generated subclass and gives
 * callers typed access to it through a public final field.
 */
package com.dorrenia.wish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerBinding2(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
    }
}
