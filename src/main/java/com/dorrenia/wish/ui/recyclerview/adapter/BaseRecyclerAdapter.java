/*
 * Funnels RecyclerView's holder creation into one abstract method that ignores the view type.
 */
package com.dorrenia.wish.ui.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter of one kind of row: every view type is made by createViewHolder(parent).
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract VH createViewHolder(ViewGroup parent);

    /**
     * viewType is dropped, so adapters returning several view types still get the same kind of
     * holder.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }
}
