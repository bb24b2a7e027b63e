/*
 * Maps a pair of vote buttons, up and down, into its parent binding; both are found by binding
 * tags, so no id table is kept. The View array constructor gives its first root to the parent,
 * clears each button's tag, tags every root with this binding and schedules a first bind that only
 * resets the dirty flag.
 */
package com.dorrenia.wish.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class ProductRatingVoteBinding extends HelpfulVoteLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;
    public ProductRatingVoteBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root) {
        // 2 slots, one per tagged button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProductRatingVoteBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] root, Object[] bindings) {
        // Slot 1 goes in before slot 0 to follow the parent's parameter order.
        super(bindingComponent, root[0], 0
            , (com.dorrenia.wish.activity.productdetails.ProductRatingVoteButton) bindings[1]
            , (com.dorrenia.wish.activity.productdetails.ProductRatingVoteButton) bindings[0]
            );
        this.upVoteButton.setTag(null);
        this.downVoteButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has cleared the flags, whether they hold -1 from construction
        // or 1 from invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
