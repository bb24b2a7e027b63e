/*
 * Binds the sizing suggestions picker and result views, spread over one or more roots. There are
 * three slots: the picker in slot 0, a Space in slot 1 kept privately, and the result view in slot
 * 2. The picker and result go to the superclass, all three tags are cleared, and every root is
 * tagged. The flag methods only track a pending rebind.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SizingSuggestionsBinding extends SizingSuggestionsViewBinding {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
  
    private long mDirtyFlags = -1;
    /**
     * Held here because the superclass constructor receives only the picker and result views.
     */
    private final android.widget.Space space;
  
    static {
        sIncludes = null;
        // Without an id table, no slot in this class is placed by id lookup.
        sViewsWithIds = null;
    }

    public SizingSuggestionsBinding(DataBindingComponent bindingComponent, android.view.View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private SizingSuggestionsBinding(DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // roots[0] is read as the superclass root, so the array must hold at least one view.
        super(bindingComponent, roots[0], 0
            , (com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionsPickerView) bindings[0]
            , (com.dorrenia.wish.activity.productdetails.sizingsuggestions.SizingSuggestionResultView) bindings[2]
            );
        this.space = (android.widget.Space) bindings[1];
        this.space.setTag(null);
        this.pickerView.setTag(null);
        this.resultView.setTag(null);
        // Passing the array tags every root, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
