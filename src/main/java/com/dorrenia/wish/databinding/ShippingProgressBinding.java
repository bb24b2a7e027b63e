/*
 * Binds a multi-root layout of five views (three text views, a recycler view and a progress bar)
 * and passes them to its superclass, with roots[0] as the binding root. No id table is given, so
 * mapBindings fills the five slots from the views' binding tags. No expressions are bound, so
 * executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.wish.ui.loading.PrimaryProgressBar;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ShippingProgressBinding extends SizingSuggestionResultViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ShippingProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ShippingProgressBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order and parameter order differ. bindings[0] is passed third, bindings[4] (the
        // PrimaryProgressBar) fourth, and bindings[3] (the RecyclerView) last.
        super(bindingComponent, roots[0], 0
            , (ThemedTextView) bindings[1]
            , (ThemedTextView) bindings[2]
            , (ThemedTextView) bindings[0]
            , (PrimaryProgressBar) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // Clears the binding tag on each of the five views now that mapBindings has used it.
        this.itemsTitle.setTag(null);
        this.emptyText.setTag(null);
        this.editButton.setTag(null);
        this.loadingSpinner.setTag(null);
        this.resultList.setTag(null);
        setRootTag(roots);
        // Leaves mDirtyFlags at 1 and requests a rebind, so the first executeBindings is scheduled
        // rather than run inside the constructor.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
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
                mDirtyFlags = 0b1L;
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
