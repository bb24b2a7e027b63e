/*
 * Binds a layout inflated as an array of root views to the title and RecyclerView fields of
 * WishStoriesHeaderViewBinding, using three slots with the ConstraintLayout at slot 0. The public
 * constructor collects the slots through mapBindings across all roots. The private constructor
 * casts them and passes roots[0] as the superclass root. It then tags every root and marks
 * everything dirty.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class HeaderRecyclerBinding extends WishStoriesHeaderViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // header_title fills slot 1 and recycler fills slot 2, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public HeaderRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots cover indices 0 to 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private HeaderRecyclerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] reaches the superclass as its root; an empty roots array throws
        // ArrayIndexOutOfBoundsException here.
        super(bindingComponent, roots[0], 0
            , (ThemedTextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags every root in the array with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
